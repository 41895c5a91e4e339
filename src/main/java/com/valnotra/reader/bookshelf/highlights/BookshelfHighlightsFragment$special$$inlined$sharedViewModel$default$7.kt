/*
 * Supplies the activity that hosts the captured fragment each time it is invoked.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import o.BookListUiConfig
import o.accessgetBookshelfp

class `BookshelfHighlightsFragment$special$$inlined$sharedViewModel$default$7`(
    private val `$this_sharedViewModel`: Fragment
) : accessgetBookshelfp<FragmentActivity>(0), BookListUiConfig<FragmentActivity> {

    override fun invoke(): FragmentActivity {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only while it is attached to an activity.
        val requireActivity = this.`$this_sharedViewModel`.requireActivity()
        return requireActivity
    }
}
