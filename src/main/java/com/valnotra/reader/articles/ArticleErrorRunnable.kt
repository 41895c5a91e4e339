package com.valnotra.reader.articles

import logcat.LogPriority

/**
 * Runnable over a list, priority, text and error; running it changes none of them.
 */
class ArticleErrorRunnable(
    private val entries: List<*>,
    private val priority: LogPriority,
    private val text: String,
    private val error: Exception,
) : Runnable {
    override fun run() {
        error.message
        // The entries are only walked; nothing is done with each one.
        for (item in entries) {
        }
    }
}
