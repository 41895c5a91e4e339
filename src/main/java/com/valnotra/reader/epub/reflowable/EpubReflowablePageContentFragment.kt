/*
 * Plugs the page layout into the reflowable base fragment. It supplies the binding inflater, an
 * EpubPageViewManager over the layout's horizontal scroll view and progress overlay, and the
 * overlay's background colour.
 */
package com.valnotra.reader.epub.reflowable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.valnotra.reader.epub.core.EpubPageViewManager
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.reflowable.EpubReflowableViewManager
import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowablePageContentBinding

/**
 * Reflowable content shown as pages: chapters side by side in a horizontal row, turned by
 * EpubPageViewManager.
 */
internal class EpubReflowablePageContentFragment :
    EpubReflowableContentBaseFragment<FragmentEpubReflowablePageContentBinding>(R.layout.fragment_epub_reflowable_page_content) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEpubReflowablePageContentBinding =
        FragmentEpubReflowablePageContentBinding::inflate

    /**
     * Each call builds a new view manager, so the binding must already be inflated. The manager
     * runs in the fragment's lifecycleScope with the base's autoReadViewModel.
     */
    override fun createViewManager(readerState: EpubReaderState): EpubReflowableViewManager =
        EpubPageViewManager(
            requireContext(),
            lifecycleScope,
            readerState,
            binding.horizontalScrollView,
            binding.overlayProgressLayout.rootView,
            autoReadViewModel,
        )

    /**
     * Paints the same overlay view that is passed to the view manager above.
     */
    override fun setupBackground(color: Int) {
        binding.overlayProgressLayout.rootView.setBackgroundColor(color)
    }

    companion object {
        fun newInstance() = EpubReflowablePageContentFragment()
    }
}
