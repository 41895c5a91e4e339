package com.valnotra.reader.data.worker

import com.valnotra.reader.data.model.book.BookEntity
import o.LogListener
import o.LogPriority

class UploadDoWorkPathLog(
    private val loggers: List<LogListener>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val bookId: Long,
    private val bookEntity: BookEntity
) : Runnable {
    override fun run() {
        // The message is built inside run, so formatting happens on whichever thread executes this
        // task.
        val message = "Uploading book from path=${bookEntity.path}, bookId=$bookId"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
