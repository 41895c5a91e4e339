/*
 * Fixed-layout EPUB search panel that hands the loaded book's chapter contents to the inherited
 * search view model and keeps shared reader state in step with it. Clearing empties the reader's
 * results at once, and tapping a hit narrows them to that hit and marks it current.
 */
package com.valnotra.reader.epub.fixed.search

import android.os.Bundle
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode
import com.valnotra.reader.epub.core.EpubSearchResult
import com.valnotra.reader.ui.common.search.SearchResult
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel
import com.valnotra.reader.epub.ui.EpubReaderViewModel
import com.valnotra.reader.epub.ui.search.EpubSearchBaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EpubFixedSearchFragment : EpubSearchBaseFragment() {

    companion object {
        const val TAG = "EpubSearchFragment"
        /**
         * A null query is stored as-is under the "query" key.
         */
        fun newInstance(query: String? = null): EpubFixedSearchFragment {
            val docFragment = EpubFixedSearchFragment()
            val args = Bundle()
            args.putString("query", query)
            docFragment.setArguments(args)
            return docFragment
        }
    }

    /**
     * Both view models come from Koin's sharedViewModel, so they are the activity-scoped instances
     * the reader also uses.
     */
    private val readerViewModel: EpubReaderViewModel by sharedViewModel()
    private val readerStateViewModel: EpubFixedStateViewModel by sharedViewModel()

    override fun setupViewModel() {
        super.setupViewModel()
        readerViewModel.book.observe(viewLifecycleOwner) {
            searchViewModel.prepare(it.chaptersContents)
        }
        readerStateViewModel.readerState.observe(viewLifecycleOwner) {
            it.themeConfiguration.readerThemeColors?.let { colors -> updateThemeColors(colors) }
        }
    }

    override fun clearSearchResult() {
        super.clearSearchResult()
        // INSTANT mode applies the empty list without waiting.
        readerStateViewModel.updateSearchResults(ArrayList(), EpubConfigurationChangeMode.INSTANT)
    }

    override fun onItemClicked(item: SearchResult) {
        // The cast throws if an item is not an EpubSearchResult.
        val searchResult = item as EpubSearchResult
        readerStateViewModel.updateSearchResults(arrayListOf(searchResult))
        searchViewModel.setCurrentSearchResult(searchResult)
        hideKeyboard()
    }
}
