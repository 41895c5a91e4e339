/*
 * Supplies the fragment's host activity on demand; requireActivity throws IllegalStateException if
 * the fragment is unattached when invoked.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class HighlightsActivityLookup(
  private val fragment: Fragment
) : () -> FragmentActivity {
  override fun invoke(): FragmentActivity {
    val requireActivity = fragment.requireActivity()
    return requireActivity
  }
}
