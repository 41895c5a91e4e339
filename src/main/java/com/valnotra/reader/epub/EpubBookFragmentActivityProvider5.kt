/*
 * Supplies the fragment's host activity on demand; invoking it throws if the fragment is detached.
 */
package com.valnotra.reader.epub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class EpubBookFragmentActivityProvider5(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
