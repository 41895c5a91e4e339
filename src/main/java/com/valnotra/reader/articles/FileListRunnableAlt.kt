package com.valnotra.reader.articles

import java.io.File

import logcat.LogPriority

/**
 * Runnable over a list, priority, text and file; running it changes none of them.
 */
class FileListRunnableAlt(
    private val entries: List<*>,
    private val priority: LogPriority,
    private val text: String,
    private val file: File,
) : Runnable {
    override fun run() {
        file.absolutePath
        // The entries are only walked; nothing is done with each one.
        for (item in entries) {
        }
    }
}
