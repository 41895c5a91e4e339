/*
 * Loads a book's bookmarks from the server and merges them into local storage without overwriting
 * local edits. loadFromDb returns the stored rows minus those marked DELETED. The save step stores
 * server bookmarks as SUCCESS, skipping any that equal a local DELETED or FAIL row and any that
 * equal a row already stored. All matching uses the entity's equals, so the fields it compares
 * decide what counts as the same bookmark.
 */
package com.valnotra.reader.data.repository.book

import com.valnotra.common.model.BookBookmark
import com.valnotra.reader.data.model.book.BookBookmarkEntity
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.response.BookBookmarkResponse

class BookmarkListResource(
    private val book: Book,
    private val repository: BookBookmarkRepositoryImpl
) : NetworkBoundResource<List<BookBookmark>, List<BookBookmarkResponse>>() {
    /**
     * Each server item is mapped to a domain bookmark tied to this book, keeping the server's
     * order.
     */
    override fun processResponse(response: List<BookBookmarkResponse>): List<BookBookmark> {
        return response.map { it.toDomain(book) }

    }

    override suspend fun saveCallResults(item: List<BookBookmark>) {
        saveBookBookmark(item, SyncStatus.SUCCESS)
    }

    override suspend fun loadFromDb(): List<BookBookmark>? {
        // Returns null, not an empty list, when the path, user, stored book or bookmark list is
        // missing.
        val bookPath = book.path ?: return null
        val userId = repository.currentUserId() ?: return null
        val book = repository.bookDao.getBookByPath(userId, bookPath) ?: return null
        val deletedBookBookmarkList =
            repository.bookBookmarkDao.getBookBookmarks(book.bookId, SyncStatus.DELETED)

        val allBookBookmarkList = repository.bookBookmarkDao.getBookBookmarks(book.bookId)
            ?: return null

        // Both branches drop rows whose status is DELETED; the first also removes any row equal to
        // an entry in the deleted list.
        return if (!deletedBookBookmarkList.isNullOrEmpty()) {
            allBookBookmarkList
                .filter { it.syncStatus != SyncStatus.DELETED }
                .filterNot { deletedBookBookmarkList.contains(it) }
                .map { BookBookmarkEntity.toDomain(it) }
        } else {
            allBookBookmarkList
                .filter { it.syncStatus != SyncStatus.DELETED }
                .map { BookBookmarkEntity.toDomain(it) }
        }

    }

    override fun shouldFetch(data: List<BookBookmark>?): Boolean = true

    override fun createCallAsync() = repository.bookDatasource.getBookBookmarksAsync(book.number!!.toLong())

    /**
     * items arrive from processResponse, and syncStatus is SUCCESS from saveCallResults.
     */
    private suspend fun saveBookBookmark(items: List<BookBookmark>, syncStatus: SyncStatus) {
        val userId = repository.currentUserId() ?: return
        val book = repository.bookDao.getBookByPath(userId, book.path!!) ?: return
        val currentBookmarkList = repository.bookBookmarkDao.getBookBookmarks(book.bookId)

        // Local deletions and unsynced bookmarks are not overwritten by server data
        val deletedBookmarkList = currentBookmarkList?.filter {
            it.syncStatus == SyncStatus.DELETED ||
                    it.syncStatus == SyncStatus.FAIL
        }
        val insertStoreInfoList = if (deletedBookmarkList?.isNotEmpty() == true) {
            items.filterNot {
                // The server item is compared as an entity before userId, bookId and syncStatus
                // are set on it.
                val bookStoreInfoEntity = BookBookmarkEntity.toEntity(it)
                deletedBookmarkList.contains(bookStoreInfoEntity)
            }
        } else {
            items
        }

        insertStoreInfoList
            .map {
                // Each surviving item is stamped with the current user, the local book id and the
                // given status before it is compared and saved.
                BookBookmarkEntity.toEntity(it).apply {
                    this.userId = userId
                    this.bookId = book.bookId
                    this.syncStatus = syncStatus
                }
            }
            .filterNot {
                // With no stored list, nothing is filtered out here; otherwise entities equal to a
                // stored row are dropped, so they are not saved again.
                currentBookmarkList?.contains(it) ?: false
            }
            .let { repository.bookBookmarkDao.save(it) }
    }
}
