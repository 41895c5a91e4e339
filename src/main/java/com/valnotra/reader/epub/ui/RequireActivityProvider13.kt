/*
 * Gives the fragment's current activity on every invoke, and requireActivity throws
 * IllegalStateException while the fragment is detached.
 */
package com.valnotra.reader.epub.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider13(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        val requireActivity = fragment.requireActivity()
        return requireActivity
    }
}
