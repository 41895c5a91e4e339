/*
 * Room result that loads one book with its shelves, series, series link rows, authors and position
 * in a single relation query. Shelves, series, link rows and position match on book_uuid, while
 * authors match on book_id.
 */
package com.valnotra.reader.data.model.book

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.valnotra.reader.data.model.bookshelf.BookshelfBookCrossRefEntity
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity
import com.valnotra.reader.data.model.series.SeriesEntity

/**
 * Each list is nullable. A book with no matching rows may still come back with data.
 */
data class BookWithData(
    @Embedded val bookEntity: BookEntity,
    @Relation(
        parentColumn = "book_uuid",
        entityColumn = "bookshelf_uuid",
        associateBy = Junction(BookshelfBookCrossRefEntity::class),
    )
    val bookshelvesEntities: List<BookshelfEntity>?,
    @Relation(
        parentColumn = "book_uuid",
        entityColumn = "series_uuid",
        associateBy = Junction(SeriesBookCrossRefEntity::class),
    )
    val seriesEntities: List<SeriesEntity>?,
    @Relation(
        parentColumn = "book_uuid",
        entityColumn = "book_uuid",
    )
    val indexesEntities: List<SeriesBookCrossRefEntity>?,
    @Relation(
        parentColumn = "book_id",
        entityColumn = "book_id",
    )
    val bookAuthorEntities: List<BookAuthorEntity>?,
    @Relation(
        parentColumn = "book_uuid",
        entityColumn = "book_uuid"
    )
    val booksPositionsEntities: BookPositionEntity?,
) {
    // Equality and hashing depend only on the embedded book.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null, and also rejects any subclass instance.
        if (javaClass != other?.javaClass) return false
        other as BookWithData
        return bookEntity == other.bookEntity
    }

    override fun hashCode(): Int {
        return bookEntity.hashCode()
    }
}
