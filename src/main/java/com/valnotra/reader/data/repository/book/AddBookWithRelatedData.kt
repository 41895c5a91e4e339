/*
 * Inserts a book with its dependent rows: the book row is saved first because its generated id
 * keys the settings row, the position row and whatever saveBookRelatedData writes.
 */
package com.valnotra.reader.data.repository.book

import com.valnotra.common.model.BookPosition
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.model.book.BookPositionEntity
import com.valnotra.reader.data.model.book.BookSettingsEntity
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book

internal suspend fun BookRepositoryImpl.addBookWithRelatedData(book: Book, userId: Long, syncStatus: SyncStatus): Long {
    val entity = BookEntity.toEntity(book).apply {
        this.userId = userId
        this.syncStatus = syncStatus
    }
    val bookId = bookDao.save(entity)
    entity.bookId = bookId

    bookSettingsDao.save(BookSettingsEntity(bookId = bookId))

    // A book without a reading position gets a default BookPosition, so a position row is still
    // stored.
    val position = book.readingPosition ?: BookPosition()
    val posEntity = BookPositionEntity.toEntity(position).apply { this.bookId = bookId }
    bookPositionDao.save(posEntity)

    saveBookRelatedData(entity, book)
    return bookId
}
