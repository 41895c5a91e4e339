/*
 * Intercepts each call on a client and logs its request before sending and its response once it
 * returns. Each message is queued as a Runnable on LogListener.executor, tagged from the wrapped
 * client builder.
 */
package com.valnotra.reader.data.worker

import o.LogListener
import logcat.LogPriority
import o.LogTags
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class BookUploadWorkerUploadFile2Interceptor(
    private val thisApply: OkHttpClient.Builder
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A missing body gives -1, and OkHttp also returns -1 when a body's length is unknown.
        val contentLength = request.body?.contentLength() ?: -1L

        val requestPriority = LogPriority.DEBUG
        // Logging is skipped when no executor is set or when no logger is currently loggable.
        LogListener.executor?.let { executor ->
            val loggers = LogListener.loggers.filter { it.isLoggable() }
            if (loggers.isNotEmpty()) {
                val tag = LogTags.tagOf(thisApply)
                executor.execute(UploadRequestLog(loggers, requestPriority, tag, request, contentLength))
            }
        }

        // If proceed throws, the exception reaches the caller and no response line is logged.
        val response = chain.proceed(request)

        val responsePriority = LogPriority.DEBUG
        LogListener.executor?.let { executor ->
            val loggers = LogListener.loggers.filter { it.isLoggable() }
            if (loggers.isNotEmpty()) {
                val tag = LogTags.tagOf(thisApply)
                executor.execute(UploadResponseLog(loggers, responsePriority, tag, response))
            }
        }

        return response
    }
}
