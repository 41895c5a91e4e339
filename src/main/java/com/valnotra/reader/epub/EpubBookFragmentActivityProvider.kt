package com.valnotra.reader.epub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

// Supplies the host activity as the owner of the shared view models.
class EpubBookFragmentActivityProvider(
    private val fragment: Fragment,
) : Lambda<FragmentActivity>(0), Function0<FragmentActivity> {
    /**
     * Throws IllegalStateException if the fragment is not attached to an activity, so use only
     * while attached.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
