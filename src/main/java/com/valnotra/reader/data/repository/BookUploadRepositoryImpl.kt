/*
 * Copies a chosen book file into app storage, reads its metadata and digest, stores a local book
 * row, and schedules a background upload job keyed by the book's local id. All upload jobs carry
 * the "book_upload" tag. One shared stream of their job records feeds two consumers: completion
 * events, emitted once per job id, and the live status merged into the uploading-books list. Both
 * public upload entry points lead into one private method. It checks file type and size before
 * copying, and it returns early with the stored book when the user already has a book with the
 * same digest.
 */
package com.valnotra.reader.data.repository

import com.valnotra.common.model.BookPosition
import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookPositionDao
import com.valnotra.reader.data.local.dao.book.BookSettingsDao
import com.valnotra.reader.data.local.dao.series.SeriesBookCrossRefDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.model.book.BookPositionEntity
import com.valnotra.reader.data.model.book.BookSettingsEntity
import com.valnotra.reader.data.model.bookshelf.BookshelfBookCrossRefEntity
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity
import com.valnotra.reader.data.worker.BookUploadWorker
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.billing.BillingPlan
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.repository.BookFileProvider
import com.valnotra.reader.domain.repository.BookUploadRepository
import com.valnotra.reader.domain.repository.UploadError
import com.valnotra.reader.domain.model.book.BookType
import com.valnotra.reader.data.worker.BookUploadWorkNames
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.data.utils.Utils
import java.io.FileNotFoundException
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import logcat.logcat

