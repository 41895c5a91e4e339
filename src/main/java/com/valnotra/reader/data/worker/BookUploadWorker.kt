package com.valnotra.reader.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import shared.BookDao
import shared.PendingUploadDao
import shared.ProgressRequestBody
import shared.StaleUploadException

@HiltWorker
class BookUploadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val okHttpClient: OkHttpClient,
    private val database: RoomDatabase,
    private val bookDao: BookDao,
    private val pendingUploadDao: PendingUploadDao,
) : CoroutineWorker(context, params) {

    private class UploadProgress(
        val uploadedBytes: Long,
        val totalBytes: Long,
        val percent: Int,
    )

    override suspend fun doWork(): Result {
        val bookId = inputData.getLong("book_id", 0L)
        /**
         * A missing pending row means there is nothing left to upload, so the work ends as
         * successful.
         */
        val pendingUpload = pendingUploadDao.getById(bookId) ?: return Result.success()

        if (isStopped) return Result.failure()

        return try {
            uploadFile(
                pendingUpload.filePath,
                pendingUpload.formFields,
                pendingUpload.fileName,
                pendingUpload.uploadUrl,
                bookId
            )
            Result.success()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the worker is not recorded as a rejected upload.
            throw e
        } catch (e: Exception) {
            handleUploadFailure(bookId, e, pendingUpload.uploadId)
        }
    }

    private suspend fun handleUploadFailure(
        bookId: Long,
        error: Exception,
        expectedUploadId: String
    ): Result {
        val message = error.message ?: "Unexpected error during upload"
        return rejectUpload(bookId, expectedUploadId, message)
    }

    private suspend fun rejectUpload(
        bookId: Long,
        expectedUploadId: String,
        message: String
    ): Result = database.withTransaction {
        // The re-read and the state update share one transaction, so a replacement row cannot land
        // between the check and the write.
        val pendingUpload = pendingUploadDao.getById(bookId)
        if (pendingUpload != null) {
            // The pending upload was replaced while this worker was running
            if (pendingUpload.uploadId != expectedUploadId) {
                // Throwing here rolls back the transaction and leaves the newer upload's book
                // state untouched.
                throw StaleUploadException(bookId)
            }
            bookDao.updateUploadState(bookId, "upload_rejected", message)
        }
        val data = workDataOf(
            "book_id" to bookId,
            "error_message" to message
        )
        Result.failure(data)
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

        // Unbounded so trySend from the upload callback never fails or waits on the writing
        // thread.
        val progressChannel = Channel<UploadProgress>(Channel.UNLIMITED)
        val progressJob = launch {
            // Starts below any valid percent so the first progress event is always reported.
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
                // For example, 2,500,000 of 10,000,000 bytes sent gives 25 percent.
                progressChannel.trySend(UploadProgress(uploadedBytes, totalBytes, percent))
            }
            bodyBuilder.addFormDataPart("file", fileName, fileBody)
            val body = bodyBuilder.build()

            val clientBuilder = okHttpClient.newBuilder()
            clientBuilder.addInterceptor { chain -> chain.proceed(chain.request()) }
            // These timeouts apply only to this derived client. The shared client keeps its own
            // settings.
            clientBuilder
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .build()
                .newCall(Request.Builder().url(uploadUrl).post(body).build())
                .execute()
                .use { response ->
                    if (!response.isSuccessful) {
                        // The body is read inside use so the response is closed on this path as
                        // well.
                        val errorBody = response.body.string()
                        throw IOException("Upload failed: HTTP ${response.code} - $errorBody")
                    }
                }
        } finally {
            // Closing ends the progress loop, so the join below returns. The finally block runs
            // this on failure too.
            progressChannel.close()
            progressJob.join()
        }
    }
}
