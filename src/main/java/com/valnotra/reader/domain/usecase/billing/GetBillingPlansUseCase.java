/*
 * Fetches the available billing plans from the BillingRepository, taking no input and returning
 * that call's LiveData of Resource or the suspension marker without change.
 */
package com.valnotra.reader.domain.usecase.billing;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.billing.BillingPlans;
import com.valnotra.reader.domain.repository.BillingRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class GetBillingPlansUseCase {
    private final BillingRepository repository;

    public GetBillingPlansUseCase(BillingRepository billingRepository) {
        // A null repository throws here, so invoke can use the field directly.
        Intrinsics.checkNotNullParameter(billingRepository, "");
        this.repository = billingRepository;
    }

    /**
     * Each call makes a new repository request; nothing is cached in this class.
     */
    public final Object invoke(Continuation<? super LiveData<Resource<BillingPlans>>> continuation) {
        return this.repository.getPlans(continuation);
    }
}
