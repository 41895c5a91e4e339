/*
 * Logs a completed upload with the externalId of the finalized book to each supplied logger at one
 * priority and tag. The value is read only when run executes, not when the object is built.
 */
package com.valnotra.reader.data.worker

import com.valnotra.reader.domain.model.book.Book
import logcat.LogcatLogger
import logcat.LogPriority

class UploadDoWorkExternalIdLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val bookId: Long,
    private val finalizedBook: Book
) : Runnable {
    override fun run() {
        val message = "Upload complete, externalId=${finalizedBook.externalId}"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
