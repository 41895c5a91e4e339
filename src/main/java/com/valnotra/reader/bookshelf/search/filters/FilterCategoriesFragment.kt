/*
 * Shows a searchable list of categories for filtering a bookshelf search, backed by a search view
 * model built for the filter type passed in. newInstance puts that type in the arguments, and
 * onCreate reads it back and builds the view model; setupViewModel then uses it, so onCreate must
 * run first. setupViewModel asks for the categories, preselects any already chosen, attaches the
 * adapter, and refilters the adapter each time the category list changes.
 */
package com.valnotra.reader.bookshelf.search.filters

import android.os.Bundle
import androidx.lifecycle.Observer
import com.valnotra.reader.bookshelf.search.BookshelfSearchBaseViewModel
import com.valnotra.reader.bookshelf.search.SearchViewModelFactory
import o.SearchFilterFragment
import common.FragmentFilterCategoriesBinding

class FilterCategoriesFragment : SearchFilterFragment() {

    private lateinit var searchViewModel: BookshelfSearchBaseViewModel

    private lateinit var filterType: FilterType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the argument is missing or is not a FilterType.
        filterType = requireArguments().getSerializable(ARGS_FILTER_TYPE) as FilterType
        searchViewModel = SearchViewModelFactory.Companion(null).create(this, filterType)
    }

    override fun setupView() {
        with(binding as FragmentFilterCategoriesBinding) {
            with(searchView) {
                setClearAction {
                    setText(null)
                    // orEmpty lets clearing work before any categories have arrived.
                    categoriesAdapter.filterAndSort(categories.orEmpty(), null)
                }

                replaceTextWatcher(this@FilterCategoriesFragment)
            }
        }
    }

    override fun setupViewModel() {
        with(searchViewModel) {
            requestFilterCategories()

            with((binding as FragmentFilterCategoriesBinding).categoriesRecyclerView) {
                getSearchFilters()?.let { filters ->
                    filters.categories?.let {
                        // The selection is applied before the adapter is attached.
                        categoriesAdapter.select(it)
                    }
                }
                adapter = categoriesAdapter

            }

            getFilterCategories().observe(viewLifecycleOwner, Observer {
                // The latest list is kept so the clear action can refilter it without a new
                // request.
                categories = it
                categoriesAdapter.filterAndSort(categories.orEmpty(), null)
            })
        }
    }

    companion object {
        const val TAG = "CategoriesFragment"

        private const val ARGS_FILTER_TYPE = "filterType"

        /**
         * newInstance stores the filter type under the key that onCreate reads.
         */
        fun newInstance(filterType: FilterType): FilterCategoriesFragment =
            FilterCategoriesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_FILTER_TYPE, filterType)
                }
            }
    }
}
