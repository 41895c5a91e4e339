/*
 * Returns the fragment's host activity, and throws if the fragment is not attached.
 */
package com.valnotra.reader.bookshelf.series

import androidx.fragment.app.Fragment

internal fun sharedActivityOf(fragment: Fragment): androidx.fragment.app.FragmentActivity = fragment.requireActivity()
