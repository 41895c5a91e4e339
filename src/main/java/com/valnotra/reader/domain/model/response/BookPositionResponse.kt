/*
 * Holds a book reading position parsed by Gson, mapping snake_case JSON keys onto nullable fields.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable despite zero defaults, so an explicit JSON null still yields null.
 */
data class BookPositionResponse(
    @SerializedName("chapter_index")
    var chapterIndex: Int? = 0,
    @SerializedName("percentage")
    var percentage: Double? = 0.0,
    @SerializedName("page_position_in_book")
    var positionInBook: Double? = 0.0,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("cfi")
    var cfi: String? = null,
)
