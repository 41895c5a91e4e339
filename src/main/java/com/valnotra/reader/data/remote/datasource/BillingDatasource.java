/*
 * Passes billing calls through to BillingService and returns each Deferred as it is. These calls
 * read the current subscription, read the available plans and create a subscription. Only the
 * create call takes input, and it rejects a null request before calling the service.
 */
package com.valnotra.reader.data.remote.datasource;

import com.valnotra.reader.data.remote.service.BillingService;
import com.valnotra.reader.domain.model.request.CreateBillingSubscriptionRequest;
import com.valnotra.reader.domain.model.response.BillingPlansResponse;
import com.valnotra.reader.domain.model.response.BillingSubscriptionResponse;

import kotlinx.coroutines.Deferred;
import kotlin.jvm.internal.Intrinsics;

public final class BillingDatasource {
    private final BillingService billingService;

    public BillingDatasource(BillingService billingService) {
        Intrinsics.checkNotNullParameter(billingService, "");
        this.billingService = billingService;
    }

    public final Deferred<BillingSubscriptionResponse> getSubscriptionAsync() {
        return this.billingService.getSubscriptionAsync();
    }

    public final Deferred<BillingPlansResponse> getPlansAsync() {
        return this.billingService.getPlansAsync();
    }

    /**
     * Shares its response type with getSubscriptionAsync, so a created subscription comes back in
     * the same form as one read back.
     */
    public final Deferred<BillingSubscriptionResponse> createSubscriptionAsync(CreateBillingSubscriptionRequest request) {
        Intrinsics.checkNotNullParameter(request, "");
        return this.billingService.createSubscriptionAsync(request);
    }
}
