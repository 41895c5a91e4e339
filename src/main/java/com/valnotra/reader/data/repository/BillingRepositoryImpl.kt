package com.valnotra.reader.data.repository

import androidx.lifecycle.LiveData
import com.valnotra.reader.data.remote.datasource.BillingDatasource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.billing.BillingPlans
import com.valnotra.reader.domain.model.billing.BillingSubscription
import com.valnotra.reader.domain.model.request.CreateBillingSubscriptionRequest
import com.valnotra.reader.domain.model.response.BillingPlansResponse
import com.valnotra.reader.domain.model.response.BillingSubscriptionResponse
import com.valnotra.reader.domain.repository.BillingRepository
import kotlinx.coroutines.Deferred

class BillingRepositoryImpl(private val datasource: BillingDatasource) : BillingRepository {
    override suspend fun getSubscription(): LiveData<Resource<BillingSubscription>> {
        // Acts as the store for this one request; it starts null, so loadFromDb yields null until
        // saveCallResults has put a value in it.
        var subscription: BillingSubscription? = null
        return object : NetworkBoundResource<BillingSubscription, BillingSubscriptionResponse>() {
            override fun processResponse(response: BillingSubscriptionResponse): BillingSubscription = response.toDomain()

            override suspend fun saveCallResults(value: BillingSubscription) {
                subscription = value
            }

            override suspend fun loadFromDb(): BillingSubscription? = subscription

            /**
             * Fetching is unconditional, so a value already held never prevents a network call.
             */
            override fun shouldFetch(data: BillingSubscription?): Boolean = true

            override fun createCallAsync(): Deferred<BillingSubscriptionResponse> = datasource.getSubscriptionAsync()
        }.build().asLiveData()
    }

    override suspend fun getPlans(): LiveData<Resource<BillingPlans>> {
        // The same per-call holder as in getSubscription, here for plans.
        var plans: BillingPlans? = null
        return object : NetworkBoundResource<BillingPlans, BillingPlansResponse>() {
            override fun processResponse(response: BillingPlansResponse): BillingPlans = response.toDomain()

            override suspend fun saveCallResults(value: BillingPlans) {
                plans = value
            }

            override suspend fun loadFromDb(): BillingPlans? = plans

            override fun shouldFetch(data: BillingPlans?): Boolean = true

            override fun createCallAsync(): Deferred<BillingPlansResponse> = datasource.getPlansAsync()
        }.build().asLiveData()
    }

    /**
     * The token is wrapped in a CreateBillingSubscriptionRequest inside createCallAsync; the
     * response is mapped and held just as in getSubscription.
     */
    override suspend fun createSubscription(purchaseToken: String): LiveData<Resource<BillingSubscription>> {
        var subscription: BillingSubscription? = null
        return object : NetworkBoundResource<BillingSubscription, BillingSubscriptionResponse>() {
            override fun processResponse(response: BillingSubscriptionResponse): BillingSubscription = response.toDomain()

            override suspend fun saveCallResults(value: BillingSubscription) {
                subscription = value
            }

            override suspend fun loadFromDb(): BillingSubscription? = subscription

            override fun shouldFetch(data: BillingSubscription?): Boolean = true

            override fun createCallAsync(): Deferred<BillingSubscriptionResponse> = datasource.createSubscriptionAsync(CreateBillingSubscriptionRequest(purchaseToken))
        }.build().asLiveData()
    }
}
