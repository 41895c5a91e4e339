/*
 * Maps highlight colors between storage and domain models, singly or as a list, keeping only color
 * and usedAt.
 */
package com.valnotra.reader.data.model.book

import com.valnotra.common.model.BookHighlightColor

data class BookHighlightColorEntity(
    var highlightColorId: Long = 0,
    var userId: Long = 0,
    var color: String,
    var usedAt: Long,
) {
    companion object {
        fun BookHighlightColorEntity.toDomain(): BookHighlightColor = BookHighlightColor(
            color = color,
            usedAt = usedAt
        )

        /**
         * highlightColorId and userId are left at 0.
         */
        fun BookHighlightColor.toEntity(): BookHighlightColorEntity = BookHighlightColorEntity(
            color = color,
            usedAt = usedAt
        )

        /**
         * A null list yields an empty list rather than null.
         */
        fun List<BookHighlightColorEntity>?.toDomain(): List<BookHighlightColor> =
            this?.map { it.toDomain() } ?: ArrayList()
    }
}
