/*
 * BookUploadWorker folds a target book row into the local book identified by book.id, using the
 * injected DAOs. mergeIntoBook does no work itself: it returns a suspend lambda that, when run,
 * reloads the local book and chooses its download status. It may take over the target's file on
 * disk, saves the book, and repoints entries and other data from targetId to book.id. Side results
 * come back through the Ref arguments, so callers should read them only after the lambda has run.
 */
package com.valnotra.reader.data.worker

import core.Book
import core.BookCleanupDao
import core.BookDao
import core.BookEntryDao
import core.BookIdChange
import core.BookIdChangeDao
import core.BookOwnershipDao
import core.BookReferenceDao
import core.BookStateDao
import core.BookSyncOptions
import core.DownloadStatus
import core.SyncStatus
import core.isDownloadInProgress
import core.isFileAdded
import core.saveBook
import java.io.File
import kotlin.jvm.internal.Ref

class BookUploadWorker(
    private val bookDao: BookDao,
    private val bookEntryDao: BookEntryDao,
    private val bookCleanupDao: BookCleanupDao,
    private val bookReferenceDao: BookReferenceDao,
    private val bookOwnershipDao: BookOwnershipDao,
    private val bookStateDao: BookStateDao,
    private val bookIdChangeDao: BookIdChangeDao
) {

    private fun mergeIntoBook(
        book: Book,
        mergeWithTarget: Boolean,
        targetId: Long,
        targetBook: Book,
        fileReused: Ref.BooleanRef,
        oldFilePath: Ref.ObjectRef<String?>,
        oldDownloadPath: Ref.ObjectRef<String?>,
        syncOptions: BookSyncOptions,
        stateEnabled: Ref.BooleanRef,
        bookMissing: Ref.BooleanRef
    ): suspend () -> String? = lambda@{
        // The local row is read when the lambda runs, not when it is built. If it is gone, only
        // bookMissing is set and nothing else is changed.
        val localBook = bookDao.getBook(book.id)
        if (localBook == null) {
            bookMissing.element = true
            return@lambda null
        }
        val previousKey = localBook.fileKey
        // When merging, a fresh copy of the target is preferred and the passed targetBook is only
        // a fallback. Without merging this is the local book itself, so the fileSize fallback
        // below changes nothing.
        val existingBook = if (mergeWithTarget) bookDao.getBook(targetId) ?: targetBook else localBook

        // Only a copy that is still marked as failed is handed on
        val failedCopy = Book.copyOf(localBook).takeIf { mergeWithTarget && it.syncStatus == SyncStatus.FAIL }

        // The target's file is reused only if it still exists on disk
        val targetFilePath = targetBook.filePath?.takeIf { mergeWithTarget && File(it).isFile }
        fileReused.element = targetFilePath != null

        // Checks run in order. A target file on disk gives ADDED; otherwise an added local file
        // gives ADDED; a book that is neither in progress nor DOWNLOADING gives NONE; anything
        // else keeps its current status.
        val downloadStatus = when {
            targetFilePath != null -> DownloadStatus.ADDED
            isFileAdded(localBook) -> DownloadStatus.ADDED
            !isDownloadInProgress(localBook) && localBook.downloadStatus != DownloadStatus.DOWNLOADING -> DownloadStatus.NONE
            else -> localBook.downloadStatus
        }

        if (targetFilePath == null) {
            if (downloadStatus == DownloadStatus.NONE) {
                localBook.filePath = null
            }
        } else {
            // The replaced local path goes to oldDownloadPath if a download is running and to
            // oldFilePath otherwise, never to both. The target's path is cleared so the two rows
            // don't share a file.
            val isDownloading = localBook.downloadStatus == DownloadStatus.DOWNLOADING
            oldFilePath.element = localBook.filePath?.takeIf { !isDownloading }
            oldDownloadPath.element = localBook.filePath?.takeIf { isDownloading }
            bookDao.clearFilePath(targetId)
            localBook.filePath = targetFilePath
            localBook.fileUnavailable = false
            localBook.fileFormat = targetBook.fileFormat ?: localBook.fileFormat
            localBook.downloadUrl = null
        }

        val deletedLocally = localBook.syncStatus == SyncStatus.DELETED_LOCALLY
        val deleted = localBook.syncStatus == SyncStatus.DELETED
        // A locally or remotely deleted book that is merged with a target is set back to SUCCESS.
        if (mergeWithTarget && (deletedLocally || deleted)) {
            localBook.syncStatus = SyncStatus.SUCCESS
        }
        if (localBook.fileSize <= 0) {
            localBook.fileSize = existingBook.fileSize
        }

        if (!mergeWithTarget) {
            saveBook(localBook, bookDao, syncOptions, downloadStatus, true, failedCopy = null)
        } else {
            saveMergedBook(localBook, syncOptions, downloadStatus, existingBook, failedCopy)
            bookDao.update(localBook)
        }

        // The target's entries for this owner are reassigned to book.id and inserted again.
        bookEntryDao.getEntries(book.ownerId, targetId)?.forEach { entry ->
            entry.bookId = book.id
            bookEntryDao.insert(entry)
        }

        transferBookData(targetId, book.id)
        if (mergeWithTarget) {
            transferExistingBook(existingBook, book.id)
        }

        if (!mergeWithTarget) {
            bookCleanupDao.cleanUp(targetId)
        } else {
            bookReferenceDao.moveReferences(targetId, book.id)
            bookOwnershipDao.move(book.ownerId, targetId, book.id)
            transferBookRecords(targetId, book.id)
            // stateEnabled is true only if moveState returns a state that is enabled; a null
            // result gives false.
            stateEnabled.element = bookStateDao.moveState(targetId, book.id)?.isEnabled == true
            // The target row is deleted only after its references, ownership, records and state
            // have moved. The id change is then recorded with the current time.
            bookDao.deleteBook(targetId)
            bookIdChangeDao.insert(BookIdChange(targetId, book.id, System.currentTimeMillis()))
        }

        // The previous key is returned only when it has changed
        previousKey?.takeIf { it != localBook.fileKey }
    }
}
