/*
 * Builds one message for every supplied logger at the given priority and tag. The message records
 * that the local book being uploaded maps to an existing reader record, showing the local id and
 * the existing entity's bookId.
 */
package com.valnotra.reader.data.worker

import com.valnotra.reader.data.model.book.BookEntity
import logcat.LogcatLogger
import logcat.LogPriority

class AlreadyExistsBookIdLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val uploadingBookId: Long,
    private val existingBook: BookEntity
) : Runnable {
    override fun run() {
        val message = "Already exists in reader, local bookId=$uploadingBookId -> reader bookId=${existingBook.bookId}"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
