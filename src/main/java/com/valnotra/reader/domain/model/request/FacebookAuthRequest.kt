/*
 * Gson request body for Facebook sign-in that sends the Facebook token under the JSON key
 * facebook_token.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Uses the same email, adult_confirmed and date_of_birth keys as AuthRequest, and every field
 * defaults to null.
 */
data class FacebookAuthRequest(
    @SerializedName("facebook_token")
    var token: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("adult_confirmed")
    var adultConfirmed: Boolean? = null,
    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null
)
