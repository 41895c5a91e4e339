/*
 * Gson maps a text-to-speech credential reply here: endpoint URL, optional token, preview token
 * and expiry string.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

data class TtsCredentialsResponse(
    @SerializedName("url") val url: String,
    @SerializedName("token") val token: String?,
    @SerializedName("preview_token") val previewToken: String,
    @SerializedName("expires_at") val expiresAt: String,
)
