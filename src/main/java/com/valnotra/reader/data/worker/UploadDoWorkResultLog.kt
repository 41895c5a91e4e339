/*
 * Logs the reader bookId returned by an upload call to each supplied logger at one priority and
 * tag. A null result is printed as the text null.
 */
package com.valnotra.reader.data.worker

import logcat.LogcatLogger
import logcat.LogPriority

class UploadDoWorkResultLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val bookId: Long,
    private val resultBookId: Long?
) : Runnable {
    override fun run() {
        val message = "uploadBook() result: reader bookId=$resultBookId"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
