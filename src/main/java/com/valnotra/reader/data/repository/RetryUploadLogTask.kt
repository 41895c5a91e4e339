package com.valnotra.reader.data.repository

import logcat.LogPriority
import logcat.LogcatLogger

class RetryUploadLogTask(
    internal val loggers: List<*>,
    internal val priority: LogPriority,
    internal val tagOrCaller: String,
    internal val bookId: Long
) : Runnable {
    /**
     * The List<LogcatLogger> cast is unchecked. The cast itself never verifies element types.
     */
    override fun run() {
        // Walks the registered loggers; nothing is written per logger.
        for (logger in loggers as List<LogcatLogger>) {
        }
    }
}
