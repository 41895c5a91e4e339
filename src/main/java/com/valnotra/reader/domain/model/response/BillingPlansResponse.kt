package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * List of available billing plans response.
 */
data class BillingPlansResponse(
    @SerializedName("plans")
    var plans: List<BillingPlanResponse>? = null,
    @SerializedName("details_url")
    var detailsUrl: String? = null,
    @SerializedName("promo")
    var promo: String? = null
)
