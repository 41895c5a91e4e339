/*
 * Yields the fragment's host activity on each invoke; requireActivity throws IllegalStateException
 * while the fragment is not attached.
 */
package com.valnotra.reader.epub.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import o.setBundle
import o.setLongClickable

class EpubReaderActivityProvider(
    private val fragment: Fragment
): setBundle<FragmentActivity>(0), setLongClickable<FragmentActivity> {

    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
