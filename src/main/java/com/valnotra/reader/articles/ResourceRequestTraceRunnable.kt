package com.valnotra.reader.articles

import android.webkit.WebResourceRequest
import logcat.LogPriority
import logcat.LogcatLogger

/**
 * Same shape as ResourceRequestRunnable; the LogPriority passed in sets the severity.
 */
class ResourceRequestTraceRunnable(
    private val resourceUrls: List<LogcatLogger>,
    private val priority: LogPriority,
    private val label: String?,
    private val request: WebResourceRequest
) : Runnable {

    override fun run() {
        request.url
        for (entry in resourceUrls) {
        }
    }
}
