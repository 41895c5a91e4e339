/*
 * Pairs a highlight color string with its used_at value, which stays unparsed text.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

data class BookHighlightColorResponse(
    @SerializedName("color")
    val color: String,
    @SerializedName("used_at")
    val usedAt: String
)
