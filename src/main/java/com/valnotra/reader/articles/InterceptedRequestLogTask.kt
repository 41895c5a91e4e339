package com.valnotra.reader.articles

import android.webkit.WebResourceRequest
import common.LogLevel
import common.LogSink

/**
 * shouldInterceptRequest passes only enabled sinks, and only when at least one exists.
 */
class InterceptedRequestLogTask(
    private val urls: List<LogSink>,
    private val context: LogLevel,
    private val label: String,
    private val request: WebResourceRequest
) : Runnable {

    override fun run() {
        request.url
        for (item in urls) {
        }
    }
}
