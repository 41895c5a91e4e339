/*
 * Checks, under Robolectric, that EpubWebView loads a chapter from a local URI and that its web
 * view client serves that chapter from the book itself. The test binds CrashlyticsProvider to an
 * object whose methods all do nothing, next to readerEpubModule, then builds a one-column
 * page-mode state and loads the first spine item. It reads back the URL the shadow recorded and
 * passes that URL to the view's own client, as the engine would. It then checks the HTML and the
 * 404 answer for an unknown path. Koin is stopped after each test, so one test's definitions do
 * not carry into the next.
 */
package com.valnotra.reader.epub.core

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.common.model.TtsMode
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.epub.core.utils.UtilsKt
import com.valnotra.reader.epub.di.readerEpubModule
import o.ThemeConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chapter of a small EPUB loaded into EpubWebView is served to it from the book with the reader scripts. */
@RunWith(RobolectricTestRunner::class)
class EpubWebViewTest {
    /**
     * Gives each test a fresh folder for the generated book.epub, removed after the test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun loadsFirstChapterThroughTheLocalServer() {
        // The app's crash log is Firebase's, which has no project here: its breadcrumbs are dropped.
        loadKoinModules(listOf(readerEpubModule, module {
            single<CrashlyticsProvider> {
                object : CrashlyticsProvider {
                    override fun setUserId(userId: String) = Unit
                    override fun setCustomKey(key: String, value: String) = Unit
                    override fun setCustomBooleanKey(key: String, value: Boolean) = Unit
                    override fun reportException(exception: Exception) = Unit
                    override fun <T> log(clazz: Class<T>, message: String) = Unit
                    override fun logAnalyticsEvent(context: Context, event: String, name: String, value: String) = Unit
                }
            }
        }))
        // setup() takes the activity through create, start and resume, so the web view gets a live
        // context.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // writeEpub writes the small two-chapter book into the temporary file, and buildBook
        // parses it.
        val book = EpubReader.Builder().path(EpubBookTest.writeEpub(tmp.newFile("book.epub"))).buildBook()
        val state = EpubReaderState(
            viewMode = EpubViewMode.PAGE, columnMode = EpubColumnMode.ONE, lineHeight = EpubLineHeight(1.0),
            zoom = EpubZoom(), themeConfiguration = ThemeConfiguration(), margins = EpubMargins(1, 1),
            orientationMode = EpubOrientationMode.ANY, volumeKeysMode = EpubVolumeKeysMode.NONE,
            textAlignment = BookTextAlignment.DEFAULT, mediaOverlayAutoplayMode = MediaOverlayAutoplayMode.OFF,
            ttsMode = TtsMode.OFF, audioRate = EpubBookAudioRate(), animationMode = BookAnimationMode.NONE,
            hyphenationMode = BookHyphenationMode.OFF
        )
        val webView = EpubWebView(activity)
        // Set only by the parse-failure listener, so the final check shows that load reported no
        // parse error.
        var failed = false
        webView.onBookParseListener = EpubOnBookParseListener { failed = true }

        // Loads spine item 0, the first chapter, from the default position.
        webView.load(book, book.spineManifestItems[0], state, EpubPosition(), 0)

        // The shadow records the URL passed to the web view, and no page is actually fetched, so
        // the test serves it by hand below.
        val url = shadowOf(webView).lastLoadedUrl
        // The URL is the one resourceNameToUri builds from the chapter's path inside the archive.
        assertEquals(UtilsKt.resourceNameToUri("OEBPS/text/ch1.xhtml").toString(), url)
        val client = shadowOf(webView).webViewClient
        // A null response would mean the client let the request go on, so !! makes that case fail
        // the test.
        val page = client.shouldInterceptRequest(webView, request(url))!!
        // The response body is a stream; asByteArray reads it fully before it is decoded as UTF-8.
        val html = String(UtilsKt.asByteArray(page.data), Charsets.UTF_8)
        assertTrue(html.contains("The whale came up at dawn."))
        // This assignment comes from the reader script added to the page, not from the book's own
        // markup.
        assertTrue(html.contains("ValnoTra.Highlights = "))
        assertFalse(failed)
        // A file the book does not hold is answered with 404, not looked up on the network.
        assertEquals(404, client.shouldInterceptRequest(webView, request("http://reader.example/none.xhtml"))!!.statusCode)
    }

    /**
     * A plain GET request for the main frame with no headers, just enough to pass to
     * shouldInterceptRequest.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
