/*
 * Room row for an author in book_authors, with converters to and from the domain BookAuthor.
 */
package com.valnotra.reader.data.model.book

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.valnotra.reader.domain.model.book.BookAuthor

/**
 * The unique index allows one row per name for each user.
 */
@Entity(
    tableName = "book_authors", indices = [Index(name = "idx_book_author_search_unique", value = ["name", "userId"], unique = true)]
)
data class BookAuthorEntity(
    @PrimaryKey(autoGenerate = true)
    var bookAuthorId: Long = 0,
    var userId: Long = 0,
    var name: String,
) {
    companion object {
        /**
         * A null domain name becomes an empty string; a bookAuthorId of 0 lets Room assign the key
         * on insert, and userId stays 0 unless it is set afterwards.
         */
        fun toEntity(bookAuthor: BookAuthor) = BookAuthorEntity(
            name = bookAuthor.name.orEmpty()
        )

        fun toDomain(entity: BookAuthorEntity) = BookAuthor(
            name = entity.name
        )
    }
}
