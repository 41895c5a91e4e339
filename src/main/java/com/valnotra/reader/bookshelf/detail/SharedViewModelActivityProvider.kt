/*
 * Yields the wrapped fragment's host activity on each call; requireActivity throws while the
 * fragment is unattached.
 */
package com.valnotra.reader.bookshelf.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

public class SharedViewModelActivityProvider(private val fragment: Fragment) :
    () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
