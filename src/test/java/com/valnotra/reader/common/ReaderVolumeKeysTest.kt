/*
 * Drives a minimal BaseReaderActivity subclass under Robolectric to check that volume keys turn
 * pages only after VolumeKeysMode.CUSTOM is set. The Reader subclass records the Book that the
 * activity passes to prepareReader, and the page-turn listener collects each direction in the
 * order the keys were pressed.
 */
package com.valnotra.reader.common

import android.content.Intent
import android.view.KeyEvent
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.common.base.OnPageTurnListener
import com.valnotra.reader.common.base.PageTurnDirection
import com.valnotra.reader.common.base.VolumeKeysMode
import com.valnotra.reader.domain.model.book.Book
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The reader host turns pages with the volume keys only while the reader asks for it. */
@RunWith(RobolectricTestRunner::class)
class ReaderVolumeKeysTest {
    class Reader : BaseReaderActivity() {
        /**
         * Set by prepareReader, so the test can check which book the activity prepared from its
         * intent.
         */
        var prepared: Book? = null
        override fun prepareReader(book: Book, initState: ReaderInitState) {
            prepared = book
        }
    }

    /** The app starts Koin in onCreate; Robolectric makes a new app for every test. */
    @After
    fun stopKoin() = org.koin.core.context.GlobalContext.stopKoin()

    /**
     * Launches the reader with a book in its intent, then sends volume keys before and after
     * switching to CUSTOM mode.
     */
    @Test
    fun volumeKeysTurnPagesOnlyInCustomMode() {
        val book = Book(path = "/books/a.pdf")
        // The book travels under the extra key book, and the path assertion after setup shows the
        // activity read it from there.
        val intent = Intent().putExtra("book", book)
        val activity = Robolectric.buildActivity(Reader::class.java, intent).setup().get()
        assertEquals("/books/a.pdf", activity.prepared?.path)

        val turns = mutableListOf<PageTurnDirection>()
        activity.setOnPageTurnListener(OnPageTurnListener { turns.add(it) })
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)
        // Before any mode change, a volume-down press must not reach the listener.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down)
        assertTrue(turns.isEmpty())

        activity.onVolumeKeysModeChanged(VolumeKeysMode.CUSTOM)
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down)
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        // Volume down gives END and volume up gives START, recorded in press order.
        assertEquals(listOf(PageTurnDirection.END, PageTurnDirection.START), turns)
    }
}
