/*
 * Connects a PDF search screen to two view models that Koin shares at activity scope, so search
 * sees the same document the reader shows. Observers feed the reader's document and table of
 * contents into the search view model, apply theme colors, and render each search result. Queries
 * are lowercased before searching, and picking a result marks it current and hides the keyboard.
 */
package com.valnotra.reader.pdf.ui.search

import android.os.Bundle
import android.view.View
import com.valnotra.reader.pdf.ui.PdfReaderViewModel
import com.valnotra.reader.ui.common.search.BaseSearchFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.valnotra.reader.ui.common.search.SearchResult
import java.util.Locale

internal class PdfSearchFragment : BaseSearchFragment() {
    override fun setupViewModel() {
        readerViewModel.document.observe(viewLifecycleOwner) {
            searchViewModel.prepare(it)
        }
        readerViewModel.tocItems.observe(viewLifecycleOwner) {
            searchViewModel.setTocItems(it)
        }
        // Theme colors are applied only when the state carries them; null leaves the current
        // colors unchanged.
        readerViewModel.readerState.observe(viewLifecycleOwner) {
            it.readerTheme.readerThemeColors?.let(::updateThemeColors)
        }
        searchViewModel.searchResult.observe(viewLifecycleOwner) { searchResult ->
            updateResults(searchResult)
        }
    }

    override fun clearSearchResult() {
        searchViewModel.clearAll()
    }

    override fun continueSearch(view: View) {
        super.continueSearch(view)
        // The lambda hides the continue view; the view model decides when to invoke it.
        searchViewModel.continueSearch {
            view.visibility = View.GONE
        }
    }

    override fun performSearch(query: CharSequence?) {
        super.performSearch(query)
        // Lowercasing with the default locale turns "PDF" into "pdf" before it reaches the view
        // model.
        searchViewModel.search(query.toString().lowercase(Locale.getDefault()))
    }

    override fun onItemClicked(item: SearchResult) {
        // Results here must be PdfSearchResult; any other SearchResult throws
        // ClassCastException.
        searchViewModel.setCurrentSearchResult(item as PdfSearchResult)
        hideKeyboard()
    }

    companion object {
        const val TAG: String = "PdfSearchFragment"

        fun newInstance(query: String? = null): PdfSearchFragment {
            return PdfSearchFragment().apply {
                // The query is stored under the "query" key, and null is stored as-is.
                arguments = Bundle().apply {
                    putString("query", query)
                }
            }
        }
    }

    private val readerViewModel by sharedViewModel<PdfReaderViewModel>()

    private val searchViewModel by sharedViewModel<PdfSearchViewModel>()
}
