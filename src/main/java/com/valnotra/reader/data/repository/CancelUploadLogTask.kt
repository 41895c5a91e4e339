package com.valnotra.reader.data.repository

import common.LogPriority
import common.Logger

class CancelUploadLogTask(
    internal val loggers: List<*>,
    internal val priority: LogPriority,
    internal val tagOrCaller: String,
    internal val bookId: Long
) : Runnable {
    /**
     * The List<Logger> cast is unchecked. The cast itself never verifies element types.
     */
    override fun run() {
        // Walks the registered loggers; nothing is written per logger.
        for (logger in loggers as List<Logger>) {
        }
    }
}
