package com.valnotra.reader.data.repository.book

import android.content.Context
import android.net.Uri
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.workDataOf
import com.valnotra.common.utils.download.DownloadFailureReason
import com.valnotra.common.utils.download.DownloadWorker
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.repository.book.BookRepository
import kotlinx.coroutines.launch
import o.CrashReporter
import o.DownloadWorkTags
import o.FileLocator
import o.LogLevel
import o.LogWriter
import o.SessionProvider
import o.WorkSession
import o.logTagOf
import java.util.concurrent.TimeUnit

class BookRepositoryImpl(
    internal val bookDao: BookDao,
    private val context: Context,
    private val crashlyticsProvider: CrashReporter,
    private val filesProvider: FileLocator,
    internal val sessionProvider: SessionProvider
) : BookRepository {

    //region downloadBook

    private suspend fun downloadBook(book: Book, bookURL: String): Long? {
        logEvent("downloadBook")

        val bookStoragePath = filesProvider.storagePath(context)

        // For example, storage "/s" and externalId 42 give "/s/books/42".
        book.path = "$bookStoragePath/books/${book.externalId}"

        crashlyticsProvider.setCustomKey("book_storage_path", bookStoragePath)

        val bookFilePath = book.path!!
        val bookFile = buildTempFile(bookFilePath)
        val tempDownloadedFileLocation = Uri.fromFile(bookFile)

        crashlyticsProvider.setCustomKey("download_manager_url", bookURL)
        crashlyticsProvider.setCustomKey("download_manager_dest_uri", "$tempDownloadedFileLocation")
        val destUrl = bookFile.absolutePath
        crashlyticsProvider.setCustomKey("download_manager_dest_file", destUrl)

        val externalId = book.externalId!!

        val bookEntity = bookDao.getBookByExternalId(externalId)

        val isExistInDb = bookEntity != null
        crashlyticsProvider["book_existing_in_db"] = isExistInDb

        val bookId: Long?

        if (bookEntity != null) {
            bookId = bookEntity.bookId
            book.bookStatus = BookStatus.DOWNLOADING
            bookEntity.bookStatus = BookStatus.DOWNLOADING

            updateLocalBook(
                book,
                bookEntity,
                SyncStatus.SUCCESS
            )
        } else {
            book.bookStatus = BookStatus.DOWNLOADING

            bookId = addBook(
                book,
                SyncStatus.SUCCESS
            )
        }

        // The row was already saved as DOWNLOADING above, so without a session it is marked
        // deleted locally instead of being left stuck.
        val manager: WorkSession = sessionProvider.workSession()
            ?: run {
                val exception = IllegalStateException(
                    "BookDownloadManager is null, cannot start download for book: ${book.externalId}"
                )
                crashlyticsProvider.reportException(exception)
                markBookAsDeletedLocallyByExternalId(book.externalId!!)
                return null
            }

        val capturedExternalId = book.externalId!!
        val remoteSize = book.size.takeIf { book.drm() }

        val onDownloadIdSet: suspend (Long) -> Unit = { downloadId ->
            val entity = bookDao.getBookByExternalId(book.externalId!!)
            entity?.downloadId = downloadId
            entity?.let { bookDao.update(it) }
        }

        val onDownloadSucceeded: suspend (Long, String) -> Unit = { downloadId, _ ->
            handleDownloadedBook(
                downloadId,
                book.path!!,
                BookStatus.ADDED
            )
        }

        val onDownloadFailed: suspend (Long, DownloadFailureReason) -> Unit = { downloadId, reason ->
            crashlyticsProvider.log(this::class.java, "Download failed: downloadId=$downloadId, reason=$reason")
            markBookAsDeletedLocallyByDownloadId(downloadId)
        }

        // Log entries are handed to the enabled writers on the logging executor.
        val startLogLevel = LogLevel.DEBUG
        // Log lines are built only when an executor is set and at least one writer is enabled.
        LogWriter.executor?.let { executor ->
            val writers = LogWriter.writers.filter { it.isEnabled() }
            if (writers.isNotEmpty()) {
                val tag = logTagOf(manager)
                executor.execute {
                    writers.forEach {
                        it.log(
                            startLogLevel,
                            tag,
                            "Starting download: externalId=$capturedExternalId, url=$bookURL, destination=$destUrl"
                        )
                    }
                }
            }
        }

        val inputData = workDataOf(
            "url" to bookURL,
            "destination_path" to destUrl,
            "external_id" to capturedExternalId,
            "title" to "Book Download",
            "remote_size" to (remoteSize?.toLong() ?: -1L)
        )

        val workRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(inputData)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)
            .addTag("book_download")
            .addTag(DownloadWorkTags.tagFor(capturedExternalId))
            .build()

        // Keyed by external id, so a later download of the same book replaces the stored work id.
        manager.workIds[capturedExternalId] = workRequest.id

        val workId = workRequest.id
        var downloadIdReported = false
        var lastProgress = -1

        // Follows the work's state and forwards it to the download callbacks.
        val workInfoJob = manager.scope.launch {
            manager.workManager.getWorkInfoByIdFlow(workId).collect { workInfo ->
                if (workInfo == null) return@collect

                // Runs once, on the first non-null WorkInfo, so the row is written a single time
                // rather than on every emission.
                if (!downloadIdReported) {
                    downloadIdReported = true
                    // The external id is what the callbacks receive as their download id, so the
                    // entity's downloadId is set to its externalId.
                    onDownloadIdSet(capturedExternalId)
                }

                when (workInfo.state) {
                    WorkInfo.State.RUNNING -> {
                        // Keeps the previous value when the worker has not published progress; -1
                        // means none reported yet.
                        lastProgress = workInfo.progress.getInt("progress", lastProgress)
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        onDownloadSucceeded(
                            capturedExternalId,
                            workInfo.outputData.getString("destination_path").orEmpty()
                        )
                    }
                    WorkInfo.State.FAILED -> {
                        // A missing or unrecognised reason makes valueOf throw, which is mapped to
                        // UNKNOWN.
                        val reason = runCatching {
                            DownloadFailureReason.valueOf(workInfo.outputData.getString("failure_reason").orEmpty())
                        }.getOrDefault(DownloadFailureReason.UNKNOWN)
                        onDownloadFailed(capturedExternalId, reason)
                    }
                    else -> Unit
                }
            }
        }
        manager.workInfoJobs[workId] = workInfoJob

        manager.workManager.enqueue(workRequest)

        val enqueuedLogLevel = LogLevel.DEBUG
        LogWriter.executor?.let { executor ->
            val writers = LogWriter.writers.filter { it.isEnabled() }
            if (writers.isNotEmpty()) {
                val tag = logTagOf(manager)
                executor.execute {
                    writers.forEach {
                        it.log(
                            enqueuedLogLevel,
                            tag,
                            "Download work enqueued: externalId=$capturedExternalId, workId=${workRequest.id}"
                        )
                    }
                }
            }
        }

        // The work is already enqueued at this point; a null id is only reported and returned.
        if (bookId == null) {
            val exception = NullPointerException("Impossible to download the book: ${book.externalId} (local DB issue)")
            crashlyticsProvider.reportException(exception)
        }
        return bookId
    }

    //endregion
}
