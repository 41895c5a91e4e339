/*
 * Asks the BillingRepository to create a subscription from one string argument and returns the
 * observable Resource of BillingSubscription, or the suspension marker, unchanged.
 */
package com.valnotra.reader.domain.usecase.billing;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.billing.BillingSubscription;
import com.valnotra.reader.domain.repository.BillingRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class CreateBillingSubscriptionUseCase {
    private final BillingRepository repository;

    public CreateBillingSubscriptionUseCase(BillingRepository billingRepository) {
        // A null repository throws at construction, leaving the final field always set.
        Intrinsics.checkNotNullParameter(billingRepository, "");
        this.repository = billingRepository;
    }

    /**
     * The string goes to the repository exactly as received; a null or empty value is not checked
     * here.
     */
    public final Object invoke(String str, Continuation<? super LiveData<Resource<BillingSubscription>>> continuation) {
        return this.repository.createSubscription(str, continuation);
    }
}
