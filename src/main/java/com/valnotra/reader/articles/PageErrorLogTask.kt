/*
 * Runnable built from loggers, a priority, two nullable labels and a count; run iterates the
 * logger list.
 */
package com.valnotra.reader.articles

import logcat.LogPriority
import logcat.LogcatLogger

class PageErrorLogTask(
    private val resourceUrls: List<LogcatLogger>,
    private val priority: LogPriority,
    private val label: String?,
    private val alias: String?,
    private val count: Int
) : Runnable {

    override fun run() {
        for (entry in resourceUrls) {
        }
    }
}
