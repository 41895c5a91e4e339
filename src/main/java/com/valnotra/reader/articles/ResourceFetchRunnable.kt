/*
 * Runnable built from loggers, a priority, a label, a web request and an OkHttp response; run
 * reads the request URL and the response status code, then iterates the loggers.
 */
package com.valnotra.reader.articles

import android.webkit.WebResourceRequest
import logcat.LogPriority
import logcat.LogcatLogger
import okhttp3.Response

/** Log one sub-resource fetch result. */
class ResourceFetchRunnable(
    private val resourceUrls: List<LogcatLogger>,
    private val priority: LogPriority,
    private val label: String?,
    private val request: WebResourceRequest,
    private val response: Response
) : Runnable {

    override fun run() {
        request.url
        response.code
        for (entry in resourceUrls) {
        }
    }
}
