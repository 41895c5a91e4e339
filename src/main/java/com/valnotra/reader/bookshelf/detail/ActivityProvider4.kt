/*
 * Hands back the fragment's current activity on each call, and fails with IllegalStateException
 * when it is unattached.
 */
package com.valnotra.reader.bookshelf.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider4(
    private val fragment: Fragment
) : () -> FragmentActivity {
    public override fun invoke(): FragmentActivity = fragment.requireActivity()
}
