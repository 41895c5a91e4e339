/*
 * Drives the reflowable table-of-contents fragment inside a bare Robolectric activity. The
 * activity-scoped reader view model is asked to load an EPUB written into a temporary folder, and
 * the fragment is attached to the activity's content view. The main looper is then run until the
 * book appears. The checks are that the list shows two rows, and that clicking the second filtered
 * entry leaves an item with chapter index 1 in the TOC view model taken from the activity's scope.
 */
package com.valnotra.reader.epub.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valnotra.reader.epub.core.EpubBookTest
import com.valnotra.reader.epub.core.EpubCryptoProvider
import com.valnotra.reader.epub.core.EpubTocItem
import com.valnotra.reader.epub.reflowable.toc.EpubReflowableTocFragment
import com.valnotra.reader.epub.ui.toc.EpubTocViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reflowable reader's table of contents: lists the book's chapters and opens the one picked. */
@RunWith(RobolectricTestRunner::class)
class EpubTocTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tocListsTheChaptersAndAPickedEntryPointsAtItsChapter() {
        // setup() takes the activity through create, start and resume, so the fragment can be
        // committed at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val readerViewModel = activity.getViewModel<EpubReaderViewModel>()
        readerViewModel.requestBook(EpubBookTest.writeEpub(tmp.newFile("book.epub")), GlobalContext.get().get<EpubCryptoProvider>())
        val fragment = EpubReflowableTocFragment().apply { arguments = bundleOf("href" to "text/ch2.xhtml") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Polls for up to ten seconds: each pass runs pending main-looper work and then sleeps 20
        // ms. A load that never ends falls through the loop and fails at the assertions.
        val end = System.currentTimeMillis() + 10_000
        while (readerViewModel.book.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle lets the fragment's list take the book that ended the loop.
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(com.valnotra.android.reader.R.id.toc_items_recycler_view)!!
        assertEquals(2, list.adapter!!.getItemCount())

        // Index 1 of the filtered items is the second row, so the pick should carry chapter index
        // 1.
        val second = readerViewModel.book.value!!.filteredTocItems[1]
        fragment.onItemClicked(second)
        val picked = activity.getViewModel<EpubTocViewModel>().currentTocItem.value!!.content as EpubTocItem
        assertEquals(1, picked.chapterIndex)
    }
}
