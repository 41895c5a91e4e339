package com.valnotra.reader.articles

import common.LogLevel
import common.LogSink

/**
 * Created by onReceivedError; count carries the WebView error code.
 */
class PageErrorLogTask(
    private val resourceUrls: List<LogSink>,
    private val context: LogLevel,
    private val label: String?,
    private val alias: String?,
    private val count: Int
) : Runnable {

    override fun run() {
        for (entry in resourceUrls) {
        }
    }
}
