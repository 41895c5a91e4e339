/*
 * Writes a fixed line naming bookId and the single-request upload path to every supplied logger,
 * at the given priority and tag.
 */
package com.valnotra.reader.data.worker

import logcat.LogcatLogger
import logcat.LogPriority

class UploadFileBookIdLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val bookId: Long
) : Runnable {
    override fun run() {
        val message = "Using Retrofit single-request upload for bookId=$bookId"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
