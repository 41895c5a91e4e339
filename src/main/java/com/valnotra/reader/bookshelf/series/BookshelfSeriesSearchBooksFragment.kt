/*
 * Shows book search results limited to one series, in viewable or selectable mode. In viewable
 * mode it pages through the series view model's filtered books and drops any book the viewable
 * filter rejects. In selectable mode it asks the shared bookshelf view model to filter, then
 * collects its filteredBooks flow into a selection adapter. Each collector coroutine saves its own
 * Job in a field and first cancels the one saved before, so a restarted search replaces the
 * earlier collector instead of running beside it. A sort change writes the new sort type into user
 * settings and forces the current query to run again.
 */
package com.valnotra.reader.bookshelf.series

import android.os.Bundle
import android.widget.TextView
import androidx.paging.LoadState
import com.valnotra.reader.bookshelf.BooksAdapter
import com.valnotra.reader.bookshelf.BooksDataChannel
import com.valnotra.reader.bookshelf.OnBookAddClickListener
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfSearchBooksBinding
import com.valnotra.reader.bookshelf.search.SearchBooksBaseFragment
import com.valnotra.reader.bookshelf.search.SearchMode
import com.valnotra.reader.bookshelf.selectbooks.SelectBooksAdapter
import com.valnotra.reader.bookshelf.sort.BooksSortManager
import com.valnotra.reader.bookshelf.sort.OnBooksSortTypeChangeListener
import com.valnotra.reader.domain.model.book.BookSortType
import com.valnotra.reader.domain.model.series.Series
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookshelfSeriesSearchBooksFragment : SearchBooksBaseFragment(), OnBooksSortTypeChangeListener {

    private val seriesViewModel: BookshelfSeriesViewModel by sharedViewModel()
    /**
     * Passing this as listener routes the sort menu's choice back into onBooksSortTypeChanged.
     */
    private val booksSortManager = BooksSortManager(listener = this)

    /**
     * Read from the arguments in onCreate, before any search uses it; the !! there means the
     * fragment must be created with a non-null series.
     */
    private lateinit var series: Series

    /**
     * Each of these three fields holds the Job of the latest coroutine of its kind, so the next
     * launch of that kind can cancel it.
     */
    private var filteredBooksJob: Job? = null
    private var loadStateJob: Job? = null
    private var refreshStateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        series = requireArguments().getParcelable(ARGS_SERIES)!!
    }

    override fun setupViewModel() {
        super.setupViewModel()
        // The initial collection is started only while initialized is false; the local-books
        // request below runs on every call.
        if (!initialized) {
            when (searchMode) {
                SearchMode.VIEWABLE -> launchOnLifecycleScope {
                    filteredBooksJob?.cancel()
                    // The coroutine's own Job is taken from its context, so a later search or
                    // reset can cancel this collector.
                    filteredBooksJob = currentCoroutineContext()[Job]
                    // Each book is wrapped in a one-element list and kept only if
                    // viewableBookFilter returns a non-empty result; collectLatest abandons an
                    // unfinished submit when newer paging data arrives.
                    seriesViewModel.requestFilteredBooks(series, searchFilters = searchViewModel.getSearchFilters())
                        .collectLatest { pagingData ->
                            booksAdapter.submitData(
                                pagingData.filter { book ->
                                    viewableBookFilter.filter(books = mutableListOf(book)).isNotEmpty()
                                },
                            )
                        }
                }
                SearchMode.SELECTABLE   -> {
                    // Selectable mode filters through the bookshelf view model, not the series
                    // one, and then listens to its shared filteredBooks flow.
                    bookshelfViewModel.requestFilteredBooks(
                        searchFilters = searchViewModel.getSearchFilters(),
                    )
                    launchOnLifecycleScope {
                        filteredBooksJob?.cancel()
                        filteredBooksJob = currentCoroutineContext()[Job]
                        bookshelfViewModel.filteredBooks.collectLatest { pagingData ->
                            booksAdapter.submitData(pagingData)
                        }
                    }
                }
                else                    -> Unit
            }
        }
        stateViewModel.requestLocalBooksBySource(BooksDataChannel.SourceType.BOOKSHELF, BooksDataChannel.SourceType.SERIES, BooksDataChannel.SourceType.BASE)
    }

    override fun performSearch(searchQuery: CharSequence?, forceSearch: Boolean) {
        val searchQueryString = searchQuery?.toString().orEmpty()
        // A null query becomes "", so null and empty count as the same query; nothing reruns
        // unless the text changed or forceSearch is true.
        if (forceSearch || oldSearchQuery != searchQueryString) {
            // A fresh adapter is built before the collectors start, because every collector below
            // submits to whatever booksAdapter holds when it runs.
            setupAdapter()
            when (searchMode) {
                SearchMode.VIEWABLE -> launchOnLifecycleScope {
                    filteredBooksJob?.cancel()
                    filteredBooksJob = currentCoroutineContext()[Job]
                    seriesViewModel.requestFilteredBooks(series, searchQueryString, searchFilters = searchViewModel.getSearchFilters())
                        .collectLatest { pagingData ->
                            booksAdapter.submitData(
                                pagingData.filter { book ->
                                    viewableBookFilter.filter(books = mutableListOf(book)).isNotEmpty()
                                },
                            )
                        }
                }
                SearchMode.SELECTABLE   -> {
                    // A new search starts with an empty selection
                    (parentFragment as SelectedBookListener).onItemsSelected(emptyList())
                    bookshelfViewModel.requestFilteredBooks(query = searchQueryString, searchFilters = searchViewModel.getSearchFilters())
                    launchOnLifecycleScope {
                        filteredBooksJob?.cancel()
                        filteredBooksJob = currentCoroutineContext()[Job]
                        bookshelfViewModel.filteredBooks.collectLatest { pagingData ->
                            booksAdapter.submitData(pagingData)
                        }
                    }
                }
                else                    -> Unit
            }
            // The progress bar stays visible while the adapter's combined refresh state is
            // Loading.
            launchOnLifecycleScope {
                loadStateJob?.cancel()
                loadStateJob = currentCoroutineContext()[Job]
                booksAdapter.loadStateFlow.collectLatest {
                    updateProgressBarVisibility(it.refresh is LoadState.Loading)
                }
            }
            launchOnLifecycleScope {
                refreshStateJob?.cancel()
                refreshStateJob = currentCoroutineContext()[Job]
                // Mapping to the source's refresh state and dropping repeats makes the empty-state
                // check run once per change, not on every load-state emission.
                booksAdapter.loadStateFlow
                    .map { it.source.refresh }
                    .distinctUntilChanged()
                    .collectLatest { refreshState ->
                        if (refreshState is LoadState.NotLoading) {
                            // For example, when loading finishes with no items, the query "abc"
                            // shows the no-search-results state and the query "" shows the plain
                            // no-data state.
                            if (booksAdapter.isEmpty()) {
                                if (searchQueryString.isNotEmpty()) {
                                    showNoSearchData()
                                } else {
                                    showNoData()
                                }
                            } else {
                                hideNoData()
                            }
                        }
                    }
            }
            updateNoDataLabelVisibility(bookshelfEmpty = false)
            // Storing the query lets the next identical call be skipped unless it is forced.
            oldSearchQuery = searchQueryString
        }
    }

    override fun setupAdapter() {
        val binding = binding as FragmentBookshelfSearchBooksBinding
        // Each branch casts parentFragment to the listener types it needs, so the parent must
        // implement all of them.
        booksAdapter =
            when (searchMode) {
                SearchMode.VIEWABLE   -> BooksAdapter(
                    imageLoader = sessionProvider.imageLoader!!,
                    onBookClickListener = parentFragment as OnBookClickListener,
                    onBookDownloadingActionClickListener = parentFragment as OnBookDownloadingActionClickListener,
                    onBookAddClickListener = parentFragment as OnBookAddClickListener,
                    onBookContextMenuItemClickListener = parentFragment as OnBookContextMenuItemClickListener,
                ).apply { setParent(series) }
                SearchMode.SELECTABLE -> SelectBooksAdapter(
                    selectedBookListener = parentFragment as SelectedBookListener,
                )
            }
        // The header and footer adapters show paging load state above and below the list.
        binding.booksRecyclerView.adapter = booksAdapter.withLoadStateHeaderAndFooter(
            header = BooksLoadStateAdapter(),
            footer = BooksLoadStateAdapter(),
        )
    }

    /**
     * Re-Set search query
     */
    override fun reSetSearchData() {
        // Reruns the current query into the existing adapter; unlike performSearch, it does not
        // rebuild the adapter, restart the load-state collectors or change oldSearchQuery.
        when (searchMode) {
            SearchMode.VIEWABLE   -> {
                launchOnLifecycleScope {
                    filteredBooksJob?.cancel()
                    filteredBooksJob = currentCoroutineContext()[Job]
                    seriesViewModel.requestFilteredBooks(
                        series = series,
                        query = existingSearchQuery(),
                        searchFilters = searchViewModel.getSearchFilters(),
                    ).collectLatest { pagingData ->
                        booksAdapter.submitData(
                            pagingData.filter { book ->
                                viewableBookFilter.filter(books = mutableListOf(book)).isNotEmpty()
                            },
                        )
                    }
                }
            }
            SearchMode.SELECTABLE -> {
                bookshelfViewModel.requestFilteredBooks(
                    query = existingSearchQuery(),
                    searchFilters = searchViewModel.getSearchFilters(),
                )

                launchOnLifecycleScope {
                    filteredBooksJob?.cancel()
                    filteredBooksJob = currentCoroutineContext()[Job]
                    bookshelfViewModel.filteredBooks.collectLatest { pagingData ->
                        booksAdapter.submitData(pagingData)
                    }
                }
            }
            else                  -> Unit
        }
    }

    override fun onBooksSortTypeChanged(type: BookSortType) {
        // apply changes the settings object returned by getUserSettings and passes that same
        // object on; the !! requires settings to be loaded.
        bookshelfViewModel.updateUserSettings(super.getUserSettings()!!.apply { booksSortType = type })
        // forceSearch is true, so the search reruns even though the query text is unchanged.
        performSearch(oldSearchQuery, true)
        // The label is refreshed after the settings update, so it shows the newly chosen sort
        // name.
        updateSortLabel((binding as FragmentBookshelfSearchBooksBinding).sortTextView)
    }

    override fun setupSortLabel() {
        updateSortLabel((binding as FragmentBookshelfSearchBooksBinding).sortTextView)

        (binding as FragmentBookshelfSearchBooksBinding).sortTextView.setOnClickListener {
            // The menu receives the current sort type; choosing an entry calls back into
            // onBooksSortTypeChanged.
            booksSortManager.showContextMenu(it, getUserSettings()?.booksSortType!!)
        }
    }

    private fun updateSortLabel(textView: TextView) {
        textView.text = booksSortManager.currentSortName(getUserSettings()?.booksSortType!!)
    }

    companion object {

        const val TAG = "SeriesSearchFragment"
        /**
         * newInstance writes the series under this key, and onCreate reads it back from the same
         * key.
         */
        private const val ARGS_SERIES = "series"

        /**
         * series defaults to null, but onCreate fails on a missing series, so callers must pass
         * one.
         */
        fun newInstance(mode: SearchMode, series: Series? = null) =
            BookshelfSeriesSearchBooksFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("search_mode", mode)
                    putParcelable(ARGS_SERIES, series)
                }
            }
    }
}
