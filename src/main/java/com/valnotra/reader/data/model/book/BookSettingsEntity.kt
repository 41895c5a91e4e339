/*
 * Maps per-book settings between the domain model and the storage entity, carrying only bookId.
 */
package com.valnotra.reader.data.model.book

import com.valnotra.reader.domain.model.book.BookSettings

data class BookSettingsEntity(
    var bookSettingsId: Long = 0,

    var bookId: Long
) {

    companion object {

        /**
         * bookSettingsId is not copied from the domain side and stays 0.
         */
        fun toEntity(bookSettings: BookSettings): BookSettingsEntity = BookSettingsEntity(
            bookId = bookSettings.bookId
        )

        fun toDomain(bookSettingsEntity: BookSettingsEntity): BookSettings = BookSettings(
            bookId = bookSettingsEntity.bookId
        )
    }
}
