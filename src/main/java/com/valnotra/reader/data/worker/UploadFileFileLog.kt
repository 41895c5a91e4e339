/*
 * Logs the file's name and its size in whole mebibytes to each supplied logger at one priority and
 * tag.
 */
package com.valnotra.reader.data.worker

import logcat.LogcatLogger
import logcat.LogPriority
import java.io.File

class UploadFileFileLog(
    private val loggers: List<LogcatLogger>,
    private val priority: LogPriority,
    private val tagOrCaller: String,
    private val file: File,
    private val totalBytes: Long
) : Runnable {
    override fun run() {
        // Integer division truncates, so 5,500,000 bytes gives 5371 and then 5. Any file under
        // 1048576 bytes prints 0MB.
        val message = "Uploading file: ${file.name} (${totalBytes / 1024 / 1024}MB)"
        for (logger in loggers) {
            logger.log(priority, tagOrCaller, message)
        }
    }
}
