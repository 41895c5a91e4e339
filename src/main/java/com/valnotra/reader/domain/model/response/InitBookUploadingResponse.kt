/*
 * Gson model of a reply to starting a book upload: code and message are expected, while url,
 * params and action may be absent.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

data class InitBookUploadingResponse(

    @SerializedName("code")
    val code: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("params")
    var uploadParams: Map<String, String>? = null,

    @SerializedName("action")
    var action: String? = null

)
