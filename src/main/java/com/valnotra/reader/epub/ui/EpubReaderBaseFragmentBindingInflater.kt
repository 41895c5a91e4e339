/*
 * Wraps FragmentEpubReaderBinding.inflate as a three-argument function value.
 */
package com.valnotra.reader.epub.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.valnotra.reader.epub.ui.databinding.FragmentEpubReaderBinding

internal object EpubReaderBaseFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEpubReaderBinding> {
    /**
     * attached is passed through as the attach-to-parent flag, and viewGroup may be null.
     */
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attached: Boolean): FragmentEpubReaderBinding {
        return FragmentEpubReaderBinding.inflate(inflater, viewGroup, attached)
    }
}
