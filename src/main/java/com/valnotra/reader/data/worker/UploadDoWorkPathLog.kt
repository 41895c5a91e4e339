/*
 * Logs the stored path of the book entity together with bookId to each supplied logger at the
 * given priority and tag. The path is read from the entity only when run executes.
 */
package com.valnotra.reader.data.worker

import com.valnotra.reader.data.model.book.BookEntity
import logcat.LogcatLogger
import logcat.LogPriority

class UploadDoWorkPathLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val bookId: Long,
    private val bookEntity: BookEntity
) : Runnable {
    override fun run() {
        val message = "Uploading book from path=${bookEntity.path}, bookId=$bookId"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
