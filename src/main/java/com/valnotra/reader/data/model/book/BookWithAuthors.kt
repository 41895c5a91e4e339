/*
 * Room result that pairs one book row with all author rows sharing its book_id.
 */
package com.valnotra.reader.data.model.book

import androidx.room.Embedded
import androidx.room.Relation

data class BookWithAuthors(
    @Embedded val bookEntity: BookEntity,
    @Relation(
        parentColumn = "book_id",
        entityColumn = "book_id"
    )
    val bookAuthorEntities: List<BookAuthorEntity>?
)
