/*
 * Pairs a reader settings entity with a book font entity as one value.
 */
package com.valnotra.reader.data.model.reader

import com.valnotra.reader.data.model.book.BookFontEntity

data class ReaderSettingsWithFont(
    val readerSettingsEntity: ReaderSettingsEntity,
    val bookFontEntity: BookFontEntity,
)
