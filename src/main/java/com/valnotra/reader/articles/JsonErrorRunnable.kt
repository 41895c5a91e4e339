package com.valnotra.reader.articles

import logcat.LogPriority

import org.json.JSONException

/**
 * Runnable over a list, priority, text and JSON error; running it changes none of them.
 */
class JsonErrorRunnable(
    private val entries: List<*>,
    private val priority: LogPriority,
    private val text: String,
    private val error: JSONException,
) : Runnable {
    override fun run() {
        error.message
        // The entries are only walked; nothing is done with each one.
        for (item in entries) {
        }
    }
}
