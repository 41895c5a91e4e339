/*
 * Wraps FragmentPdfReaderBinding.inflate as a three-argument function object, so the fragment's
 * layout binding can be created wherever such a function is expected.
 */
package com.valnotra.reader.pdf.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valnotra.reader.pdf.ui.databinding.FragmentPdfReaderBinding

internal object PdfReaderFragmentBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentPdfReaderBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean,
    ): FragmentPdfReaderBinding = FragmentPdfReaderBinding.inflate(inflater, group, attach)
}
