/*
 * Plugs the page layout into the fixed-layout base fragment. It supplies the binding inflater, a
 * view manager built on the layout's pager and progress overlay, and the overlay's background
 * colour.
 */
package com.valnotra.reader.epub.fixed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.fixed.EpubFixedPageViewManager
import com.valnotra.reader.epub.core.fixed.EpubFixedViewManager
import com.valnotra.reader.epub.fixed.databinding.FragmentEpubFixedPageContentBinding

/**
 * Fixed-layout content shown page by page (a page or a spread of two) in a pager.
 */
internal class EpubFixedPageContentFragment :
    EpubFixedContentBaseFragment<FragmentEpubFixedPageContentBinding>(R.layout.fragment_epub_fixed_page_content) {

    companion object {
        fun newInstance() = EpubFixedPageContentFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEpubFixedPageContentBinding =
        FragmentEpubFixedPageContentBinding::inflate

    /**
     * Each call builds a new EpubFixedPageViewManager over binding.viewPager, so the binding must
     * already be inflated. The manager runs in the fragment's lifecycleScope and shares the base's
     * autoReadViewModel.
     */
    override fun createViewManager(state: EpubReaderState): EpubFixedViewManager =
        EpubFixedPageViewManager(
            requireContext(),
            lifecycleScope,
            state,
            binding.viewPager,
            binding.overlayProgressLayout.root,
            autoReadViewModel
        )

    /**
     * Only the progress overlay is painted, and it is the same overlay view handed to the view
     * manager above.
     */
    override fun setupBackground(color: Int) {
        binding.overlayProgressLayout.root.setBackgroundColor(color)
    }
}
