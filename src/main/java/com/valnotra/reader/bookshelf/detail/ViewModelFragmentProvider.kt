/*
 * Returns the fragment given at construction on every call, unchanged.
 */
package com.valnotra.reader.bookshelf.detail

import androidx.fragment.app.Fragment

public class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
