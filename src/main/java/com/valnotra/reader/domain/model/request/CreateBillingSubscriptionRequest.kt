/*
 * Request body that carries a required, non-null Play Store purchase token as
 * play_store_purchase_token.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

data class CreateBillingSubscriptionRequest(
    @SerializedName("play_store_purchase_token")
    var purchaseToken: String,
)
