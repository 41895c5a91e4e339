/*
 * Gson request body for authentication that maps the Kotlin property names to snake_case JSON
 * keys, such as full_name and adult_confirmed.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a caller sets only the fields it needs.
 */
data class AuthRequest(
    @SerializedName("full_name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("adult_confirmed")
    var adultConfirmed: Boolean? = null,
    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null
)
