package com.valnotra.reader.data.worker

import o.LogListener
import o.LogPriority

class ParseServerErrorLog(
    private val loggers: List<LogListener>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val parseError: Exception
) : Runnable {
    override fun run() {
        // A null message from parseError is rendered as the literal text null in the output.
        val message = "Server error ${parseError.message}"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
