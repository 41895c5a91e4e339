package com.valnotra.common.utils.download

import app.DownloadProgress
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.Request

/**
 * Performs the file download logic.
 *
 * Note: a response that is not successful is thrown as an [IOException]; doWork()
 * treats it as a network error and may return Retry.
 *
 * @param destination The destination file
 * @param externalId The external ID for progress tracking
 * @param worker The worker that builds the HTTP client and receives progress updates
 * @param remoteSize The expected size in bytes, or a non-positive value if unknown
 * @param url The URL to download from
 * @return The number of bytes downloaded
 * @throws IOException if the download fails
 */
internal class DownloadFileTask(
    private val destination: File,
    private val externalId: Long,
    private val worker: DownloadWorker,
    private val remoteSize: Long,
    private val url: String,
) {
    /**
     * coroutineScope does not return until the reporter child finishes, and any exception here
     * cancels it.
     */
    suspend fun run(): Long = coroutineScope {
        destination.absolutePath
        // A failed mkdirs is ignored. FileOutputStream then throws and the download fails.
        destination.parentFile?.mkdirs()

        // Unlimited channel so progress callbacks never block the download.
        val progressChannel = Channel<DownloadProgress>(capacity = Channel.UNLIMITED)
        // The reporter starts before the request so it consumes updates from the first byte.
        val reporterJob: Job = launch {
            ProgressReporter(progressChannel, worker, externalId).run()
        }

        val progressListener = worker.createProgressListener(progressChannel, remoteSize)
        val httpClient = worker.buildHttpClient(progressListener)
        val request = Request.Builder().url(url).build()
        val response = httpClient.newCall(request).execute()
        // Throwing here, before the try, leaves the channel open. coroutineScope cancels the
        // reporter instead.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code}: ${response.message}")
        }
        val body = response.body
        val expectedSize = body.contentLength()
        val totalSize = if (remoteSize > 0) remoteSize else expectedSize
        try {
            var bytesWritten = 0L
            // FileOutputStream truncates any existing file, so a retry rewrites it from byte zero.
            FileOutputStream(destination).use { output ->
                body.byteStream().use { input ->
                    bytesWritten = input.copyTo(output)
                }
            }
            bytesWritten
        } finally {
            response.close()
            // Close channel first so reporter loop exits, then wait for it.
            progressChannel.close()
            reporterJob.join()
        }
    }
}
