/*
 * Produces the fragment's activity lazily, reading it again from the fragment on every invoke.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import runtime.BookListUiConfig
import runtime.LambdaBase

public class BookshelfActivityProvider16(
    private val fragment: Fragment,
) : LambdaBase<FragmentActivity>(0), BookListUiConfig<FragmentActivity> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
