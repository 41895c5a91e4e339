/*
 * Reads a FilterType from its arguments, gets the search view model for that type, and connects
 * view model updates to the tags adapter. Each page of tags arrives as a one-time event: the
 * fragment stores it, clears the loading flag and passes its tags to the adapter with the current
 * query. Selected filters are passed to the adapter as its selection. Page requests go straight to
 * the view model.
 */
package com.valnotra.reader.bookshelf.search.filters

import android.os.Bundle
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.bookshelf.search.BookshelfSearchBaseViewModel
import com.valnotra.reader.bookshelf.search.SearchViewModelFactory
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.book.BookTag
import o.ActivityCompatRequestPermissionsRequestCodeValidator
import o.onSharedElementEnd

class FilterPagedTagsFragment : ActivityCompatRequestPermissionsRequestCodeValidator() {

    private lateinit var filterType: FilterType
    private lateinit var searchViewModel: BookshelfSearchBaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments or lacks the filter type, so create it through
        // newInstance.
        filterType = requireArguments().getSerializable(ARGS_FILTER_TYPE) as FilterType
        // searchViewModel is lateinit, so setupViewModel and requestFilterTags must only run after
        // onCreate.
        searchViewModel = SearchViewModelFactory.create(this, filterType)
    }

    override fun setupViewModel() {
        // Initial request when no search query is set
        if (searchQuery == null) {
            // With no query set, this first request asks for tags without one.
            searchViewModel.requestFilterTags(searchQuery)
        }

        searchViewModel.selectedFilters.observe(viewLifecycleOwner) { selectedFilters: onSharedElementEnd? ->
            selectedFilters?.getDefaultImpl?.let { selectedTags ->
                tagsAdapter.select(selectedTags)
            }
        }

        searchViewModel.filterPagedTags.observe(viewLifecycleOwner) { event: SingleEvent<PagedData<BookTag>>? ->
            event?.getContentIfNotHandled()?.let { data ->
                pagedTags = data
                isLoadingPages = false
                tagsAdapter.filterAndSort(
                    newItems = data.data ?: listOf(),
                    searchQuery = searchQuery,
                )
            }
        }
    }

    override fun requestFilterTags(query: String?, page: Int) {
        searchViewModel.requestFilterTags(query, page)
    }

    companion object {

        const val TAG = "FilterPagedTagsFragment"
        private const val ARGS_FILTER_TYPE = "filterType"

        fun newInstance(
            filterType: FilterType,
        ): FilterPagedTagsFragment = FilterPagedTagsFragment().apply {
            arguments = Bundle().apply {
                // onCreate reads the filter type back from the arguments under this key.
                putSerializable(ARGS_FILTER_TYPE, filterType)
            }
        }
    }
}
