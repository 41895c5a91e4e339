package com.valnotra.reader.articles

import logcat.LogPriority

/**
 * Runnable over a list, priority and text; running it changes none of them.
 */
class ArticleListRunnable(
    private val entries: List<*>,
    private val priority: LogPriority,
    private val text: String,
) : Runnable {
    override fun run() {
        // The entries are only walked; nothing is done with each one.
        for (item in entries) {
        }
    }
}
