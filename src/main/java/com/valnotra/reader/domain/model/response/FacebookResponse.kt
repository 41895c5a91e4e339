/*
 * Holds the name field read from a JSON response via Gson.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

data class FacebookResponse(
    @SerializedName("name")
    var name: String? = null
)
