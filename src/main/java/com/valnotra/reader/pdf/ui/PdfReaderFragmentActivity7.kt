package com.valnotra.reader.pdf.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Supplies the host activity as the shared view model owner.
class PdfReaderFragmentActivity7(private val fragment: Fragment) : () -> FragmentActivity {
    /**
     * Throws IllegalStateException if the fragment is not attached to an activity.
     */
    override operator fun invoke(): FragmentActivity = fragment.requireActivity()
}
