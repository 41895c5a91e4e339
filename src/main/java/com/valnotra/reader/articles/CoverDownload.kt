/*
 * Downloads an article cover with the activity's OkHttp client and writes it into an
 * article_covers folder under the cache directory. It returns the absolute path of the new file.
 * It also declares a Runnable that holds loggers, a priority, a tag and a file.
 */
package com.valnotra.reader.articles

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.LogcatLogger
import logcat.logcat
import okhttp3.Request

fun SaveArticleActivity.downloadCover(coverUrl: String, tag: CoroutineScope): String {
    val request = Request.Builder().url(coverUrl).build()
    // execute() is synchronous, so this blocks the calling thread until the response arrives.
    val response = httpClient.newCall(request).execute()

    // Non-2xx responses are closed before throwing, so the connection is released and nothing is
    // written to disk.
    if (!response.isSuccessful) {
        response.close()
        throw IOException("Failed to download cover image: ${response.code}")
    }

    val body = response.body ?: run {
        response.close()
        throw IOException("Empty response body")
    }
    val coversDir = File(cacheDir, "article_covers")
    if (!coversDir.exists()) coversDir.mkdirs()

    val destFile = File(coversDir, "cover_${System.currentTimeMillis()}.jpg")
    val output = FileOutputStream(destFile)
    // use closes both the input stream and the file stream, even when copying throws.
    body.byteStream().use { input ->
        output.use {
            input.copyTo(it, 8192)
        }
    }

    // The logcat tag is derived from the CoroutineScope receiver, not from the activity.
    tag.logcat(LogPriority.DEBUG) { "Cover saved to ${destFile.absolutePath}" }
    return destFile.absolutePath
}

class CoverSavedRunnable(
    private val items: List<LogcatLogger>,
    private val level: LogPriority,
    private val tag: String,
    private val file: File,
) : Runnable {
    override fun run() {
        for (listener in items) {}
    }
}
