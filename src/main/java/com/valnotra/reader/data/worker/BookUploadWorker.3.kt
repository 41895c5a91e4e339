/*
 * Uploads one locally stored book to the server and records the server's copy in the local
 * database. doWork reads book_id from the input and checks that the session user owns the book and
 * that its upload row is QUEUED. It then asks the server for an upload slot, posts the file as a
 * multipart form when the server answers "upload", and registers the book with its metadata
 * through finishUpload. Any exception goes to handleFailure. If the server reports the book
 * already exists, the local book is merged into the existing one under BookLocks and a Room
 * transaction; otherwise the work fails or retries. The digest read at the start is carried
 * through every step to detect a book that changed while the upload was running.
 */
package com.valnotra.reader.data.worker

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.ApiClient
import app.ApiError
import app.Book
import app.BookActivityDao
import app.BookChangedException
import app.BookCollectionDao
import app.BookCollectionEntity
import app.BookDao
import app.BookFileDao
import app.BookLabelDao
import app.BookLocks
import app.BookType
import app.CollectionDao
import app.CreateBookRequest
import app.DuplicateBookException
import app.ErrorReporter
import app.FileUtils
import app.Logger
import app.NoteDao
import app.PositionDao
import app.PositionEntity
import app.RemoteBook
import app.SessionManager
import app.Shelf
import app.SyncOptions
import app.SyncRepository
import app.SyncStatus
import app.UploadCompletion
import app.UploadDao
import app.UploadEntity
import app.UploadHistoryDao
import app.UploadNotFoundException
import app.UploadPartDao
import app.UploadRequest
import app.UploadResponse
import app.UploadStatus
import app.UploadedBook
import app.applyRemoteBook
import app.applyUploadResult
import app.copyBookDetails
import app.fileDigest
import app.formatDate
import app.isFileMissing
import app.latestPosition
import app.localFilePath
import app.mergeShelves
import app.parseApiError
import app.toUploadedBook
import com.valnotra.common.model.BookPosition
import com.valnotra.reader.data.local.AppDatabase
import com.valnotra.reader.data.websnapshot.WebSnapshotUploadWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The three upload DAOs default to the ones the given database exposes. onArticleUploaded defaults
 * to enqueuing WebSnapshotUploadWorker with ExistingWorkPolicy.REPLACE, and it is only invoked for
 * books of type ARTICLE.
 */
