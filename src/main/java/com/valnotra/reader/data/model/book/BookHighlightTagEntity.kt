/*
 * Maps a highlight tag between the domain model and its storage entity, carrying only the name in
 * both directions.
 */
package com.valnotra.reader.data.model.book

import com.valnotra.common.model.BookHighlightTag

data class BookHighlightTagEntity(
    var bookHighlightTagId: Long = 0,

    var userId: Long = 0,

    var name: String
) {

    companion object {

        /**
         * Only the name is copied, so bookHighlightTagId and userId stay at their default of 0.
         */
        fun toEntity(bookHighlightTag: BookHighlightTag): BookHighlightTagEntity = BookHighlightTagEntity(
            name = bookHighlightTag.name
        )

        fun toDomain(bookHighlightTagEntity: BookHighlightTagEntity): BookHighlightTag = BookHighlightTag(
            name = bookHighlightTagEntity.name
        )
    }
}
