package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request model for Google Sign-In authentication
 */
data class GoogleAuthRequest(
    @SerializedName("id_token") var token: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("adult_confirmed") var adultConfirmed: Boolean? = null,
    @SerializedName("date_of_birth") var dateOfBirth: String? = null
)
