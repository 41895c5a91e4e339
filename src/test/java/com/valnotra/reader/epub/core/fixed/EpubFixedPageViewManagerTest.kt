/*
 * Puts an EpubViewPager and an overlay view in a FragmentActivity, has EpubFixedPageViewManager
 * show a two-chapter EPUB from a saved position, and checks the result. The checks cover the
 * pager's page count and current item, the manager's last position and the arrays passed to
 * onPositionChanged. showBook sets every listener before showContent and makes a parse failure
 * fail the test. It also idles the main looper, so pages are built and loaded before any
 * assertion. One test uses one column in the default configuration, the other two columns in
 * landscape.
 */
package com.valnotra.reader.epub.core.fixed

import android.graphics.PointF
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.common.model.TtsMode
import com.valnotra.reader.common.base.PageTurnDirection
import com.valnotra.reader.epub.core.EpubBookAudioRate
import com.valnotra.reader.epub.core.EpubBookTest
import com.valnotra.reader.epub.core.EpubColumnMode
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubLineHeight
import com.valnotra.reader.epub.core.EpubMargins
import com.valnotra.reader.epub.core.EpubOnContentClickListener
import com.valnotra.reader.epub.core.EpubOnContentLoadingListener
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubOnReaderStubListener
import com.valnotra.reader.epub.core.EpubOnSelectedTextActionListener
import com.valnotra.reader.epub.core.EpubOrientationMode
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubReader
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubSelectedText
import com.valnotra.reader.epub.core.EpubViewMode
import com.valnotra.reader.epub.core.EpubViewPager
import com.valnotra.reader.epub.core.EpubVolumeKeysMode
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.EpubZoom
import com.valnotra.reader.epub.core.autoread.AutoReadViewModel
import o.ThemeConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The fixed-layout page manager lays a small EPUB out as pager pages, one web view per chapter. */
@RunWith(RobolectricTestRunner::class)
class EpubFixedPageViewManagerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Each array given to the position listener is appended here, so reported.last() holds the
     * most recently reported chapters; JUnit makes a new instance, and so an empty list, for each
     * test.
     */
    private val reported = mutableListOf<List<Int?>>()

    @Test
    fun showsTheSavedChapterAndTurnsBackAPage() {
        // Opens at a position built from 1, which the checks below expect to land on pager item 1.
        val (manager, pager) = showBook(EpubColumnMode.ONE, EpubPosition(1))

        // One column gives one page per chapter: two chapters make two pages.
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertEquals(listOf<Int?>(1), reported.last())
        // Collects the URL last loaded by every web view in the pager's tree; the list is printed
        // if the check fails.
        val urls = webViews(pager).map { shadowOf(it).lastLoadedUrl }
        assertTrue(urls.toString(), urls.any { it.endsWith("text/ch2.xhtml") })

        // START goes one page back, from item 1 to item 0; idling lets the page change and its
        // position report finish.
        manager.turnPage(PageTurnDirection.START)
        idle()
        assertEquals(0, pager.currentItem)
        assertEquals(0, manager.lastPosition().chapterIndex)
        assertEquals(listOf<Int?>(0), reported.last())
    }

    @Test
    @Config(qualifiers = "land")
    fun twoColumnsInLandscapeShowTheCoverAloneAndPadTheLastSpread() {
        val (manager, pager) = showBook(EpubColumnMode.TWO, EpubPosition(1))

        // The first page stands alone, so the second chapter opens a spread whose other half is empty.
        assertEquals(2, pager.adapter!!.count)
        // Spread 0 holds the first page alone and spread 1 holds chapter 1, so two chapters make
        // two spreads and the saved chapter is on item 1.
        assertEquals(1, pager.currentItem)
        // The spread reports chapter 1 on one side and null for the empty side.
        assertEquals(listOf(1, null), reported.last())
        assertEquals(1, manager.lastPosition().chapterIndex)
    }

    /**
     * Returns the manager and its pager after the first content has been shown and the looper
     * idled.
     */
    private fun showBook(columns: EpubColumnMode, position: EpubPosition): Pair<EpubFixedPageViewManager, EpubViewPager> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = EpubViewPager(activity)
        val overlay = View(activity)
        // The pager and the overlay share one FrameLayout, the overlay added after the pager and
        // so drawn above it.
        activity.setContentView(FrameLayout(activity).apply { addView(pager); addView(overlay) })
        // Runs the tasks queued by setContentView before the manager starts using the views.
        idle()
        val book = EpubReader.Builder().path(EpubBookTest.writeEpub(tmp.newFile("book.epub"))).buildBook()
        val state = EpubReaderState(
            viewMode = EpubViewMode.PAGE, columnMode = columns, lineHeight = EpubLineHeight(1.0),
            zoom = EpubZoom(), themeConfiguration = ThemeConfiguration(), margins = EpubMargins(1, 1),
            orientationMode = EpubOrientationMode.ANY, volumeKeysMode = EpubVolumeKeysMode.NONE,
            textAlignment = BookTextAlignment.DEFAULT, mediaOverlayAutoplayMode = MediaOverlayAutoplayMode.OFF,
            ttsMode = TtsMode.OFF, audioRate = EpubBookAudioRate(), animationMode = BookAnimationMode.NONE,
            hyphenationMode = BookHyphenationMode.OFF
        )
        // The manager gets the activity's lifecycleScope and the AutoReadViewModel from the global
        // Koin context.
        val manager = EpubFixedPageViewManager(activity, activity.lifecycleScope, state, pager, overlay,
            GlobalContext.get().get<AutoReadViewModel>())
        // A parse failure throws inside the listener, so it fails the test.
        manager.setOnBookParseListener { throw AssertionError("book failed") }
        manager.setOnContentClickListener(object : EpubOnContentClickListener {
            override fun onContentClicked(view: EpubWebView?, point: PointF) = Unit
            override fun onImageClicked(previewImage: com.valnotra.reader.epub.core.EpubPreviewImage) = Unit
        })
        manager.setOnSelectedTextActionListener(object : EpubOnSelectedTextActionListener {
            override fun onEpubTextChanged(currentWebView: EpubWebView, selectedText: EpubSelectedText) = Unit
            override fun onEpubHighlightClicked(currentWebView: EpubWebView, highlight: EpubHighlight) = Unit
        })
        manager.setOnContentLoadingListener(object : EpubOnContentLoadingListener {
            override fun onContentLoadingStarted() = Unit
        })
        manager.setOnWorkModeChangeListener { }
        manager.setOnReaderStubListener(object : EpubOnReaderStubListener {
            override fun onStubShow() = Unit
            override fun onStubHide() = Unit
        })
        // Only the overload that takes an array records anything; that array is what the tests
        // compare.
        manager.showContent(book, position, object : EpubOnPositionChangeListener {
            override fun onPositionChanged(epubPosition: EpubPosition) = Unit
            override fun onPositionChanged(epubPosition: EpubPosition, integers: Array<Int?>) {
                reported += integers.toList()
            }
        })
        idle()
        return manager to pager
    }

    /**
     * EpubWebView is checked first because a WebView is also a ViewGroup, so the walk collects it
     * and does not descend into its children.
     */
    private fun webViews(view: View): List<EpubWebView> = when (view) {
        is EpubWebView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
