package com.valnotra.reader.data.repository

import com.valnotra.reader.domain.model.book.Book
import logcat.LogPriority
import logcat.LogcatLogger

class BookPathLogTask(
    internal val loggers: List<*>,
    internal val priority: LogPriority,
    internal val tagOrCaller: String,
    internal val bookDigest: String,
    internal val book: Book
) : Runnable {
    /**
     * The cast of loggers to List<LogcatLogger> is unchecked and does not verify element types.
     */
    override fun run() {
        // Reads book.path and discards the result.
        book.path
        // Walks the registered loggers; nothing is written per logger.
        for (logger in loggers as List<LogcatLogger>) {
        }
    }
}
