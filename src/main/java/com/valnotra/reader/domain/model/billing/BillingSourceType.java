/*
 * Source of billing, which Gson maps from stripe, app_store or play_store.
 */
package com.valnotra.reader.domain.model.billing;

import com.google.gson.annotations.SerializedName;

public enum BillingSourceType {
    @SerializedName("stripe")
    STRIPE,
    @SerializedName("app_store")
    APP_STORE,
    @SerializedName("play_store")
    PLAY_STORE
}
