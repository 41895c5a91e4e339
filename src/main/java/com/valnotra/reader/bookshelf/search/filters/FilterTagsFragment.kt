/*
 * Shows a paged list of tags for one filter type and keeps its selection in step with a search
 * view model. The filter type travels in the fragment arguments and is read in onCreate to build
 * the view model. setupViewModel then feeds page results and the currently selected filters into
 * the inherited tags adapter.
 */
package com.valnotra.reader.bookshelf.search.filters

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import o.PagedTagsFragment
import com.valnotra.reader.bookshelf.search.BookshelfSearchBaseViewModel
import com.valnotra.reader.bookshelf.search.SearchViewModelFactory
import com.valnotra.reader.domain.model.request.GetTagsRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

public class FilterTagsFragment : PagedTagsFragment() {

    private lateinit var filterType: FilterType
    private lateinit var searchViewModel: BookshelfSearchBaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without newInstance, because the arguments are then
        // missing.
        filterType = requireArguments().getSerializable(ARGS_FILTER_TYPE) as FilterType
        searchViewModel = SearchViewModelFactory.Companion(null).create(this, filterType)
    }

    override fun setupViewModel() {
        searchQuery?.let { }
            ?: requestFilterTags(searchQuery = searchQuery)
        val selectedFilters = searchViewModel.selectedFilters
        // Collection runs only while the view is started and ends with the view lifecycle.
        // collectLatest drops an unfinished selection pass when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectedFilters.collectLatest {
                    it?.tags?.let {
                        tagsAdapter.select(it)
                    }
                }
            }
        }
        searchViewModel.getFilterTags().observe(viewLifecycleOwner, Observer {
            // Each page is applied only once, so a value delivered again does not reset the paging
            // state. Null page data becomes an empty list.
            it?.getContentIfNotHandled()?.let { responsePage ->
                pagedTags = responsePage
                loadingPages = false
                tagsAdapter.filterAndSort(responsePage.data ?: emptyList(), searchQuery)
            }
        })
    }

    override fun requestFilterTags(searchQuery: String?, page: Int) {
        searchViewModel.requestFilterTags(GetTagsRequest(searchQuery, page))
    }

    companion object {
        const val TAG: String = "FilterPagedTagsFragment"
        private const val ARGS_FILTER_TYPE = "filterType"

        /**
         * Stores the filter type that onCreate requires.
         */
        fun newInstance(filterType: FilterType): FilterTagsFragment {
            return FilterTagsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_FILTER_TYPE, filterType)
                }
            }
        }
    }
}
