/*
 * Holds one book bookmark as Gson reads it from JSON keys, with chapter title and index required
 * and page position and update time optional.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Id and chapter fields are read-only, while position and update time can be reassigned.
 */
data class BookBookmarkResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val chapterName: String, // chapter title
    @SerializedName("chapter_index")
    val chapterIndex: Int, // chapter position
    @SerializedName("page_position_in_book")
    var positionInBook: Double? = null, // location
    @SerializedName("updated_at")
    var updatedAt: String? = null
)
