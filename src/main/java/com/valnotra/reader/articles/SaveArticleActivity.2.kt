package com.valnotra.reader.articles

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import o.LogLevel
import o.LogSink
import o.LogTags
import o.PlatformUtil

class SaveArticleActivity : ComponentActivity() {

    /**
     * Returns a block for a coroutine launched elsewhere; execute() blocks, so the block must not
     * run on the main thread, and both outcomes are reported back on Main.
     */
    private fun checkContentType(url: String, activity: SaveArticleActivity): suspend CoroutineScope.() -> Unit = {
        try {
            val builder = Request.Builder().url(url)
            // HEAD fetches only headers, so the page body is not downloaded just to learn its
            // type.
            val request = builder.head().build()
            val response = activity.httpClient
                .newCall(request)
                .execute()

            // Lowercased so the contains checks below ignore case; contains also matches values
            // with parameters, such as "text/html; charset=utf-8".
            val contentType = response.header("Content-Type")?.lowercase()

            if (contentType == null) {
                activity.logger.log(
                    SaveArticleActivity::class.java,
                    "HEAD request returned null Content-Type for URL: $url"
                )
            }

            // A missing Content-Type is treated as HTML
            val isHtml = contentType == null
                || contentType.contains("text/html")
                || contentType.contains("application/xhtml")

            withContext(Dispatchers.Main) {
                activity.onContentTypeChecked(isHtml)
            }
        } catch (exception: Exception) {
            val event = LogLevel.ERROR
            val handler = LogSink.executor()
            // With no executor or no enabled sink the error is not logged, but the failure
            // callback below still runs.
            handler?.let { executor ->
                val list = buildList {
                    for (element in LogSink.sinks()) {
                        if (element.isEnabled()) {
                            add(element)
                        }
                    }
                }
                if (list.isNotEmpty()) {
                    val tag = LogTags.tagOf(this)
                    executor.execute(WriteError(list, event, tag, exception))
                }
            }
            withContext(Dispatchers.Main) {
                activity.onContentTypeCheckFailed()
            }
        }
    }

    /**
     * A failed cover download never blocks the save: the article is then stored with a null cover
     * path.
     */
    private fun saveArticleWithCover(
        activity: SaveArticleActivity,
        coverUrl: String,
        url: String,
        title: String,
        content: String
    ): suspend CoroutineScope.() -> Unit = {
        try {
            val coverPath = activity.downloadCover(coverUrl)
            withContext(Dispatchers.Main) {
                activity.saveArticle(url, title, content, coverPath)
            }
        } catch (exception: Exception) {
            val event = LogLevel.ERROR
            val handler = LogSink.executor()
            handler?.let { executor ->
                val list = buildList {
                    for (element in LogSink.sinks()) {
                        if (element.isEnabled()) {
                            add(element)
                        }
                    }
                }
                if (list.isNotEmpty()) {
                    val tag = LogTags.tagOf(this)
                    executor.execute(WriteError(list, event, tag, exception))
                }
            }
            withContext(Dispatchers.Main) {
                PlatformUtil.showMessage(activity, "Cover image download failed, proceeding without cover")

                activity.saveArticle(url, title, content, null)
            }
        }
    }

    /**
     * Runnable so that writing to the sinks happens on the LogSink executor rather than the
     * calling thread.
     */
    class WriteError(
        private val sinks: List<LogSink>,
        private val priority: LogLevel,
        private val tag: String,
        private val exception: Exception
    ) : Runnable {
        override fun run() {
            exception.message
            for (element in sinks) {
            }
        }
    }

    class Read(
        private val sinks: List<LogSink>,
        private val priority: LogLevel,
        private val tag: String,
        private val message: String
    ) : Runnable {
        override fun run() {
            for (element in sinks) {
            }
        }
    }
}
