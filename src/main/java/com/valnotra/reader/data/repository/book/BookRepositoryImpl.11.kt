package com.valnotra.reader.data.repository.book

import com.valnotra.common.model.BookPosition
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookPositionDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.model.book.BookPositionEntity
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.data.utils.updateWithResponse
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.response.BookResponse
import com.valnotra.reader.domain.repository.book.BookRepository
import util.toEpochMillis

class BookRepositoryImpl(
    private val bookDao: BookDao,
    private val bookPositionDao: BookPositionDao
) : BookRepository {

    private suspend fun syncBooksWithResponses(
        entities: List<BookEntity>,
        responses: List<BookResponse>
    ) {
        logEvent("syncBooks. responses = ${responses.size}")
        // If two responses share an id, the last one wins; books with no matching response are
        // skipped, and responses with no local book are ignored.
        val booksMap = responses.associateBy { book -> book.id }
        entities.forEach { dbBook ->
            booksMap[dbBook.externalId]?.let {
                syncBookWithResponse(dbBook, it)
            }
        }
    }

    internal suspend fun syncBookWithResponse(entity: BookEntity, response: BookResponse) {
        // A book that is still downloading is left untouched, and not even its sync time is
        // recorded.
        if (entity.bookStatus == BookStatus.DOWNLOADING) return

        // A missing timestamp counts as 0, so a response without updatedAt never overwrites, while
        // a local book without one is replaced by any dated response.
        val serverUpdatedAt = response.updatedAt?.toEpochMillis() ?: 0L
        val dbUpdatedAt = entity.updatedAt ?: 0L
        // Nothing newer on the server: only record the sync time
        if (serverUpdatedAt <= dbUpdatedAt) {
            entity.lastSyncAt = System.currentTimeMillis()
            bookDao.update(entity)
            return
        }

        updateBookWithResponse(entity, response)
        val book = response.toDomain()
        saveBookRelatedData(entity, book)
    }

    private suspend fun updatePosition(path: String, position: BookPosition, status: SyncStatus) {
        // With no current user, or no book stored at this path, the position is silently dropped.
        val userId = currentUserId() ?: return
        bookDao.getBookByPath(userId, path)?.let { dbBook ->
            updatePosition(dbBook, position, status)
        }
    }

    private suspend fun updatePosition(entity: BookEntity, position: BookPosition, status: SyncStatus) {
        updatePosition(entity, BookPositionEntity.toEntity(position), status)
    }

    private suspend fun updatePosition(
        entity: BookEntity,
        position: BookPositionEntity,
        status: SyncStatus
    ) {
        bookPositionDao.update(
            position.apply {
                bookId = entity.bookId
                syncStatus = status
            }
        )
    }

    internal suspend fun saveBookRelatedData(entity: BookEntity, book: Book) {
        saveCategoriesIfExist(entity, book)
        saveTagsIfExist(entity, book)
        saveAuthorsIfExist(entity, book)
        saveBookshelvesIfExist(entity, book)
        saveSeriesIfExist(entity, book)
    }

    private suspend fun updateBookWithResponse(entity: BookEntity, response: BookResponse, status: BookStatus = BookStatus.ADDED) {
        logEvent("updateBookWithResponse. externalId = ${response.id}")
        entity.updateWithResponse(bookDao, response, status)
    }
}
