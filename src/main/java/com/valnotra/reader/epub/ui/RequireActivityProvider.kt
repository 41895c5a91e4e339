/*
 * Returns the fragment's activity on each invoke, and requireActivity throws IllegalStateException
 * when the fragment is not attached.
 */
package com.valnotra.reader.epub.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        val requireActivity = fragment.requireActivity()
        return requireActivity
    }
}
