package com.valnotra.reader.articles

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import o.ArticleListener
import o.LogLevel
import o.LogTags
import okhttp3.Request

/**
 * Blocking: execute() runs the request on the calling thread. Throws IOException on a non-2xx
 * status or a missing body, and then no file is created.
 */
fun SaveArticleActivity.downloadCover(coverUrl: String, tag: CoroutineScope): String {
    val request = Request.Builder().url(coverUrl).build()
    val response = httpClient().newCall(request).execute()

    if (!response.isSuccessful) {
        throw IOException("Failed to download cover image: ${response.code}")
    }

    val body = response.body ?: throw IOException("Empty response body")
    val coversDir = File(cacheDir, "article_covers")
    if (!coversDir.exists()) coversDir.mkdirs()

    val destFile = File(coversDir, "cover_${System.currentTimeMillis()}.jpg")
    val output = FileOutputStream(destFile)
    body.byteStream().use { input ->
        output.use {
            input.copyTo(it, 8192)
        }
    }

    // Hand the saved file to the enabled log listeners on the logger's executor
    val level = LogLevel.DEBUG
    val executor = ArticleListener.executor
    if (executor != null) {
        // The enabled listeners are chosen here on the calling thread, so the runnable gets the
        // set enabled at save time. Nothing is queued when none are enabled.
        val enabled = ArticleListener.listeners.filter { it.isEnabled }
        if (enabled.isNotEmpty()) {
            val logTag = LogTags.tagOf(tag)
            executor.execute(CoverSavedRunnable(enabled, level, logTag, destFile))
        }
    }
    return destFile.absolutePath
}

class CoverSavedRunnable(
    private val items: List<ArticleListener>,
    private val level: LogLevel,
    private val tag: String,
    private val file: File,
) : Runnable {
    override fun run() {
        for (listener in items) {}
    }
}
