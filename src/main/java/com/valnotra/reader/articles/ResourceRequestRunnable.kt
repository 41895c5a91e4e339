package com.valnotra.reader.articles

import android.webkit.WebResourceRequest
import common.LogLevel
import common.LogSink

/**
 * Holds one request and its sinks so the reporting can run on an executor.
 */
class ResourceRequestRunnable(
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
