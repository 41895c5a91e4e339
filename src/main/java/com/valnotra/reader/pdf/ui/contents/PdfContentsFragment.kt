/*
 * Shows the reader's contents panel, whose pager holds the outline and the bookmarks. The page
 * index given to newInstance travels in the arguments to the outline tab. The panel follows the
 * reader state's theme colours.
 */
package com.valnotra.reader.pdf.ui.contents

import androidx.core.os.bundleOf
import com.valnotra.reader.pdf.ui.PdfReaderViewModel
import com.valnotra.reader.ui.common.contents.BaseContentsFragment
import com.valnotra.reader.ui.common.contents.BaseContentsPagerAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The PDF reader's contents panel: the outline and the bookmarks, in two tabs. */
class PdfContentsFragment : BaseContentsFragment() {

    private val readerViewModel: PdfReaderViewModel by sharedViewModel()

    /**
     * Built lazily on first use, because the arguments and childFragmentManager are only reliable
     * once the fragment is attached. A fragment made without newInstance has no arguments, and
     * requireArguments throws.
     */
    private val contentsPagerAdapter by lazy {
        PdfContentsPagerAdapter(resources, childFragmentManager, requireArguments().getInt(ARGS_CURRENT_INDEX))
    }

    override fun getContentsPagerAdapter(): BaseContentsPagerAdapter = contentsPagerAdapter

    override fun setupViewModel() {
        // The colours are reapplied on every state change. A theme with null colours leaves the
        // current ones in place.
        readerViewModel.readerState.observe(viewLifecycleOwner) { state ->
            state.readerTheme.readerThemeColors?.let(::updateThemeColors)
        }
    }

    companion object {
        const val TAG = "PdfContentsFragment"
        private const val ARGS_CURRENT_INDEX = "currentIndex"

        /**
         * The index is the page to start the outline from; newInstance is the only shown way to
         * set the argument the adapter reads.
         */
        fun newInstance(currentIndex: Int) = PdfContentsFragment().apply {
            arguments = bundleOf(ARGS_CURRENT_INDEX to currentIndex)
        }
    }
}
