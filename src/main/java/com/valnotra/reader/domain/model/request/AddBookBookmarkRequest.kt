/*
 * Gson-serializable bookmark payload: chapterName is written as "title", chapterIndex defaults to
 * 0 and positionInBook may be null.
 */
package com.valnotra.reader.domain.model.request

import com.google.gson.annotations.SerializedName

data class AddBookBookmarkRequest(
    @SerializedName("title") var chapterName: String,
    @SerializedName("chapter_index") var chapterIndex: Int = 0,
    @SerializedName("page_position_in_book") var positionInBook: Double?
)
