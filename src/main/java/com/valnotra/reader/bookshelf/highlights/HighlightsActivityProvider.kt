/*
 * Returns the fragment's activity at each call, throwing when the fragment is unattached.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class HighlightsActivityProvider(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
