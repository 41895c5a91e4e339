/*
 * Holds only the fragment and returns its activity when invoked; nothing is cached between calls.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import runtime.BookListUiConfig
import runtime.LambdaBase

public class BookshelfActivityProvider4(
    private val fragment: Fragment,
) : LambdaBase<FragmentActivity>(0), BookListUiConfig<FragmentActivity> {
    /**
     * A detached fragment makes requireActivity throw.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
