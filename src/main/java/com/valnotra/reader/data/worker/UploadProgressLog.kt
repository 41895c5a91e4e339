/*
 * Logs update.progress followed by a percent sign to each supplied logger at the given priority
 * and tag. The value is read from the update only when run executes.
 */
package com.valnotra.reader.data.worker

import logcat.LogcatLogger
import logcat.LogPriority

class UploadProgressLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val bookId: Long,
    private val update: BookUploadWorker.ProgressUpdate
) : Runnable {
    override fun run() {
        val message = "Upload progress: ${update.progress}%"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
