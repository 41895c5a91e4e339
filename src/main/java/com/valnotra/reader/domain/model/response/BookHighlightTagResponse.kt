/*
 * Decodes a highlight tag from JSON: its name plus an optional count of books.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

data class BookHighlightTagResponse(
    @SerializedName("books_count") val booksCount: Int? = null,
    @SerializedName("name") val name: String
)
