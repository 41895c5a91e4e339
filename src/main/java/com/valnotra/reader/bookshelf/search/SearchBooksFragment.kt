/*
 * Searches the user's books, either within one bookshelf for viewing or across all books for
 * selection, depending on the search mode. Each query is sent to the bookshelf view model, and its
 * paged filteredBooksFlow is collected into whichever adapter is current. The adapter's load
 * states drive the refresh spinner and the empty-data label. A sort change is saved into the user
 * settings and then forces a new search. Download starts are handled here, while cancel requests
 * are passed on to the parent fragment.
 */
package com.valnotra.reader.bookshelf.search

import android.content.Context
import android.os.Bundle
import androidx.paging.LoadState
import com.valnotra.reader.bookshelf.BooksAdapter
import com.valnotra.reader.bookshelf.BooksDataChannel
import com.valnotra.reader.bookshelf.OnBookAddClickListener
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.OnBookSelectClickListener
import com.valnotra.reader.bookshelf.OnBookSelectionStateListener
import com.valnotra.reader.bookshelf.selectbooks.SelectBooksAdapter
import com.valnotra.reader.bookshelf.sort.BooksSortManager
import com.valnotra.reader.bookshelf.sort.OnBooksSortTypeChangeListener
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookSortType
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SearchBooksFragment : SearchBooksBaseFragment(), OnBooksSortTypeChangeListener,
    OnBookDownloadingActionClickListener {

    /**
     * Null when the parent fragment does not implement the interface; cancel requests are then
     * dropped.
     */
    private var onBookDownloadingActionClickListener: OnBookDownloadingActionClickListener? = null
    /**
     * Null when newInstance received no bookshelf. In viewable mode it scopes the query and
     * becomes the adapter's parent.
     */
    private var bookshelf: Bookshelf? = null
    private val booksSortManager = BooksSortManager(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onBookDownloadingActionClickListener = parentFragment as? OnBookDownloadingActionClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookshelf = requireArguments().getParcelable(ARGS_BOOKSHELF)
    }

    /**
     * The new sort type is written into userSettings before the forced search, so the re-run query
     * uses it. userSettings!! throws if the settings have not been loaded yet.
     */
    override fun onBooksSortTypeChanged(sortType: BookSortType) {
        bookshelfViewModel.updateUserSettings(userSettings!!.apply { booksSortType = sortType })
        performSearch(oldSearchQuery, true)
        bookshelfViewModel.invalidateData()
        binding.sortTextView.text = booksSortManager.currentSortName(userSettings?.booksSortType!!)
    }

    override fun setupViewModel() {
        super.setupViewModel()
        // The initial request, with no text query, is made only while initialized is false.
        // Selectable mode omits the bookshelf, so it searches beyond a single shelf.
        if (!initialized) when (searchMode) {
            SearchMode.VIEWABLE -> bookshelfViewModel.requestFilteredBooks(bookshelf, searchFilters = searchViewModel.searchFilters)
            SearchMode.SELECTABLE -> bookshelfViewModel.requestFilteredBooks(searchFilters = searchViewModel.searchFilters)
        }

        launchOnLifecycleScope { bookshelfViewModel.filteredBooksFlow.collectLatest {booksAdapter.submitData(it) } }
        stateViewModel.requestLocalBooksBySource(BooksDataChannel.SourceType.BOOKSHELF, BooksDataChannel.SourceType.BASE)
    }

    override fun performSearch(text: CharSequence?, force: Boolean) {
        val newSearchQuery = text?.toString() ?: ""
        // For example, with text null and oldSearchQuery "" and force false, no request is made
        // and the current adapter is kept. The collectors below are still launched.
        if (force || oldSearchQuery != newSearchQuery) {
            setupAdapter()
            when (searchMode) {
                SearchMode.VIEWABLE -> bookshelfViewModel.requestFilteredBooks(
                    bookshelf,
                    newSearchQuery,
                    searchViewModel.searchFilters
                )
                // The parent is told that nothing is selected before the new result set is
                // requested.
                SearchMode.SELECTABLE -> {
                    (parentFragment as OnBookSelectClickListener).onItemsSelected(emptyList())
                    bookshelfViewModel.requestFilteredBooks(newSearchQuery, searchViewModel.searchFilters)
                }
            }
        }
        // These collectors are launched on every call, whether or not the query changed.
        launchOnLifecycleScope { bookshelfViewModel.filteredBooksFlow.collectLatest {booksAdapter.submitData(it)} }
        launchOnLifecycleScope { booksAdapter.loadStateFlow.collectLatest {binding.booksRefreshLayout.isRefreshing = it.refresh is LoadState.Loading} }
        launchOnLifecycleScope { booksAdapter.loadStateFlow.map { it.refresh }.distinctUntilChanged().collectLatest { refreshState ->
            // Only the result of the latest query decides whether the empty label is shown
            if (refreshState is LoadState.NotLoading && newSearchQuery == oldSearchQuery) updateNoDataLabelVisibility(booksAdapter.itemCount == 0)
        }}

        // The label is hidden at once and can only reappear through the NotLoading collector
        // above.
        updateNoDataLabelVisibility(false)
        // The collector checks its captured query against this field when a state arrives, so
        // states from a superseded query are ignored.
        oldSearchQuery = newSearchQuery
    }

    override fun setupAdapter() {
        with(binding) {
            // The adapter is replaced on every search. The casts throw ClassCastException if the
            // parent lacks a listener, and the session!! throws if no session exists.
            booksAdapter = when (searchMode) {
                SearchMode.VIEWABLE -> BooksAdapter(
                    session = sessionProvider.getSession()!!,
                    onBookClickListener = parentFragment as OnBookClickListener,
                    onBookDownloadingActionClickListener = this@SearchBooksFragment,
                    onItemsSelectListener = parentFragment as OnBookAddClickListener,
                    onSelectionStateListener = parentFragment as OnBookSelectionStateListener
                ).apply { bookshelf?.let { setParent(it) } }
                SearchMode.SELECTABLE -> SelectBooksAdapter(parentFragment as OnBookSelectClickListener)
            }

            // The header and footer show the paging load state around the list.
            booksRecyclerView.adapter = booksAdapter.withLoadStateHeaderAndFooter(
                header = LoadStateItemAdapter(),
                footer = LoadStateItemAdapter()
            )
        }
    }

    /**
     * Re-requests with existingSearchQuery(). Unlike performSearch, it keeps the current adapter
     * and does not clear the selection.
     */
    override fun reSetSearchData() {
        when (searchMode) {
            SearchMode.VIEWABLE -> bookshelfViewModel.requestFilteredBooks(
                bookshelf,
                existingSearchQuery(),
                searchViewModel.searchFilters
            )
            SearchMode.SELECTABLE -> bookshelfViewModel.requestFilteredBooks(
                searchQuery = existingSearchQuery(),
                searchFilters = searchViewModel.searchFilters
            )
        }
        launchOnLifecycleScope { bookshelfViewModel.filteredBooksFlow.collectLatest {booksAdapter.submitData(it)} }
    }

    override fun setupSortLabel() {
        binding.sortTextView.apply {
            // Throws if userSettings or its sort type is null. The click handler reads the current
            // type on each tap, so the menu reflects later changes.
            text = booksSortManager.currentSortName(userSettings?.booksSortType!!)
            setOnClickListener { view -> booksSortManager.showContextMenu(view, userSettings?.booksSortType!!) }
        }
    }

    override fun onStartDownloadClicked(progressIndicator: CircularProgressIndicator, book: Book) {
        // The download is run by the view model with this fragment's context. The progress
        // indicator is not touched here.
        bookshelfViewModel.downloadBook(requireContext(), book)
    }

    override fun onCancelDownloadSelected(book: Book) {
        onBookDownloadingActionClickListener?.onCancelDownloadSelected(book)
    }

    companion object {
        private const val ARGS_BOOKSHELF = "bookshelf"
        const val TAG = "SearchFragment"

        /**
         * Stores the mode as Serializable under "search_mode" and the bookshelf as a Parcelable,
         * which may be null.
         */
        fun newInstance(searchMode: SearchMode, bookshelf: Bookshelf? = null) =
            SearchBooksFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("search_mode", searchMode)
                    putParcelable(ARGS_BOOKSHELF, bookshelf)
                }
            }
    }
}