class BookUploadWorker(
    private val context: Context,
    params: WorkerParameters,
    private val client: OkHttpClient,
    private val database: AppDatabase,
    private val bookDao: BookDao,
    private val bookFileDao: BookFileDao,
    private val syncRepository: SyncRepository,
    private val positionDao: PositionDao,
    private val bookCollectionDao: BookCollectionDao,
    private val collectionDao: CollectionDao,
    private val bookLabelDao: BookLabelDao,
    private val bookActivityDao: BookActivityDao,
    private val noteDao: NoteDao,
    private val api: ApiClient,
    private val session: SessionManager,
    private val errorReporter: ErrorReporter,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val uploadDao: UploadDao = database.uploadDao(),
    private val uploadPartDao: UploadPartDao = database.uploadPartDao(),
    private val uploadHistoryDao: UploadHistoryDao = database.uploadHistoryDao(),
    private val onArticleUploaded: (Long) -> Unit = { bookId ->
        WebSnapshotUploadWorker.enqueue(WorkManager.getInstance(context), bookId, ExistingWorkPolicy.REPLACE)
    },
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(dispatcher) {
        try {
            // A failed promotion to foreground is reported but does not stop the upload, so the
            // work continues as ordinary background work.
            setForeground(getForegroundInfo())
        } catch (e: Exception) {
            errorReporter.report(e)
        }
        // -1 marks a missing key; the checks here sit outside the try below, so their exceptions
        // leave doWork instead of reaching handleFailure.
        val bookId = inputData.getLong("book_id", -1L)
        check(bookId != -1L) { "BookUploadWorker requires KEY_BOOK_ID" }
        checkNotNull(session.currentUserId()) { "User must be logged in to upload books" }
        val book = bookDao.getById(bookId) ?: throw IllegalStateException("Book not found for upload: $bookId")
        Logger.log()

        val userId = session.currentUserId()
        // A book owned by another user fails without touching its upload row; the session is read
        // again because it may have changed since the check above.
        if (userId == null || book.userId != userId) {
            Logger.log()
            return@withContext Result.failure(workDataOf("book_id" to bookId))
        }
        // Already on the server, nothing left to upload.
        if (book.remoteId != null) {
            // A book with a remoteId is treated as done and reports progress 100, so a rerun after
            // success is harmless.
            return@withContext Result.success(workDataOf("book_id" to bookId, "progress" to 100))
        }
        val upload = uploadDao.getByBookId(bookId)
        // Only a QUEUED upload proceeds; error_message carries the row's earlier message, or null
        // when no row exists.
        if (upload == null || upload.status != UploadStatus.QUEUED) {
            Logger.log()
            return@withContext Result.failure(workDataOf("book_id" to bookId, "error_message" to upload?.errorMessage))
        }

        try {
            val filePath = localFilePath(book)
            val file = File(filePath)
            // Only an existing zero-length file is rejected here; a missing file is checked later,
            // and only if the server actually wants the bytes.
            if (file.exists() && file.length() == 0L) {
                Logger.log()
                val message = "The file is empty, so it can't be uploaded."
                return@withContext failUpload(bookId, filePath, message)
            }
            // This digest is stored with the upload key and later compared in finishUpload to
            // detect local edits made during the transfer.
            val digest = fileDigest(book)
            val fileName = uploadFileName(upload, filePath)
            val uploadId = upload.uploadId ?: throw IllegalStateException("Book $bookId has no upload id")
            val response = requestUpload(fileName, digest, uploadId, book.type?.toApiValue(), book.fileSize)
            // The server's "key" parameter is saved now because finishUpload reads it back from
            // the upload row as upload.uploadKey.
            response.uploadParams?.let { uploadParams ->
                uploadDao.saveUploadKey(bookId, uploadParams["key"], digest)
            }
            val url = response.url
            // Any other action, or a null url, skips the transfer and goes straight to completion.
            if (response.action == "upload" && url != null) {
                if (isFileMissing(filePath)) {
                    Logger.log()
                    val message = "The file is no longer on this device, so it can't be uploaded. Remove it and add the file again."
                    return@withContext failUpload(bookId, filePath, message)
                }
                uploadFile(bookId, url, filePath, uploadFileName(upload, filePath), response.uploadParams ?: emptyMap())
            }
            // completeUpload holds the per-book lock, so registration cannot interleave with a
            // merge in handleFailure for the same book.
            completeUpload(bookId, digest)
            Logger.log()
            if (book.type == BookType.ARTICLE) {
                onArticleUploaded(bookId)
            }
            Result.success(workDataOf("book_id" to bookId, "progress" to 100))
        } catch (e: Exception) {
            Logger.log()
            // The digest passed here is the one read at the start, not the one captured just
            // before the request.
            handleFailure(bookId, e, book.digest)
        }
    }

    // A low-importance channel is created on each call, and the notification always uses id 1001.
    // From Android Q on, the foreground service type is declared as data sync.
    override suspend fun getForegroundInfo(): androidx.work.ForegroundInfo {
        val channelId = "book_upload"
        val channel = NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_LOW)
            .setName("Book Uploads")
            .build()
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle("Uploading book")
            .setSmallIcon(android.R.drawable.ic_menu_upload)
            .setOngoing(true)
            .build()
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            androidx.work.ForegroundInfo(1001, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            androidx.work.ForegroundInfo(1001, notification)
        }
    }

    // Nothing moves unless the book has progress above zero and a stored position. The identity
    // check moves the row only when latestPosition returned the source object itself. The row is
    // reassigned by changing its bookId, so the source book no longer has a position afterwards.
    private suspend fun migratePosition(book: Book, targetBookId: Long) {
        if (book.progress <= 0) return
        val position = positionDao.getByBookId(book.id) ?: return
        val bookPosition = PositionEntity.toBookPosition(position)
        val targetPosition: BookPosition? = positionDao.getByBookId(targetBookId)?.let { PositionEntity.toBookPosition(it) }
        // Move the position only when it is the most recent of the two.
        if (latestPosition(bookPosition, targetPosition) === bookPosition) {
            position.bookId = targetBookId
            positionDao.update(position)
        }
    }

    private suspend fun failUpload(bookId: Long, filePath: String, message: String): Result =
        database.withTransaction {
            Result.failure(workDataOf("book_id" to bookId, "error_message" to message))
        }

    // Both lists are computed before any insert, so links the target already has are skipped. For
    // example, if the source is in collections 1 and 2 and the target is already in 2, only 1 is
    // inserted. If anything was added, the target is marked FAIL.
    private suspend fun migrateCollections(fromBookId: Long, toBookId: Long) {
        val newCollections = (bookCollectionDao.getForBook(fromBookId) ?: emptyList())
            .filter { bookCollectionDao.find(it.collectionId, toBookId) == null }
        val newLabels = (bookLabelDao.getForBook(fromBookId) ?: emptyList())
            .filter { bookLabelDao.find(it.labelId, toBookId) == null }
        for (link in newCollections) {
            bookCollectionDao.insert(BookCollectionEntity(link.collectionId, toBookId, link.syncStatus))
        }
        for (label in newLabels) {
            bookLabelDao.insert(label.copy(bookId = toBookId))
        }
        if (newCollections.isEmpty() && newLabels.isEmpty()) return
        Logger.log()
        val target = bookDao.getById(toBookId)
        if (target != null) {
            target.syncStatus = SyncStatus.FAIL
            bookDao.update(target)
        }
    }

    // A deleted book raises java.util.concurrent.CancellationException, and a changed digest
    // raises BookChangedException. Only local collections that have a remoteId are sent to the
    // server. For example, 3 linked collections with one not yet synced send 2 ids and set
    // collectionsMissing to true, which is then passed to UploadCompletion.
    @Throws(BookChangedException::class, UploadNotFoundException::class)
    private suspend fun finishUpload(bookId: Long, digest: String): UploadedBook {
        val book = bookDao.getById(bookId) ?: throw CancellationException("Book was deleted during upload: $bookId")
        if (book.digest != digest) throw BookChangedException(bookId)
        val upload = uploadDao.getByBookId(bookId) ?: throw UploadNotFoundException(bookId)
        val collectionIds = bookCollectionDao.getForBook(bookId)?.map { it.collectionId } ?: emptyList()
        val remoteCollectionIds = collectionDao.getByIds(collectionIds)?.mapNotNull { it.remoteId } ?: emptyList()
        val collectionsMissing = remoteCollectionIds.size != collectionIds.size
        if (collectionsMissing) {
            Logger.log()
        }
        // Null author names become empty strings, a publishedAt of zero or less is left out, and
        // Shelf.ALL and null shelves are removed before sending.
        val request = CreateBookRequest(
            upload.uploadKey,
            fileDigest(book),
            upload.uploadId,
            book.title,
            book.subtitle,
            book.authors?.map { it?.name ?: "" },
            book.type?.toApiValue(),
            book.coverPath,
            book.description,
            book.tags,
            book.publishedAt?.takeIf { it > 0L }?.let { formatDate(it) },
            book.language,
            book.isbn,
            remoteCollectionIds,
            book.shelves?.filterNotNull()?.filter { it != Shelf.ALL },
        )
        // The cover is sent as a separate "cover" form part only when the request carries a cover
        // path.
        val coverPart = request.coverFilePath?.let { coverFilePath ->
            val file = File(coverFilePath)
            MultipartBody.Part.createFormData("cover", file.name, RequestBody.create("image/*".toMediaTypeOrNull(), file))
        }
        val remoteBook = api.service.createBook(request, coverPart).await()
        val filePath = localFilePath(book)
        // The local file path is passed only while the file still exists. Any path returned is
        // deleted after the database has been updated.
        val leftoverPath = applyUploadResult(
            database,
            bookDao,
            uploadDao,
            UploadCompletion(book, remoteBook, filePath.takeUnless { isFileMissing(it) }, collectionsMissing),
        )
        if (leftoverPath != null) {
            File(leftoverPath).let { if (it.exists()) it.delete() }
        }
        return toUploadedBook(remoteBook)
    }

    // Activity from both books counts toward hasActivity, and remote fields are applied without
    // overwriting local ones. When a localBook is given, its details and shelves take precedence.
    // The book is marked FAIL when the source sits on any shelf other than CURRENT that the chosen
    // list lacks.
    private suspend fun mergeBookDetails(
        book: Book,
        remoteBook: RemoteBook,
        options: SyncOptions,
        sourceBook: Book,
        localBook: Book?,
    ) {
        val hasActivity = bookActivityDao.getForBooks(listOf(book.id, sourceBook.id)).isNotEmpty()
        applyRemoteBook(book, remoteBook, overwrite = false, hasLocalData = { hasActivity })
        val shelves = if (localBook != null) {
            copyBookDetails(book, localBook)
            localBook.shelves ?: book.shelves
        } else {
            book.shelves
        }
        book.shelves = mergeShelves(sourceBook.shelves, shelves)
        val sourceShelves = sourceBook.shelves ?: emptyList()
        if (sourceShelves.any { it != null && it != Shelf.CURRENT && shelves?.contains(it) != true }) {
            book.syncStatus = SyncStatus.FAIL
        }
    }

    // For each source mark, target marks are matched by user, page and offset. Without a match,
    // the mark is reassigned to the target. With a match, the source mark is dropped, and a
    // DELETED target mark is revived to SUCCESS so the position is not lost.
    private suspend fun migratePageMarks(fromBookId: Long, toBookId: Long) {
        if (fromBookId == toBookId) return
        val marks = syncRepository.getForBook(fromBookId) ?: return
        for (mark in marks) {
            val existing = syncRepository.find(mark.userId, toBookId, mark.page, mark.offset)
            if (existing == null) {
                mark.bookId = toBookId
                syncRepository.update(mark)
            } else {
                if (existing.syncStatus == SyncStatus.DELETED) {
                    existing.syncStatus = SyncStatus.SUCCESS
                    syncRepository.update(existing)
                }
                syncRepository.delete(mark.id)
            }
        }
    }

    // A merge is attempted only for the "upload_book_exists" error when it carries a book. It runs
    // under the per-book lock and is skipped if the book is gone or its digest no longer matches
    // the one from the start.
    private suspend fun handleFailure(bookId: Long, e: Exception, digest: String?): Result {
        val apiError = parseApiError(e)
        val existingRemoteBook = if (apiError?.code == "upload_book_exists") apiError?.book else null
        // The server already has this book: fold the local copy into it.
        val mergedBookId = if (existingRemoteBook != null) {
            BookLocks.withLock(bookId) {
                bookDao.getById(bookId)
                    ?.takeIf { it.digest == digest }
                    ?.let { mergeIntoExisting(bookId, it, existingRemoteBook) }
            }
        } else {
            null
        }
        if (mergedBookId != null) {
            Logger.log()
            // The result reports the surviving book id. merged_book_id holds the original id only
            // when the book was folded into a different row.
            return Result.success(
                workDataOf(
                    "book_id" to mergedBookId,
                    "merged_book_id" to (if (bookId != mergedBookId) bookId else null),
                    "progress" to 100,
                ),
            )
        }
        val bookExists = existingRemoteBook != null
        // The decision is made inside a transaction, while reporting and building the Result
        // happen after it.
        val action: FailureAction = database.withTransaction {
            val book = bookDao.getById(bookId)
            // A deleted or changed book asks WorkManager to retry rather than marking the upload
            // failed.
            if (book == null || book.digest != digest) {
                StartsOver
            } else {
                // Errors are reported only when parseApiError found no API error and no existing
                // book was involved.
                Failed(errorMessage(e, apiError), !bookExists && apiError == null)
            }
        }
        return when (action) {
            is Failed -> {
                if (action.report) {
                    errorReporter.report(e)
                }
                Result.failure(workDataOf("book_id" to bookId, "error_message" to action.message))
            }
            StartsOver -> {
                Logger.log()
                Result.retry()
            }
        }
    }

    // When no local row holds the remote id, the result is applied to this book itself and its id
    // is returned. Otherwise the existing row wins: if it is a different row, reading position,
    // page marks, collections and labels move to it, and it adopts this book's file when it has
    // none.
    @Throws(DuplicateBookException::class)
    private suspend fun mergeIntoExisting(bookId: Long, book: Book, remoteBook: RemoteBook): Long {
        val existing = bookDao.findByRemoteId(book.userId, remoteBook.id)
        if (existing == null) {
            val filePath = book.filePath?.takeUnless { isFileMissing(it) }
            val leftoverPath = applyUploadResult(database, bookDao, uploadDao, UploadCompletion(book, remoteBook, filePath))
            if (leftoverPath != null) {
                File(leftoverPath).let { if (it.exists()) it.delete() }
            }
            Logger.log()
            return bookId
        }
        val isDifferentBook = existing.id != bookId
        var keepFile = false
        var removedFilePath: String? = null
        var downloadedFilePath: String? = null
        var articleUploaded = false
        var duplicate = false
        // The migrations and applyUploadResult run in one transaction so they commit together;
        // file deletions happen only afterwards.
        val leftoverPath = database.withTransaction {
            if (isDifferentBook) {
                migratePosition(book, existing.id)
                migratePageMarks(bookId, existing.id)
                migrateCollections(bookId, existing.id)
                keepFile = existing.filePath == null
                if (keepFile) {
                    existing.filePath = book.filePath
                }
            }
            articleUploaded = existing.type == BookType.ARTICLE
            applyUploadResult(
                database,
                bookDao,
                uploadDao,
                UploadCompletion(existing, remoteBook, existing.filePath?.takeUnless { isFileMissing(it) }),
            )
        }
        if (duplicate) {
            throw DuplicateBookException(existing.id)
        }
        if (articleUploaded) {
            onArticleUploaded(existing.id)
        }
        if (leftoverPath != null) {
            File(leftoverPath).let { if (it.exists()) it.delete() }
        }
        // The source cover is deleted only when the source row differs from the surviving one.
        if (isDifferentBook) {
            book.coverPath?.let { coverPath ->
                File(coverPath).let { if (it.exists()) it.delete() }
            }
        }
        removedFilePath?.let { FileUtils.delete(it) }
        downloadedFilePath?.let { path ->
            session.downloadCache()?.remove("$path.download")
            FileUtils.delete(path)
        }
        // The source file is kept when the existing row adopted it as its own filePath.
        if (isDifferentBook && !keepFile) {
            book.filePath?.let { FileUtils.delete(it) }
        }
        Logger.log()
        return existing.id
    }

    private suspend fun requestUpload(
        fileName: String,
        digest: String,
        uploadId: String,
        type: String?,
        fileSize: Long?,
    ): UploadResponse {
        // Articles send neither a file name nor a size. Sizes outside 0..Int.MAX_VALUE become
        // null; for example, 3,000,000,000 bytes exceeds Int.MAX_VALUE and is sent as null.
        val isArticle = type == BookType.ARTICLE.toApiValue()
        var size: Int? = null
        if (!isArticle && fileSize != null) {
            size = fileSize.takeIf { it in 0L..Int.MAX_VALUE.toLong() }?.toInt()
        }
        val request = UploadRequest(if (isArticle) null else fileName, digest, size, uploadId, type)
        return api.service.requestUpload(request).await()
    }

    // The API message is preferred, then the exception message, then a fixed text.
    private fun errorMessage(e: Exception, apiError: ApiError?): String =
        apiError?.message ?: e.message ?: "Upload failed"

    // The stored name is preferred, then the display name from FileUtils, then the last segment of
    // the path.
    private fun uploadFileName(upload: UploadEntity, filePath: String): String =
        upload.fileName ?: FileUtils.displayName(context, filePath) ?: File(filePath).name

    private suspend fun completeUpload(bookId: Long, digest: String): UploadedBook =
        BookLocks.withLock(bookId) { finishUpload(bookId, digest) }

    // Server-supplied fields are added first and the "file" part last. execute blocks the calling
    // thread, which doWork keeps on the dispatcher. A non-2xx status becomes an IOException that
    // handleFailure handles.
    private suspend fun uploadFile(
        bookId: Long,
        url: String,
        filePath: String,
        fileName: String,
        uploadParams: Map<String, String>,
    ) {
        coroutineScope {
            val file = File(filePath)
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .apply { uploadParams.forEach { (name, value) -> addFormDataPart(name, value) } }
                .addFormDataPart("file", fileName, file.asRequestBody())
                .build()
            val request = Request.Builder().url(url).post(body).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("Upload of book $bookId failed: HTTP ${response.code}")
                }
            }
        }
    }

    // The transaction in handleFailure returns one of these, and the Result is chosen from it
    // after commit.
    internal sealed interface FailureAction

    internal class Failed(val message: String, val report: Boolean) : FailureAction

    internal data object StartsOver : FailureAction

    internal data class ProgressUpdate(
        val bytesWritten: Long,
        val totalBytes: Long,
        val progress: Int,
    )
}
