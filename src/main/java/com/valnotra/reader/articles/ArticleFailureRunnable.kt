package com.valnotra.reader.articles

import o.ArticleListener
import o.LogLevel

/**
 * Uses the listener list as passed in and does not re-check enabled state.
 */
class ArticleFailureRunnable(
    private val items: List<ArticleListener>,
    private val level: LogLevel,
    private val tag: String,
    private val error: Exception,
) : Runnable {
    override fun run() {
        error.message
        for (listener in items) {}
    }
}
