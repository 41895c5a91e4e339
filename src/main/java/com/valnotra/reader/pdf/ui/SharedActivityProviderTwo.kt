/*
 * Returns the fragment's host activity at call time. requireActivity throws IllegalStateException
 * if the fragment is detached.
 */
package com.valnotra.reader.pdf.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class SharedActivityProviderTwo(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
  override operator fun invoke(): FragmentActivity = fragment.requireActivity()
}
