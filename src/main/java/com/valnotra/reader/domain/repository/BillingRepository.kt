/*
 * Declares the billing calls: reading the current subscription and the plans, and creating a
 * subscription from a purchase token, each a suspend call returning LiveData of Resource.
 */
package com.valnotra.reader.domain.repository

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.billing.BillingPlans
import com.valnotra.reader.domain.model.billing.BillingSubscription

interface BillingRepository {
    suspend fun getSubscription(): LiveData<Resource<BillingSubscription>>
    suspend fun getPlans(): LiveData<Resource<BillingPlans>>
    suspend fun createSubscription(purchaseToken: String): LiveData<Resource<BillingSubscription>>
}
