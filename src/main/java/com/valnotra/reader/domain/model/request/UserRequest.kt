/*
 * Models user account fields for JSON, with Gson mapping each one to a snake_case key.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only what a request needs.
 */
data class UserRequest(
    @SerializedName("external_id") var externalId: String? = null,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("bio") var bio: String? = null,
    @SerializedName("date_of_birth") var dateOfBirth: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("new_password") var newPassword: String? = null
)
