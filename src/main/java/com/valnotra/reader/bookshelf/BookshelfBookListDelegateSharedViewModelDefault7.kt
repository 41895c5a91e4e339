/*
 * Yields the fragment's activity on each invoke; requireActivity throws IllegalStateException when
 * the fragment has no attached activity.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

class BookshelfBookListDelegateSharedViewModelDefault7(
    internal val fragment: Fragment
) : Lambda<FragmentActivity>(0), () -> FragmentActivity {

    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
