/*
 * Tells each supplied logger, at one priority and tag, that a rename failed and that a copy
 * fallback is being tried for destPath. It does no file work itself.
 */
package com.valnotra.reader.data.worker

import logcat.LogcatLogger
import logcat.LogPriority

class RenameBookFileLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val destPath: String
) : Runnable {
    override fun run() {
        val message = "Rename failed, trying copy fallback: $destPath"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
