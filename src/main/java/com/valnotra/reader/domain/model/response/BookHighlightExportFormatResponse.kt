/*
 * Describes one highlight export format by name, content type and file extension; all three are
 * nullable and default to null.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

data class BookHighlightExportFormatResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("content_type")
    val contentType: String? = null,
    @SerializedName("extension")
    val extension: String? = null
)
