/*
 * Shows the author choices for a bookshelf search filter, backed by a search view model picked by
 * filter type. newInstance puts the FilterType into the fragment arguments, and onCreate reads it
 * back and builds the view model, so arguments must be set before onCreate runs. setupViewModel
 * then wires two streams: the selected filters mark chosen authors in the adapter, and each loaded
 * page of authors updates the paging state and the list.
 */
package com.valnotra.reader.bookshelf.search.filters

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.reader.bookshelf.search.BookshelfSearchBaseViewModel
import com.valnotra.reader.bookshelf.search.SearchViewModelFactory
import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import common.BookshelfFilterFragment

/**
 * A simple [androidx.fragment.app.Fragment] subclass.
 * Use the [FilterAuthorsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FilterAuthorsFragment : BookshelfFilterFragment() {

    private lateinit var filterType: FilterType
    private lateinit var searchViewModel: BookshelfSearchBaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set.
        filterType = requireArguments().getSerializable(ARGS_FILTER_TYPE) as FilterType
        searchViewModel = SearchViewModelFactory.Companion(null).create(this, filterType)
    }

    override fun setupViewModel() {
        // The first request is sent only when no search query is set.
        if (searchQuery == null) requestFilterAuthors(searchQuery)
        searchViewModel.selectedFilters.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled when the view drops below STARTED and restarted when it
                // returns, and collectLatest drops an unfinished selection update when a newer one
                // arrives.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectLatest {
                        it?.authors?.let { authorsAdapter.select(it) }
                    }
                }
            }
        }
        searchViewModel.getFilterAuthors().observe(viewLifecycleOwner) {
            // getContentIfNotHandled keeps a page from being applied twice, for example after the
            // view is recreated.
            it?.getContentIfNotHandled()?.apply {
                pagedAuthors = this
                loadingPages = false
                // Null data is shown as an empty list, filtered and sorted by the current query.
                authorsAdapter.filterAndSort(data.orEmpty(), searchQuery)
            }
        }
    }

    override fun requestFilterAuthors(query: String?, page: Int) =
        searchViewModel.requestFilterAuthors(GetAuthorsRequest(query, page))

    companion object {
        const val TAG = "AuthorsFragment"
        private const val ARGS_FILTER_TYPE = "filterType"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param filterType - filter type
         * @return A new instance of fragment FilterAuthorsFragment.
         */
        fun newInstance(filterType: FilterType) =
            FilterAuthorsFragment().apply {
                // The bundle is kept when the fragment is recreated, so onCreate can still read
                // the filter type.
                arguments = Bundle().apply {
                    putSerializable(ARGS_FILTER_TYPE, filterType)
                }
            }
    }
}
