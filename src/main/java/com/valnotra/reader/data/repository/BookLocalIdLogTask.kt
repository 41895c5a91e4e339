/*
 * A Runnable that, when run, reads the book's localId, discards it, and then iterates the loggers
 * list after casting it to List<LogcatLogger>.
 */
package com.valnotra.reader.data.repository

import com.valnotra.reader.domain.model.book.Book
import logcat.LogPriority
import logcat.LogcatLogger

class BookLocalIdLogTask(
    internal val loggers: List<*>,
    internal val priority: LogPriority,
    internal val tagOrCaller: String,
    internal val book: Book
) : Runnable {
    override fun run() {
        book.localId
        // Walks the registered loggers; nothing is written per logger.
        for (logger in loggers as List<LogcatLogger>) {
        }
    }
}
