/*
 * Logs the HTTP status code and reason message of a response to each supplied logger at one
 * priority and tag. The response body is never read or consumed.
 */
package com.valnotra.reader.data.worker

import logcat.LogcatLogger
import logcat.LogPriority
import okhttp3.Response

class UploadResponseLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val response: Response
) : Runnable {
    override fun run() {
        val message = "Upload response: ${response.code} ${response.message}"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
