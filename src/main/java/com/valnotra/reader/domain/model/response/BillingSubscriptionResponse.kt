package com.valnotra.reader.domain.model.response

import com.valnotra.reader.domain.model.billing.BillingSourceType
import com.google.gson.annotations.SerializedName

/**
 * Current subscription info response
 */
data class BillingSubscriptionResponse(
    @SerializedName("plan")
    var plan: BillingPlanResponse,
    @SerializedName("source")
    var source: BillingSourceType? = null,
    @SerializedName("books_usage")
    var booksUsage: Int,
    @SerializedName("storage_usage")
    var storageUsage: Long,

    @SerializedName("manage_url")
    var manageUrl: String? = null,

    @SerializedName("play_store_purchase_token")
    var purchaseToken: String? = null,
)
