package com.valnotra.reader.bookshelf

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.valnotra.reader.bookshelf.search.BookshelfSearchViewModel
import com.valnotra.reader.bookshelf.search.filters.FilterAuthorsFragment
import com.valnotra.reader.bookshelf.search.filters.FilterType
import com.valnotra.reader.bookshelf.search.filters.FiltersDialogFragment
import com.valnotra.reader.domain.model.book.BookAuthor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FiltersDialogTest {

    /** An author ticked in the filters dialog narrows the bookshelf search once Apply is pressed, and not before. */
    @Test
    fun chosenAuthorReachesTheSearchOnApply() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = FiltersDialogFragment.newInstance(FilterType.BOOKS)
        dialog.showNow(activity.supportFragmentManager, FiltersDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val search = activity.getViewModel<BookshelfSearchViewModel>()

        val authors = dialog.childFragmentManager.fragments.filterIsInstance<FilterAuthorsFragment>().single()
        val author = BookAuthor("Thoreau")
        authors.authorsAdapter.select(author)
        assertNull(search.getSearchFilters())

        dialog.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(author), search.getSearchFilters()?.authors)
    }
}
