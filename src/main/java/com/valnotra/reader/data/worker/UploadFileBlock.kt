/*
 * Uploads a local file to a URL as a multipart POST, with the given form fields plus a "file"
 * part, while publishing progress to the worker. A wrapped request body reports bytes written.
 * Each report becomes a ProgressUpdate pushed into an unbounded channel, and a coroutine launched
 * in the caller's scope drains it into throttled setProgress calls. The request runs on a copy of
 * the worker's OkHttp client with its own timeouts. Whether the upload succeeds or throws, the
 * channel is closed and the draining coroutine joined before invoke returns.
 */
package com.valnotra.reader.data.worker

import androidx.work.workDataOf
import com.valnotra.reader.data.worker.BookUploadWorker.ProgressUpdate
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import logcat.logcat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Uploads a file as multipart form data, reporting progress to the worker through a channel.
 */
internal class UploadFileBlock(
    private val filePath: String,
    private val uploadParams: Map<String, String>,
    private val worker: BookUploadWorker,
    private val url: String,
    private val bookId: Long,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val file = File(filePath)
        val totalBytes = file.length()
        scope.logcat { "Uploading ${file.name} ($totalBytes bytes)" }
        // Unlimited capacity means trySend from the body-writing callback never fails for lack of
        // space and never blocks the upload.
        val progressChannel = Channel<ProgressUpdate>(Channel.UNLIMITED)

        // Forwards progress to WorkManager at most once per 100 ms and only when the percentage changes
        val progressJob = scope.launch {
            // Starting at -1 and 0 lets the first update through, since any real percentage
            // differs and the elapsed time far exceeds 100 ms.
            var lastProgress = -1
            var lastTimestamp = 0L
            for (update in progressChannel) {
                val now = System.currentTimeMillis()
                if (update.progress != lastProgress && (now - lastTimestamp) >= 100L) {
                    lastProgress = update.progress
                    lastTimestamp = now
                    worker.setProgress(workDataOf(
                        "progress" to update.progress,
                        "uploaded_bytes" to update.bytesWritten,
                        "total_bytes" to update.totalBytes,
                        "book_id" to bookId,
                    ))
                    logcat { "Upload progress for book $bookId: ${update.progress}%" }
                }
            }
        }

        try {
            val multipartBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)

            for ((key, value) in uploadParams) {
                multipartBuilder.addFormDataPart(key, value)
            }

            val fileBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            val progressRequestBody = ProgressRequestBody(fileBody, totalBytes) { bytesWritten ->
                val progress = (100L * bytesWritten / totalBytes).toInt().coerceIn(0, 100)
                progressChannel.trySend(ProgressUpdate(bytesWritten, totalBytes, progress))
            }
            multipartBuilder.addFormDataPart("file", file.name, progressRequestBody)

            val requestBody = multipartBuilder.build()

            val uploadClient = worker.okHttpClient.newBuilder()
                .apply {
                    // The copied builder's interceptor list is edited in place, so the shared
                    // client keeps its logging interceptor while this upload client drops it.
                    interceptors().removeAll { it is HttpLoggingInterceptor }
                    addInterceptor(UploadInterceptor(this))
                }
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build()

            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()

            // The call blocks the current thread; a non-2xx response becomes an IOException
            // carrying the status code and response body text.
            uploadClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("Upload failed: HTTP ${response.code} - ${response.body?.string()}")
                }
            }

            scope.logcat { "Upload finished for book $bookId" }
        } finally {
            // Closing ends the collector's for loop, so join returns; without the close, join
            // would wait forever, on failure as well as success.
            progressChannel.close()
            progressJob.join()
        }
    }

}
