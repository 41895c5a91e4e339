/*
 * Writes "Server error" plus the exception's message to each supplied logger at the given priority
 * and tag. A null message is printed as the text null.
 */
package com.valnotra.reader.data.worker

import logcat.LogcatLogger
import logcat.LogPriority

class ParseServerErrorLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val parseError: Exception
) : Runnable {
    override fun run() {
        val message = "Server error ${parseError.message}"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