class BookUploadRepositoryImpl(
    private val workManager: WorkManager,
    private val bookDao: BookDao,
    private val bookSettingsDao: BookSettingsDao,
    private val bookPositionDao: BookPositionDao,
    private val bookshelfBookCrossRefDao: BookshelfBookCrossRefDao,
    private val seriesBookCrossRefDao: SeriesBookCrossRefDao,
    private val sessionProvider: SessionProvider,
    private val bookFileProvider: BookFileProvider,
    private val crashlyticsProvider: CrashlyticsProvider,
) : BookUploadRepository {
    /**
     * SupervisorJob keeps a failure in one child coroutine from cancelling the others, such as the
     * shared job-record stream started below.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Each emission carries the whole tagged list, so a succeeded job shows up again and again;
     * this set lets each job id produce at most one completion. Only the collector coroutine
     * writes to it.
     */
    private val emittedCompletions = mutableSetOf<UUID>()
    /**
     * With no replay and no buffer, emit suspends until current collectors take the book, and
     * completions that arrive while nobody collects are lost.
     */
    private val _uploadCompleted = MutableSharedFlow<Book>()
    override val uploadCompleted: Flow<Book> = _uploadCompleted.asSharedFlow()

    /**
     * Starts eagerly and replays the latest list, so later collectors such as getUploadingBooks
     * get current job records at once from a single shared query.
     */
    private val workInfosFlow: SharedFlow<List<WorkInfo>> =
        workManager.getWorkInfosByTagFlow("book_upload").shareIn(scope, SharingStarted.Eagerly, 1)

    init {
        // Runs after the property initializers above, so workInfosFlow already exists when
        // collection starts.
        observeUploadCompletions()
    }

    private fun observeUploadCompletions() {
        scope.launch {
            workInfosFlow.collect { workInfoList ->
                workInfoList
                    .filter { it.state == WorkInfo.State.SUCCEEDED }
                    .forEach { workInfo ->
                        if (emittedCompletions.add(workInfo.id)) {
                            // keyValueMap yields Any?, so the worker must store the id as a Long;
                            // any other type becomes -1 and no book is emitted.
                            val localId = workInfo.outputData.keyValueMap["book_id"] as? Long ?: -1L
                            if (localId != -1L) {
                                // If the row has been deleted, for example by cancelUpload,
                                // nothing is emitted, but the job id stays in emittedCompletions.
                                bookDao.getBookByLocalId(localId)?.let { bookEntity ->
                                    val book = BookEntity.toDomain(bookEntity)
                                    this@BookUploadRepositoryImpl.logcat { "Upload completed for book $localId" }
                                    _uploadCompleted.emit(book)
                                }
                            }
                            // Remove finished work records
                            workManager.pruneWork()
                        }
                    }
            }
        }
    }

    /**
     * Starts from an empty Book, so the cover, digest and title all come from the file itself.
     */
    override suspend fun prepareAndEnqueueUpload(
        filePath: String,
        plan: BillingPlan?
    ): Result<Book> {
        return prepareAndEnqueueUpload(Book(), filePath, plan)
    }

    override suspend fun prepareAndEnqueueUpload(book: Book, plan: BillingPlan?): Result<Book> {
        // Throws if the book has no path. The source path is taken out of the book, so book.path
        // holds the app-storage copy after the copy step and stays null on earlier failures.
        val tempPath = book.path!!.also { book.path = null }
        return prepareAndEnqueueUpload(book, tempPath, plan)
    }

    /**
     * Throws IllegalStateException when no user is logged in, rather than returning a failure;
     * only failures in type, size or file access become Result.failure.
     */
    private suspend fun prepareAndEnqueueUpload(
        book: Book,
        filePath: String,
        plan: BillingPlan?
    ): Result<Book> {
        // 1. Get current user
        val userId = checkNotNull(sessionProvider.currentUserId()) {
            "User must be logged in to upload books"
        }

        // 2. Validate file and get local copy
        val extension = bookFileProvider.getExtension(filePath)
        if (extension == null) {
            logInvalidFileType(filePath)
            return Result.failure(UploadError.InvalidFileType)
        }
        // An extension can be readable and still map to no known type; both cases report the MIME
        // type and return InvalidFileType.
        val bookType = BookType.fromExtension(extension)
        if (bookType == null) {
            logInvalidFileType(filePath)
            return Result.failure(UploadError.InvalidFileType)
        }
        book.bookType = bookType

        // The size is read from the source before copying, so an oversized file is rejected
        // without being copied.
        val fileSize = try {
            bookFileProvider.getFileSize(filePath)
        } catch (e: FileNotFoundException) {
            crashlyticsProvider.reportException(e)
            return Result.failure(UploadError.FileAccessError)
        }

        // Check if file size exceeds the plan's file size limit
        plan?.fileSizeLimit?.let { limit ->
            if (fileSize > limit) {
                // With a 50000000 limit and a 60000000 file this returns
                // FileSizeExceeded(60000000, 50000000); a null plan or null limit skips the check.
                return Result.failure(UploadError.FileSizeExceeded(fileSize, limit))
            }
        }

        try {
            val filename = bookFileProvider.getFileName(filePath)
            book.path = bookFileProvider.copyToAppStorage(filePath, filename)

            val path = book.path!!
            val metadata = bookFileProvider.extractMetadata(path, bookType)
            // The size is read again from the stored copy, and that value is the one saved on the
            // book.
            book.size = bookFileProvider.getFileSize(path)
            book.title = metadata.title ?: filename
            book.authors = metadata.creator?.let { listOf(BookAuthor(it)) }
            // A cover already set on the passed book takes priority over the extracted one.
            book.coverFilePath = book.coverFilePath ?: metadata.coverFilePath
        } catch (e: FileNotFoundException) {
            crashlyticsProvider.reportException(e)
            return Result.failure(UploadError.FileAccessError)
        }

        // 3. Calculate book digest
        val bookDigest = book.digest ?: Utils.localDigest(book.path!!)
        // A digest already on the book is reused; otherwise it is computed from the stored copy.
        book.digest = bookDigest
        logcat { "Digest $bookDigest for book ${book.title}" }

        // 4. Check if book already exists (skip upload)
        bookDao.getBookByDigest(userId, bookDigest)?.let { existingBookEntity ->
            logcat { "Book already exists: ${existingBookEntity.bookId}" }
            // Returns the stored book instead of the passed one, and nothing is saved or enqueued.
            return Result.success(BookEntity.toDomain(existingBookEntity))
        }

        // 5. Enqueue upload
        book.uploadId = UUID.randomUUID().toString()
        // The creation token is the same fresh UUID as the upload id.
        book.creationToken = book.uploadId
        book.bookStatus = BookStatus.UPLOADING
        book.addedAt = System.currentTimeMillis()

        val bookEntity = BookEntity.toEntity(book).also {
            it.userId = userId
            it.syncStatus = SyncStatus.SUCCESS
        }

        // Check if book with same path already exists
        val existingBookEntity = bookDao.getBookByPath(userId, book.path!!)
        // A row with the same stored path for this user is overwritten under its existing id;
        // settings, position and shelf or series links are written only for new rows.
        if (existingBookEntity != null) {
            bookEntity.bookId = existingBookEntity.bookId
            bookDao.update(bookEntity)
            book.localId = bookEntity.bookId
        } else {
            // save returns the new local id, which the child rows and the job input both use.
            val localId = bookDao.save(bookEntity)
            book.localId = localId
            bookEntity.bookId = localId
            // save settings
            val settings = BookSettingsEntity(bookId = localId)
            bookSettingsDao.save(settings)

            // Save reading position
            val position = BookPositionEntity.toEntity(BookPosition()).also {
                it.bookId = localId
            }
            bookPositionDao.save(position)

            // Save related data
            saveBookRelatedData(bookEntity, book)
        }

        return finishEnqueue(book)
    }

    private fun finishEnqueue(book: Book): Result<Book> {
        // Both branches above set localId, so the non-null assertion holds on this path.
        enqueueUploadWorker(book.localId!!)
        logcat { "Upload enqueued for book ${book.localId}" }
        return Result.success(book)
    }

    private fun logInvalidFileType(filePath: String) {
        crashlyticsProvider.reportException(
            Exception(
                "Invalid file type with mimeType: ${
                    bookFileProvider.getMimeType(
                        filePath
                    )
                }"
            )
        )
    }

    private fun enqueueUploadWorker(localId: Long) {
        // Runs expedited when quota allows; otherwise it runs as ordinary work.
        val uploadWorkRequest = OneTimeWorkRequestBuilder<BookUploadWorker>()
            .setInputData(workDataOf("book_id" to localId))
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .addTag("book_upload")
            .build()

        // One unique name per book with KEEP: while that book's job is still unfinished, the new
        // request is dropped and the existing job continues.
        workManager.enqueueUniqueWork(
            BookUploadWorkNames.uniqueWorkName(localId),
            ExistingWorkPolicy.KEEP,
            listOf(uploadWorkRequest)
        )
    }

    override suspend fun cancelUpload(localId: Long) {
        val workName = BookUploadWorkNames.uniqueWorkName(localId)
        workManager.cancelUniqueWork(workName)
        // The row is deleted, so any later success for this job finds no book and emits nothing.
        bookDao.deleteByLocalId(localId)
        logcat { "Upload cancelled for book $localId" }
    }

    /**
     * Gives the row a new upload id and clears the stored status before enqueuing. The job is
     * enqueued even if no row exists. Because of KEEP, nothing new is scheduled while the previous
     * job is unfinished.
     */
    override suspend fun retryUpload(localId: Long) {
        // Reset upload status and error fields before retrying
        bookDao.getBookByLocalId(localId)?.let { bookEntity ->
            bookEntity.uploadId = UUID.randomUUID().toString()
            bookEntity.bookStatus = BookStatus.UPLOADING
            bookEntity.uploadStatusCode = null
            bookEntity.uploadStatusMessage = null
            bookDao.update(bookEntity)
        }
        enqueueUploadWorker(localId)
        logcat { "Upload retried for book $localId" }
    }

    override fun getUploadingBooks(): Flow<List<Book>> {
        // The user is read once per call, so the returned flow keeps that user's books. With no
        // user it emits a single empty list.
        val currentUserId = sessionProvider.currentUserId() ?: return flowOf(emptyList())
        return bookDao.observeBooksByStatuses(
            currentUserId,
            arrayOf(BookStatus.UPLOADING, BookStatus.ERROR)
        )
            .combine(workInfosFlow) { books, workInfosList ->
                val workInfoMap = buildWorkInfoMap(workInfosList)
                // Books without a matching job record keep their stored status and progress.
                books.filterNotNull().map { bookEntity ->
                    applyWorkInfoToBook(
                        BookEntity.toDomain(bookEntity),
                        workInfoMap[bookEntity.bookId]
                    )
                }
            }
    }

    /**
     * Indexes records by book id from the output data, set when the job finishes, and from the
     * progress data, set while it runs. Later records in the list overwrite earlier ones. For
     * example, two jobs whose ids are both 7 leave only the last one under key 7.
     */
    private fun buildWorkInfoMap(workInfos: List<WorkInfo>): Map<Long, WorkInfo> {
        val map = mutableMapOf<Long, WorkInfo>()
        workInfos.forEach { workInfo ->
            val outputId = workInfo.outputData.getLong("book_id", -1L)
            val progressId = workInfo.progress.getLong("book_id", -1L)
            if (outputId != -1L) map[outputId] = workInfo
            if (progressId != -1L) map[progressId] = workInfo
        }
        return map
    }

    /**
     * Changes only the in-memory Book; nothing is written back to the database.
     */
    private fun applyWorkInfoToBook(book: Book, workInfo: WorkInfo?): Book {
        if (workInfo == null) return book

        when (workInfo.state) {
            WorkInfo.State.RUNNING -> {
                // A missing progress key reads as 0.
                val progress = workInfo.progress.getInt("progress", 0)
                book.progress = progress
            }

            WorkInfo.State.SUCCEEDED -> {
                book.bookStatus = BookStatus.ADDED
                book.progress = 100
            }

            WorkInfo.State.FAILED -> {
                book.bookStatus = BookStatus.ERROR
                // Null when the worker wrote no error message.
                book.uploadStatusMessage = workInfo.outputData.getString("error_message")
            }

            WorkInfo.State.CANCELLED -> {
                book.bookStatus = BookStatus.ERROR
                book.uploadStatusCode = "upload_cancelled"
            }

            else -> {
                // Enqueued and blocked jobs leave the book as stored.
                return book
            }
        }
        return book
    }

    /**
     * Only shelves and series that have a local id get a link row; others are skipped without
     * error.
     */
    private suspend fun saveBookRelatedData(bookEntity: BookEntity, book: Book) {
        // Save bookshelf relations
        book.bookshelves?.forEach { bookshelf ->
            bookshelf.localId?.let { shelfId ->
                val bookshelfCrossRef = BookshelfBookCrossRefEntity(
                    bookshelfId = shelfId, bookId = bookEntity.bookId
                )
                bookshelfBookCrossRefDao.save(bookshelfCrossRef)
            }
        }


        // Save series relations
        book.series?.forEach { series ->
            series.localId?.let { seriesId ->
                val bookIndexValue: BigDecimal =
                    series.index?.let { series -> BigDecimal(series) } ?: BigDecimal.ZERO
                // A series without an index is linked at position zero.
                val seriesCrossRef = SeriesBookCrossRefEntity(
                    seriesId = seriesId,
                    bookId = bookEntity.bookId,
                    indexx = bookIndexValue
                )
                seriesBookCrossRefDao.save(seriesCrossRef)
            }
        }
    }
}
