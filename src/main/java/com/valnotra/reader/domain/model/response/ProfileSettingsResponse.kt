/*
 * Gson model of profile settings, with a required email and an optional kindle_name.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

data class ProfileSettingsResponse(

    @SerializedName("email")
    var email: String,

    @SerializedName("kindle_name")
    var kindleName: String? = null
)
