package com.valnotra.reader.articles

import android.webkit.WebResourceRequest

import logcat.LogPriority

/**
 * Runnable over a list, priority, text, request and error; running it reads the URL and message but
 * changes nothing.
 */
class ArticleRequestErrorRunnable(
    private val entries: List<*>,
    private val priority: LogPriority,
    private val text: String,
    private val request: WebResourceRequest,
    private val error: Exception,
) : Runnable {
    override fun run() {
        request.url
        error.message
        // The entries are only walked; nothing is done with each one.
        for (item in entries) {
        }
    }
}
