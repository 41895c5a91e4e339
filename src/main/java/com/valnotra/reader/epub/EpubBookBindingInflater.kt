/*
 * Wraps the generated binding's inflate call as a plain function of inflater, parent and attach
 * flag.
 */
package com.valnotra.reader.epub

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valnotra.reader.epub.databinding.FragmentEpubBookBinding

internal object EpubBookBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEpubBookBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentEpubBookBinding {
        // When attachToParent is false, parent supplies only layout params.
        return FragmentEpubBookBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
