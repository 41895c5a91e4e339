/*
 * Billing plan interval, read and written by Gson as monthly or yearly.
 */
package com.valnotra.reader.domain.model.billing;

import com.google.gson.annotations.SerializedName;

public enum BillingPlanIntervalType {
    @SerializedName("monthly")
    MONTHLY,
    @SerializedName("yearly")
    YEARLY
}
