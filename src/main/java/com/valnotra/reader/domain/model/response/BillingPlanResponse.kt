package com.valnotra.reader.domain.model.response

import com.valnotra.reader.domain.model.billing.BillingPlanIntervalType
import com.google.gson.annotations.SerializedName

/**
 * Represents an available billing plan
 */
data class BillingPlanResponse(
    @SerializedName("tier")
    var tier: Long,
    @SerializedName("top_tier")
    var topTier: Boolean,
    @SerializedName("name")
    var name: String,
    @SerializedName("details")
    var details: List<String>,
    @SerializedName("interval")
    var interval: BillingPlanIntervalType? = null,
    @SerializedName("books_limit")
    var booksLimit: Int? = null,
    @SerializedName("storage_limit")
    var storageLimit: Long? = null,
    @SerializedName("file_size_limit")
    var fileSizeLimit: Long? = null,
    @SerializedName("play_store_product")
    var productId: String? = null,
    @SerializedName("play_store_product_plan")
    var offerId: String? = null
)
