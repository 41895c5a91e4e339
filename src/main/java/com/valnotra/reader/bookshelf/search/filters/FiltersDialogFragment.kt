/*
 * Shows a filter dialog whose tabs page through categories, tags and authors, and keeps the
 * selection in a search view model picked by the filter type. newInstance stores that type in the
 * arguments Bundle and onCreate reads it back, so the fragment must be built through newInstance.
 * Selections passed to setSelectedFilters go to the view model. Its selectedFilters flow is
 * collected while the view is started, and each emission refreshes the three tab counters.
 */
package com.valnotra.reader.bookshelf.search.filters

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.reader.bookshelf.search.BookshelfSearchBaseViewModel
import com.valnotra.reader.bookshelf.search.SearchViewModelFactory
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookTag
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.valnotra.reader.epub.ui.BasePagerAdapter
import o.SearchFiltersDialog

class FiltersDialogFragment : SearchFiltersDialog() {

    private lateinit var searchViewModel: BookshelfSearchBaseViewModel
    private lateinit var filterType: FilterType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments are missing or hold no FilterType, so an instance made without
        // newInstance fails here.
        filterType = requireArguments().getSerializable(ARGS_FILTER_TYPE) as FilterType
        searchViewModel = SearchViewModelFactory.Companion(null).create(this, filterType)
    }

    override fun setupViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts on return.
            // collectLatest drops an unfinished update once a newer selection arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchViewModel.selectedFilters.collectLatest {
                    // A null selection or null list counts as zero, so two tags and nothing else
                    // give counters 0, 2, 0.
                    updateCategoriesCounter(it?.categories?.size ?: 0)
                    updateTagsCounter(it?.tags?.size ?: 0)
                    updateAuthorsCounter(it?.authors?.size ?: 0)
                }
            }
        }
    }

    override fun viewPagerAdapter(): BasePagerAdapter {
        // Pages use childFragmentManager, so their fragments are nested inside this dialog.
        return FiltersPagerAdapter(filterType, resources, childFragmentManager)
    }

    override fun setSelectedFilters(
        categories: List<BookCategory>?,
        tags: List<BookTag>?,
        authors: List<BookAuthor>?,
    ) {
        searchViewModel.setSelectedFilters(
                categories = categories,
                tags = tags,
                selectedAuthors = authors,
        )
    }

    override fun updateCategoriesCounter(count: Int) {
        // Tab positions are fixed: 0 is categories, 1 is tags and 2 is authors. A missing tab is
        // skipped.
        binding.filtersTabLayout.getTabAt(0)?.let {
            updateCounter(it, count)
        }
    }

    override fun updateTagsCounter(count: Int) {
        binding.filtersTabLayout.getTabAt(1)?.let {
            updateCounter(it, count)
        }
    }

    override fun updateAuthorsCounter(count: Int) {
        binding.filtersTabLayout.getTabAt(2)?.let {
            updateCounter(it, count)
        }
    }

    companion object {

        const val TAG = "FiltersFragment"
        private const val ARGS_FILTER_TYPE = "filterType"

        fun newInstance(filterType: FilterType) = FiltersDialogFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable(ARGS_FILTER_TYPE, filterType)

            arguments = bundle
        }
    }
}
