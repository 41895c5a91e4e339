/*
 * Holds a user profile read from JSON, with nested Facebook data.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id lands in externalId; every other field is nullable and defaults to null, so code
 * need only pass externalId.
 */
data class UserResponse(
    @SerializedName("id") var externalId: String,
    @SerializedName("email") var email: String? = null,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("kindle_name") var kindleName: String? = null,
    @SerializedName("bio") var bio: String? = null,
    @SerializedName("date_of_birth") var dateOfBirth: String? = null,
    @SerializedName("facebook") var facebook: FacebookResponse? = null,
    @SerializedName("analytics_id") var analyticsId: String? = null,
    @SerializedName("loyal_customer") var loyal: Boolean? = null
)
