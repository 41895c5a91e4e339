/*
 * Reads the current billing subscription through the BillingRepository, taking no argument and
 * returning the repository's observable Resource or the suspension marker unchanged.
 */
package com.valnotra.reader.domain.usecase.billing;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.billing.BillingSubscription;
import com.valnotra.reader.domain.repository.BillingRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class GetBillingSubscriptionUseCase {
    private final BillingRepository repository;

    public GetBillingSubscriptionUseCase(BillingRepository billingRepository) {
        // A null repository throws at construction, so the final field is always non-null
        // afterwards.
        Intrinsics.checkNotNullParameter(billingRepository, "");
        this.repository = billingRepository;
    }

    /**
     * Nothing is cached here, so each call asks the repository again.
     */
    public final Object invoke(Continuation<? super LiveData<Resource<BillingSubscription>>> continuation) {
        return this.repository.getSubscription(continuation);
    }
}
