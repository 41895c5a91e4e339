/*
 * Converts font records between storage and domain models, keeping the extension as its enum
 * constant name for valueOf to read back.
 */
package com.valnotra.reader.data.model.book

import com.valnotra.common.model.BookFontExtension
import com.valnotra.common.model.BookFontStyle
import com.valnotra.reader.domain.model.book.BookFont

data class BookFontEntity(
    var bookFontId: Long = 0,
    var userId: Long,
    var fontFamily: String,
    var style: BookFontStyle,
    var filePath: String,
    var extension: String,
) {
    /**
     * Returns only the family name instead of the generated data class form.
     */
    override fun toString(): String = fontFamily

    companion object {
        /**
         * valueOf throws IllegalArgumentException if the stored extension string matches no enum
         * constant.
         */
        fun BookFontEntity.toDomain(): BookFont = BookFont(
            bookFontId = bookFontId,
            name = fontFamily,
            style = style,
            path = filePath,
            extension = BookFontExtension.valueOf(extension)
        )

        /**
         * A null name becomes an empty family; a null style, path or extension throws
         * IllegalArgumentException, and bookFontId stays 0.
         */
        fun BookFont.toEntity(userId: Long): BookFontEntity = BookFontEntity(
            userId = userId,
            fontFamily = name.orEmpty(),
            style = requireNotNull(style),
            filePath = requireNotNull(path) { "filePath is required for database storage" },
            extension = requireNotNull(extension) { "extension is required for database storage" }.name
        )
    }
}
