package com.valnotra.reader.articles

import android.webkit.WebResourceRequest
import common.LogLevel
import common.LogSink

/**
 * Same shape as ResourceRequestRunnable; the LogLevel passed in sets the severity.
 */
class ResourceRequestTraceRunnable(
    private val resourceUrls: List<LogSink>,
    private val context: LogLevel,
    private val label: String?,
    private val request: WebResourceRequest
) : Runnable {

    override fun run() {
        request.url
        for (entry in resourceUrls) {
        }
    }
}
