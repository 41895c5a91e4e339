/*
 * Logs the request's method and URL together with contentLength to each supplied logger at one
 * priority and tag. When the interceptor finds no body or an unknown length, the logged size is
 * -1.
 */
package com.valnotra.reader.data.worker

import logcat.LogcatLogger
import logcat.LogPriority
import okhttp3.Request

class UploadRequestLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val request: Request,
    private val contentLength: Long
) : Runnable {
    override fun run() {
        val message = "Uploading file to: ${request.method} ${request.url} contentLength=$contentLength"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
