/*
 * Writes a fixed notice to each supplied logger at one priority and tag. The notice says the
 * upload hit an already-exists case and that the book will now be fetched.
 */
package com.valnotra.reader.data.worker

import logcat.LogcatLogger
import logcat.LogPriority

class AlreadyExistsUploadLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val uploadingBookId: Long
) : Runnable {
    override fun run() {
        val message = "AlreadyExistsException upload type, fetching book"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
