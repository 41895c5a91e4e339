/*
 * Holds the cover URL that Gson reads from the JSON field url.
 */
package com.valnotra.reader.domain.model.book

import com.google.gson.annotations.SerializedName

data class BookCover(
    @SerializedName("url") val url: String? = null
)
