/*
 * Names the book and the content type to use when exporting that book's highlights.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

data class GetBookHighlightsForExportRequest(
    @SerializedName("book_id")
    var bookId: Long,
    @SerializedName("content_type")
    var contentType: String
)
