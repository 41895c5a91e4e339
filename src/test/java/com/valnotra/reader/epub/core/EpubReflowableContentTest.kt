/*
 * Drives both reflowable view managers over the two-chapter book from EpubBookTest on a
 * Robolectric activity, with sizes handed to each web view by hand. startReader loads the Koin
 * modules with a stub crash logger, builds the book and starts an activity. show lays out the
 * scroll view under an overlay that stays visible while content loads. Each test calls
 * showContent, then feeds content sizes and idles the main looper between steps so that queued
 * loads and layouts run. tearDown stops Koin, undoing the modules loaded in startReader.
 */
package com.valnotra.reader.epub.core

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.os.Looper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import app.AutoReadState
import app.VisibleContent
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.common.model.TtsMode
import com.valnotra.reader.common.base.PageTurnDirection
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.epub.core.autoread.AutoReadStateHandler
import com.valnotra.reader.epub.core.reflowable.EpubReflowableScrollViewManager
import com.valnotra.reader.epub.core.utils.UtilsKt
import com.valnotra.reader.epub.di.readerEpubModule
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import o.ThemeConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The reflowable reader lays a small EPUB's chapters out: side by side as pages that turn, or
 * stacked in one scroll. The page scripts do not run here, so each web view's content size is
 * handed in the way its bridge does (notifySizeReceiving).
 */
@RunWith(RobolectricTestRunner::class)
class EpubReflowableContentTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun chaptersAreLaidOutAsPagesAndTurned() {
        val activity = startReader()
        val row = LinearLayout(activity)
        val scrollView = EpubHorizontalScrollView(activity).apply { addView(row) }
        val overlay = show(activity, scrollView)
        // The page manager shares one MainScope, the PAGE-mode state and the stub auto-read
        // handler; withListeners then sets every callback.
        val manager = EpubPageViewManager(activity, MainScope(), state(EpubViewMode.PAGE), scrollView, overlay, autoRead)
            .withListeners()
        // The width is only known after show has laid the view out; every page step below is a
        // multiple of it.
        val pageWidth = scrollView.width
        assertTrue(pageWidth > 0)

        manager.showContent(book, EpubPosition(), null, null)
        idle()
        val first = row.children.filterIsInstance<EpubWebView>().single()
        assertEquals(chapterUrl(1), shadowOf(first).lastLoadedUrl)
        // The overlay hides the content until the pages are ready.
        assertEquals(View.VISIBLE, overlay.visibility)

        // Chapter one is three pages wide: not enough to restore the position, so chapter two
        // is loaded after it before the pages are shown.
        first.notifySizeReceiving(EpubContentSize(pageWidth * 3.0, 400.0))
        idle()
        val second = row.children.filterIsInstance<EpubWebView>().last()
        assertEquals(chapterUrl(2), shadowOf(second).lastLoadedUrl)
        second.notifySizeReceiving(EpubContentSize(pageWidth * 1.0, 400.0))
        idle()
        assertEquals(View.GONE, overlay.visibility)

