package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.request.CreateBillingSubscriptionRequest;
import com.valnotra.reader.domain.model.response.BillingPlansResponse;
import com.valnotra.reader.domain.model.response.BillingSubscriptionResponse;

import o.AsyncCall;
import o.Body;
import o.GetEndpoint;
import o.PostEndpoint;

/**
 * The same path serves creating (POST) and reading (GET) the reader subscription. Only the HTTP
 * method tells them apart.
 */
public interface BillingService {
    @PostEndpoint(
   value = "/api/user/reader_subscription"
)
    AsyncCall<BillingSubscriptionResponse> createSubscriptionAsync(@Body CreateBillingSubscriptionRequest body);

    @GetEndpoint(
   value = "/api/user/reader_subscription"
)
    AsyncCall<BillingSubscriptionResponse> getSubscriptionAsync();

    /**
     * Plans sit under the subscription path with a /pricing suffix.
     */
    @GetEndpoint(
   value = "/api/user/reader_subscription/pricing"
)
    AsyncCall<BillingPlansResponse> getPlansAsync();
}
