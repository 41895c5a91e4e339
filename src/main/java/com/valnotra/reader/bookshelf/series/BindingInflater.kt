/*
 * Supplies a reusable three-argument function that inflates the series bookshelf fragment's view
 * binding, so callers can pass it wherever a binding factory is expected.
 */
package com.valnotra.reader.bookshelf.series

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfSeriesBinding

internal object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentBookshelfSeriesBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentBookshelfSeriesBinding {
        return FragmentBookshelfSeriesBinding.inflate(inflater, container, attachToParent)
    }
}
