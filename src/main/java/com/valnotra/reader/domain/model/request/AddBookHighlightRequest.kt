/*
 * Gson-mapped highlight payload carrying quoted text and HTML, chapter, character offsets, x/y
 * coordinates, position percentage, color, tags, note and quote image size. Most fields are
 * nullable and default to null, so callers set only what they know; rectBitmap is @Transient, so
 * Gson leaves it out of serialized output.
 */
package com.valnotra.reader.domain.model.request

import android.graphics.Bitmap

import com.google.gson.annotations.SerializedName

/**
 * page is computed once from chapterIndex when the object is built, so chapterIndex 4 gives page
 * 5; changing chapterIndex afterwards leaves page as it was.
 */
data class AddBookHighlightRequest(
    @SerializedName("book_id") var bookId: Long?,
    @SerializedName("quote_text") var quote: String?,
    @SerializedName("quote_html") var quoteHtml: String?,
    @SerializedName("chapter_index") var chapterIndex: Int = 0,
    @SerializedName("page") var page: Int = chapterIndex + 1,
    @SerializedName("start_offset") var startOffset: Int? = null,
    @SerializedName("end_offset") var endOffset: Int? = null,
    @SerializedName("start_x") val startX: Double? = null,
    @SerializedName("end_x") val endX: Double? = null,
    @SerializedName("start_y") val startY: Double? = null,
    @SerializedName("end_y") val endY: Double? = null,
    @SerializedName("chapter_title") val chapterTitle: String? = null,
    @SerializedName("chapter_path") val chapterPath: List<String>? = null,
    @SerializedName("position_percentage") val positionPercentage: Double? = null,
    @SerializedName("added_at") var addedAt: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("tags") var tags: List<String>? = null,
    @SerializedName("note") var note: String? = null,
    @SerializedName("quote_image_width") var quoteImageWidth: Double? = null,
    @SerializedName("quote_image_height") var quoteImageHeight: Double? = null,
    @Transient var rectBitmap: Bitmap? = null
)
