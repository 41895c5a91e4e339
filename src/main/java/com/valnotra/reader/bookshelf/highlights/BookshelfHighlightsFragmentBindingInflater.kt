/*
 * Inflates the highlights fragment's generated view binding as a singleton function object, usable
 * wherever a (LayoutInflater, ViewGroup?, Boolean) inflater lambda is expected.
 */
package com.valnotra.reader.bookshelf.highlights

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfHighlightsBinding

internal object BookshelfHighlightsFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfHighlightsBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean): FragmentBookshelfHighlightsBinding {
        // All three arguments pass through unchanged, so attaching to viewGroup happens only when
        // attach is true.
        return FragmentBookshelfHighlightsBinding.inflate(inflater, viewGroup, attach)
    }
}
