/*
 * Returns the host activity, throwing when the fragment is not attached.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal fun Fragment.sharedActivity(): FragmentActivity {
    return requireActivity()
}
