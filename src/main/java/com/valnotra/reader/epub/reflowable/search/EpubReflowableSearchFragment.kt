/*
 * Search panel for reflowable EPUB books: it feeds the shared reader's chapter contents into the
 * inherited search view model and follows the reader's theme colors. Clearing or choosing a result
 * writes a result list to the shared reflowable state view model, so the reader shows either no
 * matches or only the chosen one.
 */
package com.valnotra.reader.epub.reflowable.search

import android.os.Bundle
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubSearchResult
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel
import com.valnotra.reader.epub.ui.EpubReaderViewModel
import com.valnotra.reader.epub.ui.search.EpubSearchBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.valnotra.reader.ui.common.search.SearchResult

class EpubReflowableSearchFragment : EpubSearchBaseFragment() {

    private val readerViewModel by sharedViewModel<EpubReaderViewModel>()
    private val readerStateViewModel by sharedViewModel<EpubReflowableStateViewModel>()

    override fun setupViewModel() {
        super.setupViewModel()
        // Each new book value re-prepares the search from its chapters.
        readerViewModel.book.observe(viewLifecycleOwner) { epubBook ->
            searchViewModel.prepare(epubBook.chaptersContents)
        }

        readerStateViewModel.readerState.observe(viewLifecycleOwner) { readerState: EpubReaderState ->
            readerState.themeConfiguration.readerThemeColors?.let { updateThemeColors(it) }
        }
    }

    override fun clearSearchResult() {
        super.clearSearchResult()
        // An empty list in INSTANT mode drops the shown matches at once.
        readerStateViewModel.updateSearchResults(
            arrayListOf(),
            EpubConfigurationChangeMode.INSTANT
        )
    }

    override fun onItemClicked(item: SearchResult) {
        // The cast throws ClassCastException for any item that is not an EpubSearchResult.
        val result = item as EpubSearchResult
        val searchResult = arrayListOf(result)
        readerStateViewModel.updateSearchResults(searchResult)

        searchViewModel.setCurrentSearchResult(result)
        hideKeyboard()
    }


    companion object {
        const val TAG = "EpubSearchFragment"

        /**
         * Omitting the query stores null under the "query" key.
         */
        fun newInstance(query: String? = null) = EpubReflowableSearchFragment().apply {
            this.arguments = Bundle().apply {
                putString("query", query)
            }
        }
    }
}
