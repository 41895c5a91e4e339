/*
 * Reports a failed upload to each supplied logger at the given priority and tag, using the error's
 * message. The message is printed as null when the error has none.
 */
package com.valnotra.reader.data.worker

import logcat.LogcatLogger
import logcat.LogPriority

class UploadDoWorkErrorLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val bookId: Long,
    private val error: Exception
) : Runnable {
    override fun run() {
        val message = "Upload FAILED: ${error.message}"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
