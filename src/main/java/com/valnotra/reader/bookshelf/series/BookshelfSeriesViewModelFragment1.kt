package com.valnotra.reader.bookshelf.series

import androidx.fragment.app.Fragment
import o.BookListUiConfig
import o.accessgetBookshelfp

// Supplies the fragment itself as owner of its own view model.
class BookshelfSeriesViewModelFragment1(
    internal val fragment: Fragment
) : accessgetBookshelfp<Fragment>(0), BookListUiConfig<Fragment> {

    /**
     * Returning the fragment scopes the view model to it, not to its activity.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
