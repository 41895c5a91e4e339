package com.valnotra.reader.epub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

// Supplies the host activity as the owner of the shared view models.
public class EpubBookFragmentActivityProvider(
    private val fragment: Fragment
) : Lambda<FragmentActivity>(0), () -> FragmentActivity {

    override fun invoke(): FragmentActivity {
        // Throws IllegalStateException when the fragment has no host activity, so use only while
        // attached.
        val activity: FragmentActivity = fragment.requireActivity()
        return activity
    }
}
