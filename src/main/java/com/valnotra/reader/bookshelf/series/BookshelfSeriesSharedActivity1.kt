package com.valnotra.reader.bookshelf.series

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import o.BookListUiConfig
import o.accessgetBookshelfp

// Supplies the activity that hosts the fragment, as owner of the shared view model.
class BookshelfSeriesSharedActivity1(
    internal val fragment: Fragment
) : accessgetBookshelfp<FragmentActivity>(0), BookListUiConfig<FragmentActivity> {

    /**
     * requireActivity throws IllegalStateException while the fragment is detached, so call this
     * only once attached.
     */
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
