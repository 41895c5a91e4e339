/*
 * Runnable that holds a list of logcat loggers, a log priority, a tag and an exception, all fixed
 * at construction.
 */
package com.valnotra.reader.articles

import logcat.LogcatLogger
import logcat.LogPriority

class ArticleFailureRunnable(
    private val items: List<LogcatLogger>,
    private val level: LogPriority,
    private val tag: String,
    private val error: Exception,
) : Runnable {
    override fun run() {
        error.message
        for (listener in items) {}
    }
}
