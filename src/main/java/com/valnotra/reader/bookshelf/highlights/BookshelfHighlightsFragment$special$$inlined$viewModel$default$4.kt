/*
 * Returns the fragment captured at construction, the same instance every time it is invoked.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.fragment.app.Fragment

import o.BookListUiConfig
import o.accessgetBookshelfp

class `BookshelfHighlightsFragment$special$$inlined$viewModel$default$4`(
    private val `$this_viewModel`: Fragment
) : accessgetBookshelfp<Fragment>(0), BookListUiConfig<Fragment> {

    override fun invoke(): Fragment {
        return this.`$this_viewModel`
    }
}
