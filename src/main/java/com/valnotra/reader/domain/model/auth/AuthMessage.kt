/*
 * Gson maps the JSON key full_name onto a list of error strings.
 */
package com.valnotra.reader.domain.model.auth

import com.google.gson.annotations.SerializedName

data class AuthMessage(
        @SerializedName("full_name")
        val fullNameErrors: ArrayList<String>? = null

)
