/*
 * Retrofit calls for the reader subscription: creating one, reading the current one and fetching
 * the available plans.
 */
package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.request.CreateBillingSubscriptionRequest;
import com.valnotra.reader.domain.model.response.BillingPlansResponse;
import com.valnotra.reader.domain.model.response.BillingSubscriptionResponse;

import kotlinx.coroutines.Deferred;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BillingService {
    /**
     * Same path as getSubscriptionAsync; only the HTTP verb separates create from read.
     */
    @POST(
   value = "/api/user/reader_subscription"
)
    Deferred<BillingSubscriptionResponse> createSubscriptionAsync(@Body CreateBillingSubscriptionRequest body);

    @GET(
   value = "/api/user/reader_subscription"
)
    Deferred<BillingSubscriptionResponse> getSubscriptionAsync();

    /**
     * Takes no arguments; all plans arrive in a single BillingPlansResponse.
     */
    @GET(
   value = "/api/user/reader_subscription/pricing"
)
    Deferred<BillingPlansResponse> getPlansAsync();
}
