/*
 * Join row linking one book to one author in book_authors_books, so a book can have several
 * authors and an author several books.
 */
package com.valnotra.reader.data.model.book

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite key allows each book–author pair once; deleting either parent row, or changing its
 * key, cascades to its link rows.
 */
@Entity(
    tableName = "book_authors_books", primaryKeys = ["bookId", "bookAuthorId"], foreignKeys = [ForeignKey(
        entity = BookEntity::class, parentColumns = ["bookId"], childColumns = ["bookId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE
    ), ForeignKey(
        entity = BookAuthorEntity::class, parentColumns = ["bookAuthorId"], childColumns = ["bookAuthorId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE
    )]
)
data class BookAuthorCrossRefEntity(
    val bookId: Long,
    val bookAuthorId: Long,
)
