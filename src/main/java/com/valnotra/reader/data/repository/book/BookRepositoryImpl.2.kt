package com.valnotra.reader.data.repository.book

import analytics.CrashlyticsProvider
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.repository.book.BookRepository
import java.io.File
import javax.inject.Inject

class BookRepositoryImpl @Inject constructor(
    private val bookDao: BookDao,
    private val crashlyticsProvider: CrashlyticsProvider,
) : BookRepository {

    override suspend fun updateLocalBook(book: Book, status: SyncStatus) {
        val userId = currentUserId() ?: return
        // Either localId or externalId must be set: with both null the assertion below throws. No
        // user or no stored row makes this a silent no-op.
        val bookEntity = if (book.localId == null) {
            bookDao.getBookByExternalId(book.externalId!!)
        } else {
            bookDao.getBookByLocalId(book.localId!!)
        } ?: return

        updateLocalBook(
            book = book,
            bookEntity = BookEntity.toEntity(book).also {
                it.userId = userId
                it.bookId = bookEntity.bookId
                it.path = bookEntity.path
                it.uploadId = bookEntity.uploadId
                it.downloadId = bookEntity.downloadId
                it.digest = bookEntity.digest
                it.migratedDrmFlag = bookEntity.migratedDrmFlag
                it.updatedAt = System.currentTimeMillis()
                // A null status in the update keeps the stored one.
                it.bookStatus = book.bookStatus ?: bookEntity.bookStatus
            },
            status = status,
        )
    }

    override suspend fun updateLocalBookContentUnits(localId: Long, contentUnitsCount: Int) {
        // Unknown localId is ignored.
        bookDao.getBookByLocalId(bookId = localId)?.let { bookEntity ->
            bookDao.update(
                entity = bookEntity.also {
                    it.contentUnitsCount = contentUnitsCount
                },
            )
        }
    }

    override suspend fun updateLocalBookListTypes(localId: Long, listTypes: List<BookListType>) {
        bookDao.getBookByLocalId(bookId = localId)?.let { bookEntity ->
            bookDao.update(
                entity = bookEntity.also {
                    it.listTypes = listTypes
                },
            )
        }
    }

    private suspend fun updateLocalBook(
        book: Book,
        bookEntity: BookEntity,
        status: SyncStatus,
    ) {
        // The row is written with its sync status before the related data is saved.
        bookDao.update(entity = bookEntity.also { it.syncStatus = status })
        saveBookRelatedData(
            bookEntity = bookEntity,
            book = book,
        )
    }

    override suspend fun handleDownloadedBook(downloadId: Long, path: String, status: BookStatus) {
        val userId = currentUserId() ?: return

        bookDao.getBookByDownloadId(
            userId = userId,
            downloadId = downloadId,
        )?.let { bookEntity ->
            crashlyticsProvider.setCustomKey(
                key = "book",
                value = "[${bookEntity.bookId}:${bookEntity.externalId}]: ${bookEntity.bookType}/${bookEntity.bookStatus}/${bookEntity.title}"
            )
            // Set before the path assertion below, so a null path is recorded as an empty value.
            crashlyticsProvider.setCustomKey("book_path", bookEntity.path.orEmpty())

            // Move the downloaded file to the same path without its ".download" suffix
            val currentPath = bookEntity.path!!
            val currentFile = buildTempFile(currentPath)
            // For example "/b/x.epub.download" becomes "/b/x.epub"; without the suffix the path is
            // unchanged.
            val newFilePath = currentFile.absolutePath.removeSuffix(suffix = ".download")
            val newFile = File(newFilePath)
            currentFile.renameTo(newFile)

            bookEntity.path = newFilePath
            bookEntity.bookStatus = status
            bookEntity.syncStatus = SyncStatus.SUCCESS
            // For other statuses downloadId stays, so the row remains findable by
            // getBookByDownloadId.
            if (status == BookStatus.ADDED) {
                bookEntity.downloadId = null
            }

            bookDao.update(entity = bookEntity)
        }
    }

}
