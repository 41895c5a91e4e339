package com.valnotra.reader.data.repository

import com.valnotra.reader.data.model.book.BookEntity
import logcat.LogPriority
import logcat.LogcatLogger

class ExistingBookLogTask(
    internal val loggers: List<*>,
    internal val priority: LogPriority,
    internal val tagOrCaller: String,
    internal val existingBookByDigest: BookEntity
) : Runnable {
    /**
     * Reads bookId and drops the value. The List<LogcatLogger> cast is unchecked and never verifies
     * elements.
     */
    override fun run() {
        existingBookByDigest.bookId
        // Walks the registered loggers; nothing is written per logger.
        for (logger in loggers as List<LogcatLogger>) {
        }
    }
}
