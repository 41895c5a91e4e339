/*
 * Uploads a locally added book to the server as background work. doWork asks the server to start
 * an upload, may post the file as a multipart form to the returned url, then finalizes to get the
 * server's book record. completeUpload binds the local row to that record, or merges the row into
 * another local row that already holds it. Failures go through handleUploadFailure, which either
 * completes from a book named in the error body or marks the row as errored. The row's uploadId is
 * read at the start and checked again before each write, so a row whose upload was replaced
 * meanwhile is left alone.
 */
package com.valnotra.reader.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao
import com.valnotra.reader.data.local.dao.book.BookBookmarkDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookHighlightDao
import com.valnotra.reader.data.local.dao.book.BookPositionDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.remote.datasource.book.BookDatasource
import com.valnotra.reader.data.utils.updateWithResponse
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.request.FinalizeBookUploadingRequest
import com.valnotra.reader.domain.model.request.InitBookUploadingRequest
import com.valnotra.reader.domain.model.response.BookResponse
import com.valnotra.reader.domain.session.SessionProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logcat.logcat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException

/**
 * The collaborators arrive as constructor arguments, so WorkManager must build this worker through
 * a factory that supplies them.
 */
class BookUploadWorker(
    context: Context,
    params: WorkerParameters,
    private val okHttpClient: OkHttpClient,
    private val bookDao: BookDao,
    private val bookHighlightDao: BookHighlightDao,
    private val bookBookmarkDao: BookBookmarkDao,
    private val bookPositionDao: BookPositionDao,
    private val bookshelfBookCrossRefDao: BookshelfBookCrossRefDao,
    private val bookDatasource: BookDatasource,
    private val sessionProvider: SessionProvider,
    private val crashlyticsProvider: CrashlyticsProvider,
) : CoroutineWorker(context, params) {

    /**
     * One reading from the request body: bytes written so far, the file length, and a percent from
     * 0 to 100 derived from the two.
     */
    private class UploadProgress(
        val uploadedBytes: Long,
        val totalBytes: Long,
        val percent: Int,
    )

    override suspend fun doWork(): Result {
        /**
         * A missing "book_id" reads as 0, and a row that can't be found ends in success with no
         * work done.
         */
        val bookId = inputData.getLong("book_id", 0L)
        val pendingUpload = bookDao.getBookByLocalId(bookId) ?: return Result.success()

        /**
         * Stopping is checked only here; a stop that comes later arrives as cancellation inside
         * the calls below.
         */
        if (isStopped) return Result.failure()

        /**
         * Every exception except cancellation becomes a finished Result, so this worker never asks
         * WorkManager for a retry.
         */
        return try {
            // A missing path or digest fails before any network call and reaches
            // handleUploadFailure with the exception's message.
            val filePath = pendingUpload.path ?: throw FileNotFoundException("Book $bookId has no file")
            val file = File(filePath)
            val digest = checkNotNull(pendingUpload.digest) { "Book $bookId has no digest" }
            val type = pendingUpload.bookType?.name?.lowercase()
            // The size is sent only when it fits in an Int, so a file longer than Int.MAX_VALUE
            // bytes sends null.
            val init = bookDatasource.initBookUploadAsync(
                InitBookUploadingRequest(file.name, digest, file.length().takeIf { it <= Int.MAX_VALUE }?.toInt(), pendingUpload.uploadId, type)
            ).await()
            // The same map is posted as form parts and supplies uploadKey through its "key" entry;
            // with no params, uploadKey is null.
            val formFields = init.uploadParams ?: emptyMap()
            val uploadUrl = init.url
            // Any action other than "upload", or no url, skips the transfer and goes straight to
            // creating the book.
            if (init.action == "upload" && uploadUrl != null) {
                uploadFile(filePath, formFields, file.name, uploadUrl, bookId)
            }
            // Authors whose name is null are dropped from the list.
            val response = bookDatasource.finalizeBookUploadAsync(
                FinalizeBookUploadingRequest(
                    uploadKey = formFields["key"],
                    digest = digest,
                    creationToken = pendingUpload.uploadId,
                    title = pendingUpload.title,
                    authors = pendingUpload.authors?.mapNotNull { it.name },
                    type = type,
                    coverFilePath = pendingUpload.coverFilePath,
                    language = pendingUpload.language,
                    tags = pendingUpload.tags,
                )
            ).await()
            completeUpload(bookId, pendingUpload.uploadId, response)
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation end the coroutine; the generic branch would otherwise
            // mark the row as errored.
            throw e
        } catch (e: Exception) {
            handleUploadFailure(bookId, e, pendingUpload.uploadId)
        }
    }

    /**
     * Gives the uploaded row the server's identity. When another local row already holds that
     * server book, the uploaded row's highlights, bookmarks and shelves move to it, its reading
     * position too where it was read and is the newer, and the uploaded row goes.
     */
    private suspend fun completeUpload(bookId: Long, expectedUploadId: String?, response: BookResponse): Result {
        // The row is read again because it may have been deleted or re-queued during the network
        // calls.
        val bookEntity = bookDao.getBookByLocalId(bookId)
        // The row was deleted or replaced while the upload ran.
        if (bookEntity == null || bookEntity.uploadId != expectedUploadId) {
            // This failure carries book_id but no error_message, unlike rejectUpload.
            return Result.failure(workDataOf("book_id" to bookId))
        }
        val existingBook = bookDao.getBookByExternalId(response.id)
        // Finding this same row means it is already bound to the server book, so it is only
        // updated below.
        if (existingBook != null && existingBook.bookId != bookId) {
            logcat { "Already exists in reader, local bookId=$bookId -> reader bookId=${existingBook.bookId}" }
            mergeInto(bookEntity, existingBook)
            // The output book_id is the surviving row, not the id the work was queued with.
            return Result.success(workDataOf("book_id" to existingBook.bookId, "progress" to 100))
        }
        bookEntity.updateWithResponse(bookDao, response)
        return Result.success(workDataOf("book_id" to bookId, "progress" to 100))
    }

    /**
     * Children move before the row is deleted. Highlights and bookmarks move unconditionally,
     * shelves only where they are missing, and the position only when it is newer.
     */
    private suspend fun mergeInto(bookEntity: BookEntity, existingBook: BookEntity) {
        for (highlight in bookHighlightDao.getBookHighlights(bookEntity.bookId).orEmpty()) {
            highlight.bookId = existingBook.bookId
            bookHighlightDao.update(highlight)
        }
        for (bookmark in bookBookmarkDao.getBookBookmarks(bookEntity.bookId).orEmpty()) {
            bookmark.bookId = existingBook.bookId
            bookBookmarkDao.update(bookmark)
        }
        // A position with null or zero percentage is ignored, so an unread copy never replaces
        // one. For example, 40% saved later than the existing row's position is copied under the
        // existing id.
        bookPositionDao.getBookPosition(bookEntity.bookId)?.takeIf { (it.percentage ?: 0.0) > 0.0 }?.let { position ->
            val existingPosition = bookPositionDao.getBookPosition(existingBook.bookId)
            if (existingPosition == null || existingPosition.updatedAt < position.updatedAt) {
                bookPositionDao.save(position.copy(bookId = existingBook.bookId))
            }
        }
        for (crossRef in bookshelfBookCrossRefDao.getBookshelfBooks(bookEntity.bookId).orEmpty()) {
            // Shelves that already hold the existing book are skipped, so no shelf gets the pair
            // twice.
            if (bookshelfBookCrossRefDao.getBookshelfBook(crossRef.bookshelfId, existingBook.bookId) == null) {
                bookshelfBookCrossRefDao.save(crossRef.copy(bookId = existingBook.bookId))
            }
        }
        // This clears all the old row's shelf links, including the ones skipped as duplicates.
        bookshelfBookCrossRefDao.deleteByBookId(bookEntity.bookId)
        bookDao.deleteByLocalId(bookEntity.bookId)
    }

    private suspend fun handleUploadFailure(
        bookId: Long,
        error: Exception,
        expectedUploadId: String?
    ): Result {
        // The server names a book it already holds with the code "upload_book_exists".
        val errorBody = (error as? HttpException)?.response()?.errorBody()?.string()
        // A body that is not a JSON object yields null instead of throwing.
        val errorJson = errorBody?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
        val code = errorJson?.get("code")?.takeIf { it.isJsonPrimitive }?.asString
        if (code == "upload_book_exists" && errorJson != null && errorJson.has("book")) {
            // The embedded book goes through completeUpload as if finalize had returned it, so the
            // row ends bound or merged and not errored.
            return completeUpload(bookId, expectedUploadId, Gson().fromJson(errorJson.get("book"), BookResponse::class.java))
        }
        if (errorJson == null) {
            // Only errors without a JSON body are reported: exceptions that are not HTTP errors,
            // including uploadFile's IOException, or HTTP errors with plain bodies.
            crashlyticsProvider.reportException(error)
        }
        // The server's message wins, then the exception's message, then a fixed text.
        val message = errorJson?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
            ?: error.message ?: "Unexpected error during upload"
        return rejectUpload(bookId, expectedUploadId, code, message)
    }

    private suspend fun rejectUpload(
        bookId: Long,
        expectedUploadId: String?,
        code: String?,
        message: String
    ): Result {
        val pendingUpload = bookDao.getBookByLocalId(bookId)
        // A row whose upload was replaced while this worker ran keeps the newer upload's state.
        if (pendingUpload != null && pendingUpload.uploadId == expectedUploadId) {
            pendingUpload.bookStatus = BookStatus.ERROR
            // A rejection without a server code is stored as "upload_rejected".
            pendingUpload.uploadStatusCode = code ?: "upload_rejected"
            pendingUpload.uploadStatusMessage = message
            bookDao.update(pendingUpload)
        }
        val data = workDataOf(
            "book_id" to bookId,
            "error_message" to message
        )
        return Result.failure(data)
    }

    private suspend fun uploadFile(
        filePath: String,
        formFields: Map<String, String>,
        fileName: String,
        uploadUrl: String,
        bookId: Long
    ) = withContext(Dispatchers.IO) {
        val file = File(filePath)
        val totalBytes = file.length()

        // With an unlimited buffer, trySend from the thread writing the body never blocks or
        // drops; the consumer below does the throttling.
        val progressChannel = Channel<UploadProgress>(Channel.UNLIMITED)
        // The consumer is a child of the withContext scope, so uploadFile cannot return while it
        // runs.
        val progressJob = launch {
            var lastPercent = -1
            var lastUpdateTime = 0L
            for (progress in progressChannel) {
                val now = System.currentTimeMillis()
                // Report only percentage changes, at most every 100 ms
                val shouldUpdate = progress.percent != lastPercent && now - lastUpdateTime >= 100L
                if (shouldUpdate) {
                    lastPercent = progress.percent
                    setProgress(
                        workDataOf(
                            "progress" to progress.percent,
                            "uploaded_bytes" to progress.uploadedBytes,
                            "total_bytes" to progress.totalBytes,
                            "book_id" to bookId
                        )
                    )
                    lastUpdateTime = now
                }
            }
        }

        try {
            val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for ((key, value) in formFields) {
                bodyBuilder.addFormDataPart(key, value)
            }
            val fileBody = ProgressRequestBody(
                file.asRequestBody("application/octet-stream".toMediaTypeOrNull()),
                totalBytes
            ) { uploadedBytes ->
                val percent = (100L * uploadedBytes / totalBytes).toInt().coerceIn(0, 100)
                progressChannel.trySend(UploadProgress(uploadedBytes, totalBytes, percent))
            }
            bodyBuilder.addFormDataPart("file", fileName, fileBody)
            val body = bodyBuilder.build()

            val clientBuilder = okHttpClient.newBuilder()
            clientBuilder.addInterceptor { chain -> chain.proceed(chain.request()) }
            // The derived client keeps the injected client's settings but allows two minutes for
            // writing the body; it is built anew for each upload.
            clientBuilder
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .build()
                .newCall(Request.Builder().url(uploadUrl).post(body).build())
                .execute()
                .use { response ->
                    if (!response.isSuccessful) {
                        // A non-2xx reply becomes an IOException whose text holds the status and
                        // body, and handleUploadFailure reports it to Crashlytics.
                        val errorBody = response.body?.string()
                        throw IOException("Upload failed: HTTP ${response.code} - $errorBody")
                    }
                }
        } finally {
            // Closing ends the consumer's loop, and join waits for its last setProgress on success
            // or failure; without close, join would never return.
            progressChannel.close()
            progressJob.join()
        }
    }
}