        // A turn inside chapter one moves its web view by a page; from its last page the next
        // turn goes on to chapter two.
        manager.turnPage(PageTurnDirection.END)
        idle()
        assertEquals(pageWidth, first.scrollX)
        manager.turnPage(PageTurnDirection.END)
        // The second turn reaches chapter one's last page at two widths; the third cannot scroll
        // further, so it moves to chapter two and leaves chapter one's scroll at 2 widths.
        manager.turnPage(PageTurnDirection.END)
        idle()
        assertEquals(pageWidth * 2, first.scrollX)
        assertEquals(1, manager.lastPosition().chapterIndex)
        // Turning back from chapter two's only page returns to chapter one.
        manager.turnPage(PageTurnDirection.START)
        idle()
        assertEquals(0, manager.lastPosition().chapterIndex)
    }

    @Test
    fun scrollModeStacksChaptersAndRestoresThePosition() {
        val activity = startReader()
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val scrollView = EpubVerticalScrollView(activity).apply { addView(column) }
        val overlay = show(activity, scrollView)
        val manager = EpubReflowableScrollViewManager(activity, MainScope(), state(EpubViewMode.SCROLL), scrollView, overlay, autoRead)
            .withListeners()

        // Halfway into chapter one, which is two thousand pixels tall.
        manager.showContent(book, EpubPosition(0, 0.5), null, null)
        idle()
        val first = column.children.filterIsInstance<EpubWebView>().single()
        assertEquals(chapterUrl(1), shadowOf(first).lastLoadedUrl)
        first.notifySizeReceiving(EpubContentSize(0.0, 2000.0))
        idle()
        // Chapter one alone does not cover the saved position plus a screen, so chapter two is
        // stacked under it before the position is scrolled to.
        val second = column.children.filterIsInstance<EpubWebView>().last()
        assertEquals(chapterUrl(2), shadowOf(second).lastLoadedUrl)
        assertEquals(View.VISIBLE, overlay.visibility)
        second.notifySizeReceiving(EpubContentSize(0.0, 2000.0))
        idle()
        // The reported content height becomes the web view's layout height, so stacked chapters
        // take their real size.
        assertEquals(2000, first.layoutParams.height)
        // Expected to be one pixel past half of chapter one's 2000 pixels, which is 1000.
        assertEquals(1001, scrollView.scrollY)
        assertEquals(View.GONE, overlay.visibility)
    }

    private lateinit var book: EpubBook

    /**
     * Stub auto-read handler: stays Idle and only keeps the last list of visible contents it is
     * given.
     */
    private val autoRead = object : AutoReadStateHandler {
        override val state = MutableStateFlow<AutoReadState>(AutoReadState.Idle)
        override var visibleContents: List<VisibleContent> = emptyList()
        override fun updateVisibleContents(visibleContents: List<VisibleContent>) {
            this.visibleContents = visibleContents
        }
    }

    /**
     * Must run before book is used, since it sets the lateinit field; each test calls it once, and
     * tearDown's stopKoin clears the modules it loads.
     */
    private fun startReader(): Activity {
        // The app's crash log is Firebase's, which has no project here: its breadcrumbs are dropped.
        loadKoinModules(listOf(readerEpubModule, module {
            // A CrashlyticsProvider whose methods all do nothing, bound as a single.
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
        book = EpubReader.Builder().path(EpubBookTest.writeEpub(tmp.newFile("book.epub"))).buildBook()
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Only the view mode changes between tests; the other settings are fixed to neutral values
     * such as one column, no animation, no TTS and no hyphenation.
     */
    private fun state(viewMode: EpubViewMode) = EpubReaderState(
        viewMode = viewMode, columnMode = EpubColumnMode.ONE, lineHeight = EpubLineHeight(1.0),
        zoom = EpubZoom(), themeConfiguration = ThemeConfiguration(), margins = EpubMargins(1, 1),
        orientationMode = EpubOrientationMode.ANY, volumeKeysMode = EpubVolumeKeysMode.NONE,
        textAlignment = BookTextAlignment.DEFAULT, mediaOverlayAutoplayMode = MediaOverlayAutoplayMode.OFF,
        ttsMode = TtsMode.OFF, audioRate = EpubBookAudioRate(), animationMode = BookAnimationMode.NONE,
        hyphenationMode = BookHyphenationMode.OFF
    )

    /** Puts the content view and an overlay on screen, laid out; returns the overlay. */
    private fun show(activity: Activity, content: View): View {
        // Both children fill the root, and the overlay is added second, so it draws over the
        // content.
        val overlay = FrameLayout(activity)
        activity.setContentView(FrameLayout(activity).apply {
            addView(content, MATCH_PARENT, MATCH_PARENT)
            addView(overlay, MATCH_PARENT, MATCH_PARENT)
        })
        // Runs the layout pass so that the scroll view has a width before the managers measure it.
        idle()
        return overlay
    }

    /**
     * Sets a no-op for every listener setter and returns the same manager, so it can follow the
     * constructor in one expression.
     */
    private fun <T : EpubViewManager> T.withListeners() = apply {
        setOnBookParseListener { }
        setOnContentClickListener(object : EpubOnContentClickListener {
            override fun onImageClicked(epubPreviewImage: EpubPreviewImage) = Unit
            override fun onContentClicked(epubWebView: EpubWebView, pointF: PointF) = Unit
        })
        setOnSelectedTextActionListener(object : EpubOnSelectedTextActionListener {
            override fun onEpubTextChanged(currentWebView: EpubWebView, selectedText: EpubSelectedText) = Unit
            override fun onEpubHighlightClicked(currentWebView: EpubWebView, highlight: EpubHighlight) = Unit
        })
        setOnContentLoadingListener(object : EpubOnContentLoadingListener {
            override fun onContentLoadingStarted() = Unit
        })
        setOnWorkModeChangeListener { }
    }

    /**
     * Builds the same URI form the book serves chapters under, as a string, to compare with each
     * web view's last loaded URL.
     */
    private fun chapterUrl(number: Int) = UtilsKt.resourceNameToUri("OEBPS/text/ch$number.xhtml").toString()

    /**
     * Robolectric queues main-looper work; this runs everything queued, including posted loads and
     * layouts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
