/*
 * Runnable built from loggers, a priority, a label and a web request; run reads the request URL,
 * then iterates the logger list.
 */
package com.valnotra.reader.articles

import android.webkit.WebResourceRequest
import logcat.LogPriority
import logcat.LogcatLogger

class InterceptedRequestLogTask(
    private val urls: List<LogcatLogger>,
    private val priority: LogPriority,
    private val label: String,
    private val request: WebResourceRequest
) : Runnable {

    override fun run() {
        request.url
        for (item in urls) {
        }
    }
}
