/*
 * Holds an authentication reply read by Gson: a token, URL and login type, plus an error string,
 * lists of messages for each field and a nested message object.
 */
package com.valnotra.reader.domain.model.response

import com.valnotra.reader.domain.model.auth.AuthMessage
import com.valnotra.reader.domain.model.auth.LoginType
import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys such as profile.date_of_birth as literal dotted names, not as nested objects.
 */
data class AuthResponse(
    @SerializedName("token") var token: String? = null,
    @SerializedName("type") var loginType: LoginType.Type? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("email") val emailErrors: ArrayList<String>? = null,
    @SerializedName("password") val passwordErrors: ArrayList<String>? = null,
    @SerializedName("profile.date_of_birth") val birthDateErrors: ArrayList<String>? = null,
    @SerializedName("profile.adult_confirmed") val adultConfirmedErrors: ArrayList<String>? = null,
    @SerializedName("messages") val authMessage: AuthMessage? = null
)
