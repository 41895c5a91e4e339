/*
 * Downloads one file described by the work input data into a local path, running as a foreground
 * WorkManager job. doWork reads and checks the input, promotes the worker with getForegroundInfo's
 * notification, then calls downloadFile. downloadFile streams the HTTP body to disk through a
 * per-call OkHttp client whose network interceptor wraps the body so that byte counts reach
 * ProgressListener. The listener pushes DownloadProgress values into a channel, which a coroutine
 * drains to publish throttled WorkManager progress. Failures become retry or failure results
 * tagged with a DownloadFailureReason name.
 */
package com.valnotra.common.utils.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import o.ProgressResponseBody
import com.valnotra.android.reader.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

internal class DownloadWorker(
    private val context: Context,
    params: WorkerParameters,
    private val okHttpClient: OkHttpClient,
    private val crashlyticsProvider: CrashlyticsProvider
) : CoroutineWorker(context, params) {

    /**
     * Creates the low-importance channel on every call, which is harmless when it already exists,
     * and builds an ongoing notification with id 1002; from Android Q on it also declares the
     * data-sync foreground service type.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channelId = "book_download"
        val channelName = context.getString(R.string.download_notification_channel_name)
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getString(R.string.download_notification_title))
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setOngoing(true)
            .build()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                1002,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(1002, notification)
        }
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // If promotion to foreground throws, the error is reported and the download still runs
            // as ordinary background work.
            setForeground(getForegroundInfo())
        } catch (e: Exception) {
            crashlyticsProvider.reportException(e)
        }

        val url = inputData.getString("url")
        val destinationPath = inputData.getString("destination_path")
        val externalId = inputData.getLong("external_id", -1L)
        val title = inputData.getString("title")
        // A remote_size of -1 or 0 makes ProgressListener fall back to the response's content
        // length.
        val remoteSize = inputData.getLong("remote_size", -1L)

        if (url == null || destinationPath == null || externalId == -1L) {
            return@withContext Result.failure(workDataOf("error_message" to "Missing required parameters", "error_type" to DownloadFailureReason.UNKNOWN.name))
        }

        try {
            downloadFile(
                url = url,
                file = File(destinationPath),
                externalId = externalId,
                remoteSize = remoteSize
            )
            return@withContext Result.success(workDataOf("external_id" to externalId, "progress" to 100, "destination_path" to destinationPath))
        } catch (e: Exception) {
            // Every IOException, including an HTTP error status thrown by downloadFile, maps to
            // NETWORK_ERROR; anything else is UNKNOWN and fails at once.
            val reason = when (e) {
                is IOException -> DownloadFailureReason.NETWORK_ERROR
                is SocketTimeoutException -> DownloadFailureReason.NETWORK_ERROR
                else -> DownloadFailureReason.UNKNOWN
            }

            // runAttemptCount starts at 0, so runs 0, 1 and 2 retry on a network error and the
            // fourth run, with count 3, returns failure.
            if (runAttemptCount < 3 && reason == DownloadFailureReason.NETWORK_ERROR) {
                return@withContext Result.retry()
            }

            return@withContext Result.failure(workDataOf("error_message" to (e.message ?: "Unknown error"), "error_type" to reason.name, "external_id" to externalId))
        }
    }

    private suspend fun downloadFile(
        url: String,
        file: File,
        externalId: Long,
        remoteSize: Long
    ): Long = coroutineScope {
        file.parentFile?.mkdirs()
        // The channel is unlimited, so trySend from the non-suspending listener does not fail
        // while the channel is open.
        val progressChannel = Channel<DownloadProgress>(Channel.UNLIMITED)
        val progressJob = launch {
            var lastProgress = -1
            var lastUpdateTime = 0L
            for (progressData in progressChannel) {
                val currentTime = System.currentTimeMillis()
                // An update is published only when the percent has changed and at least 100 ms
                // have passed since the last published one; other updates are dropped, not
                // delayed.
                if (progressData.percent != lastProgress && currentTime - lastUpdateTime >= 100) {
                    lastProgress = progressData.percent
                    setProgress(
                        workDataOf(
                            "progress" to progressData.percent,
                            "downloaded_bytes" to progressData.bytesRead,
                            "total_bytes" to progressData.totalBytes,
                            "external_id" to externalId
                        )
                    )
                    lastUpdateTime = currentTime
                }
            }
        }
        val progressListener = ProgressListener(remoteSize, progressChannel)
        val builder = okHttpClient.newBuilder()
        // Only this copied builder is changed; the injected okHttpClient keeps its own
        // interceptors.
        builder.interceptors().removeAll { it is HttpLoggingInterceptor }
        val client = builder
            .addInterceptor(LoggingInterceptor())
            .addNetworkInterceptor(ProgressInterceptor(progressListener))
            .build()
        val response = client.newCall(Request.Builder().url(url).build()).execute()

        // A non-2xx status closes the response and throws an IOException, so, for example, a 404
        // is retried like a network error.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code}: ${response.message}")
        }
        val body = response.body ?: throw IOException("Empty response body")
        try {
            // The result of copyTo, the number of bytes written, becomes the function's Long
            // result.
            FileOutputStream(file).use { output -> body.byteStream().use { input -> input.copyTo(output, 8192) } }
        } finally {
            response.close()
            // Closing the channel ends the for loop in progressJob, and join waits for any pending
            // setProgress before the function returns or rethrows.
            progressChannel.close()
            progressJob.join()
        }
    }

    private class ProgressListener(
        private val remoteSize: Long,
        private val channel: Channel<DownloadProgress>
    ) : ProgressResponseBody.ProgressListener {

        override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
            // The caller-supplied size wins over contentLength; for example, 512 bytes read of a
            // remote size of 2048 gives 25, and the result is clamped to 0..100 if bytesRead
            // exceeds the total.
            val total = if (remoteSize > 0L) remoteSize else contentLength
            val progress = if (total > 0L) ((bytesRead * 100) / total).toInt().coerceIn(0, 100) else 0
            channel.trySend(DownloadProgress(bytesRead, total, progress, done))
        }
    }

    private class ProgressInterceptor(private val listener: ProgressListener) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            // Runs as a network interceptor, so the wrapped body is the one the download loop
            // reads from.
            return originalResponse.newBuilder().body(ProgressResponseBody(originalResponse.body!!, listener)).build()
        }
    }

    private class LoggingInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response = chain.proceed(request)
            return response
        }
    }

    companion object {

        private const val TAG = "DownloadWorker"
    }
}
