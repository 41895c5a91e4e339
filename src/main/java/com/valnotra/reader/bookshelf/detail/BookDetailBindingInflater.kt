/*
 * Turns the generated book detail binding's static inflate call into a function value that takes
 * an inflater, an optional parent and an attach flag, so callers expecting a function type can
 * create the binding.
 */
package com.valnotra.reader.bookshelf.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookDetailBinding

internal object BookDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfBookDetailBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): FragmentBookshelfBookDetailBinding {
        return FragmentBookshelfBookDetailBinding.inflate(inflater, group, attachToParent)
    }
}
