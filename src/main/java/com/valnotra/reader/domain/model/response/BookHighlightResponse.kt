/*
 * Holds one reading highlight as Gson decodes it from JSON, with each SerializedName mapping a
 * snake_case key onto a property, so the key note fills comment and quote_text fills quote. The
 * spot in the book is carried several ways at once (chapter index and path, character offsets, x/y
 * coordinates, position percentage), and all of these except chapterIndex are optional.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only id, quote, comment, chapterIndex and shareUrl have no default, while addedAt, updatedAt,
 * shareUrl, color, tags and book are var, so those can be reassigned after decoding.
 */
data class BookHighlightResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("quote_text") val quote: String,
    @SerializedName("quote_html") val quoteHtml: String?,
    @SerializedName("note") val comment: String,
    @SerializedName("chapter_index") val chapterIndex: Int,
    @SerializedName("start_offset") val startOffset: Int? = null,
    @SerializedName("end_offset") val endOffset: Int? = null,
    @SerializedName("quote_url") val quoteUrl : String? = null,
    @SerializedName("start_x") val startX : Double? = null,
    @SerializedName("end_x") val endX : Double? = null,
    @SerializedName("start_y") val startY : Double? = null,
    @SerializedName("end_y") val endY : Double? = null,
    @SerializedName("chapter_title") val chapterTitle : String? = null,
    @SerializedName("chapter_path") val chapterPath : List<String>? = null,
    @SerializedName("position_percentage") val positionPercentage : Double? = null,
    @SerializedName("added_at") var addedAt : String? = null,
    @SerializedName("updated_at") var updatedAt : String? = null,
    @SerializedName("share_url") var shareUrl : String,
    @SerializedName("color") var color : String? = null,
    @SerializedName("tags") var tags : List<String>? = null,
    @SerializedName("book") var book : BookResponse? = null,
    @SerializedName("quote_image_url") val quoteImageUrl : String? = null,
    @SerializedName("quote_image_width") val quoteImageWidth : Double? = null,
    @SerializedName("quote_image_height") val quoteImageHeight : Double? = null,
)
