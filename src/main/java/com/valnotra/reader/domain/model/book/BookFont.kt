/*
 * Holds a reader font as a mutable record of id, name, file path, extension, style and source
 * type, defaulting to an app font; equality and hashing cover all six fields.
 */
package com.valnotra.reader.domain.model.book

import com.valnotra.common.model.BookFontExtension
import com.valnotra.common.model.BookFontStyle

data class BookFont(
    var bookFontId: Long = 0L,
    var name: String? = null,
    var path: String? = null,
    var extension: BookFontExtension? = null,
    var style: BookFontStyle? = null,
    var type: BookFontType = BookFontType.APP
) {
    /**
     * Uses an empty string when name is null, so printing a font never shows the word null.
     */
    override fun toString(): String {
        return name ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookFont) return false

        if (bookFontId != other.bookFontId) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (extension != other.extension) return false
        if (style != other.style) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Null fields add 0; changing any var field after putting the font in a hash set shifts its
     * hash.
     */
    override fun hashCode(): Int {
        var result = bookFontId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (extension?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }
}
