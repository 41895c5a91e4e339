package com.valnotra.reader.domain.model.book

import com.google.gson.annotations.SerializedName

enum class BookType {
    @SerializedName("epub")
    EPUB,
    @SerializedName("pdf")
    PDF;

    companion object {
        // "EPUB" and "epub" both give EPUB; an extension of no known format gives null
        @JvmStatic
        fun fromExtension(extension: String?): BookType? = entries.firstOrNull { it.name.equals(extension, ignoreCase = true) }
    }
}
