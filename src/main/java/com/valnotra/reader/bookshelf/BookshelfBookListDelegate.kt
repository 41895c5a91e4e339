/*
 * Drives a bookshelf screen that lists books in a paged grid, wiring the toolbar, a search field
 * with filters, a sort menu, pull-to-refresh, an optional selection mode and optional
 * confirm/cancel buttons to an Epoxy controller. setupView must run before observeViewModels and
 * loadBooks, because it creates the grid helper, the e-ink configuration and the controller that
 * everything else reads. Typed text (debounced), filter changes and sort changes all go through
 * onPerformSearch to actions.onPerformSearch, and the host answers by calling loadBooks. loadBooks
 * reuses the flow held in listCache when the query, sort and filters are unchanged.
 * submitBooksFlow then binds that flow, a replaying refresh trigger and the load state to the view
 * lifecycle.
 */
package com.valnotra.reader.bookshelf

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfSearchBooksBinding
import com.valnotra.reader.bookshelf.detail.OnDeleteBookRemotelyClickListener
import com.valnotra.reader.bookshelf.detail.OnRemoveBookFromDeviceClickListener
import com.valnotra.reader.bookshelf.edit.BookshelfBookEditViewModel
import com.valnotra.reader.bookshelf.search.BookshelfSearchViewModel
import com.valnotra.reader.bookshelf.search.SearchMode
import com.valnotra.reader.bookshelf.search.filters.FilterType
import com.valnotra.reader.bookshelf.search.filters.FiltersDialogFragment
import com.valnotra.reader.bookshelf.sort.BooksSortManager
import com.valnotra.reader.bookshelf.sort.OnBooksSortTypeChangeListener
import com.valnotra.reader.bookshelf.upload.BookUploadDialogFragment
import com.valnotra.reader.bookshelf.utils.BookshelfRecyclerViewHelper
import com.valnotra.reader.bookshelf.utils.openBook
import com.valnotra.reader.common.BookViewModel
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookSortType
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.Key
import com.valnotra.reader.domain.model.user.UserSettings
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import o.BindingFragment
import androidx.navigation.fragment.findNavController
import app.EinkConfiguration
import com.valnotra.common.model.EinkOptimizationMode
import com.valnotra.reader.bookshelf.utils.GridConfig
import com.valnotra.reader.bookshelf.utils.Orientation as GridOrientation
import com.valnotra.reader.domain.session.SessionProvider
import o.SimpleTextWatcher

/**
 * Implements every listener interface itself, so the controller, the sort manager and the search
 * field all call back into this one object.
 */
class BookshelfBookListDelegate(
    private val fragment: BindingFragment<*>,
    private val binding: FragmentBookshelfSearchBooksBinding,
    private val config: BookListUiConfig,
    private val actions: BookListActions,
    private val listCache: BookshelfListCache,
) : SimpleTextWatcher, OnBooksSortTypeChangeListener, OnBookClickListener, OnItemLongClickListener<Book>,
    OnBookAddClickListener, OnBookDownloadingActionClickListener, OnRemoveBookFromDeviceClickListener, OnDeleteBookRemotelyClickListener {

    /**
     * Koin's sharedViewModel scopes these four to the host activity, so other fragments see the
     * same instances; stateViewModel below belongs to this fragment alone.
     */
    private val bookViewModel: BookViewModel by fragment.sharedViewModel()
    private val bookshelfViewModel: BookshelfViewModel by fragment.sharedViewModel()
    private val bookEditViewModel: BookshelfBookEditViewModel by fragment.sharedViewModel()
    private val searchViewModel: BookshelfSearchViewModel by fragment.sharedViewModel()
    private val stateViewModel: BookshelfStateViewModel by fragment.viewModel()

    private val bookActionHelper: BookshelfBookActionHelper by fragment.inject()

    private val sessionProvider: SessionProvider by fragment.inject()

    /**
     * Registered as the RecyclerView's move-event interceptor, but prepared for vertical page
     * turns only when e-ink optimization is ON.
     */
    private val manualTurnManager = ManualTurnManager()
    /**
     * Receives this delegate, so choices from the sort menu return through onBooksSortTypeChanged.
     */
    private val booksSortManager = BooksSortManager(this)

    private var gridHelper: BookshelfRecyclerViewHelper? = null
    private var gridConfig: GridConfig? = null
    /**
     * Assigned in setupView; setupRecyclerView and setupFeatures read it, so running them first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var einkConfiguration: EinkConfiguration
    private var booksController: BookshelfBooksEpoxyController? = null
    private var searchJob: Job? = null
    /**
     * Holds the three collectors started by the latest submitBooksFlow call, so the next call can
     * cancel them.
     */
    private val submitJobs = mutableListOf<Job>()
    /**
     * Stays null until the first debounced text change; searches send it as "" through orEmpty.
     */
    private var searchQuery: String? = null
    private var userSettings: UserSettings? = null
    /**
     * Keyed by Book.idKey(), so selecting the same book again replaces its entry instead of adding
     * a duplicate.
     */
    private val selectedBooks = hashMapOf<Key, Book>()

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends or fails, and the last refresh signal
     * is kept for collectors that subscribe later, including each new submitBooksFlow collection
     * and each return to STARTED.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Fixed by config for the delegate's lifetime; it switches clicks from opening books to
     * toggling selection.
     */
    private val isSelectionActive: Boolean
        get() = config.searchMode == SearchMode.SELECTABLE

    /**
     * Recomputes the grid for the new configuration, keeping the scroll position.
     */
    fun onConfigurationChanged(title: String) {
        updateTitle(title)
        updateLayout()
    }

    fun setupView() {
        val context = fragment.requireContext()
        gridHelper = BookshelfRecyclerViewHelper(context)
        einkConfiguration = einkConfiguration()
        gridConfig = gridHelper!!.calculateGridConfig(
            orientation = GridOrientation.VERTICAL,
        )
        // The delegate is passed for every listener parameter; the trailing lambda routes the
        // item's own selection toggles to onBookSelectionChange.
        booksController = BookshelfBooksEpoxyController(
            BookListType.ALL,
            gridConfig,
            sessionProvider.downloadTracker!!,
            this,
            this,
            this,
            this,
        ) { book, isSelected ->
            onBookSelectionChange(book, isSelected)
        }
        // The controller must exist before this call and before setupRecyclerView, which
        // dereferences booksController with !!.
        updateControllerSelectionState()
        setupToolbar()
        setupSearch()
        setupRecyclerView()
        setupRefreshLayout()
        setupFeatures()
    }

    fun updateTitle(title: String) {
        binding.toolbar.titleTextView.text = title
    }

    fun observeViewModels(onBookSaved: LiveData<out SingleEvent<*>>? = null) {
        // Settings are requested only when none are cached; the observer below then gets either
        // the cached or the loaded value.
        if (bookViewModel.userSettings.value == null) {
            bookViewModel.requestUserSettings()
        }
        bookViewModel.userSettings.observe(fragment.viewLifecycleOwner) {
            userSettings = it
            // A null settings value triggers no search.
            it?.let { settings -> onPerformSearch(settings.booksSortType) }
        }

        val filtersLifecycleOwner = fragment.viewLifecycleOwner
        // Collection pauses below STARTED and resumes after; collectLatest reruns the search for
        // each emitted filter selection, using the last known sort type.
        filtersLifecycleOwner.lifecycleScope.launch {
            filtersLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchViewModel.selectedFilters.collectLatest {
                    onPerformSearch(userSettings?.booksSortType)
                }
            }
        }

        // Local books from both sources reach the controller as its localBooksMap state, which
        // does nothing until setupView has made the controller.
        stateViewModel.requestLocalBooksBySource(arrayOf(
            BooksDataChannel.SourceType.BOOKSHELF,
            BooksDataChannel.SourceType.BASE,
        ))
        stateViewModel.localBooks.observe(fragment.viewLifecycleOwner) { localBooks ->
            localBooks?.let {
                updateState { state -> state.copy(localBooksMap = it) }
            }
        }

        // Only events not yet handled trigger a refresh, so a redelivered event, for example after
        // the view is recreated, is ignored.
        onBookSaved?.observe(fragment.viewLifecycleOwner) { event ->
            if (event.hasBeenHandled.not()) {
                event.contentIfNotHandled?.let {
                    refresh()
                }
            }
        }

        bookViewModel.updateBookshelfBooks.observe(fragment.viewLifecycleOwner) { event ->
            if (event.hasBeenHandled.not()) {
                event.contentIfNotHandled?.let {
                    refresh()
                }
            }
        }
    }

    /**
     * Reuses the cached flow only when all three inputs match; a null and an empty query count as
     * equal. Example: cached query null and sort ADDED_AT_DESC, new query "" and sort null gives a
     * query match but a sort mismatch, so a new search runs.
     */
    fun loadBooks(
        searchQuery: String? = null,
        sortType: BookSortType? = null,
        searchFilters: SearchFilters? = null,
        search: suspend () -> Flow<PagingData<BookView>>,
    ) {
        val hasSameSearchQueryAsBefore = listCache.searchQuery.orEmpty() == searchQuery.orEmpty()
        val hasSameSortTypeAsBefore = listCache.sortType == sortType
        val hasSameSearchFilters = listCache.searchFilters == searchFilters
        if (
            listCache.flow != null &&
            hasSameSearchQueryAsBefore &&
            hasSameSortTypeAsBefore &&
            hasSameSearchFilters
        ) {
            submitBooksFlow(listCache.flow!!)
        } else {
            // The cache is written only after search() returns, so a search that throws leaves the
            // previous cache in place; the launch uses the fragment's scope, not the view's.
            fragment.lifecycleScope.launch {
                val flow = search()
                listCache.searchQuery = searchQuery
                listCache.sortType = sortType
                listCache.searchFilters = searchFilters
                listCache.flow = flow
                submitBooksFlow(flow)
            }
        }
    }

    fun clearSearchFilters() {
        searchViewModel.clearSearchFilters()
    }

    fun getSelectedBooks(): List<Book> {
        // HashMap gives no ordering, so the list order does not follow the order of selection.
        return selectedBooks.values.toList()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each keystroke cancels the pending job, so only text that stays unchanged for 200 ms is
        // searched. Example: typing "a" then "b" 100 ms later cancels the first job and runs one
        // search for "ab".
        searchJob?.cancel()
        searchJob = fragment.lifecycleScope.launch {
            // Debounce typing before running the search
            delay(200)
            searchQuery = s?.toString()
            onPerformSearch(userSettings?.booksSortType)
        }
    }

    override fun onBooksSortTypeChanged(booksSortType: BookSortType) {
        // Changes the sort on the cached settings object and saves it, then searches with the new
        // sort directly instead of waiting for the settings to be reloaded.
        userSettings?.let {
            it.booksSortType = booksSortType
            bookshelfViewModel.updateUserSettings(it)
        }
        onPerformSearch(booksSortType)
    }

    override fun onBookClicked(bookListType: BookListType?, book: Book) {
        // A click toggles the selection: an unselected key is added, a selected one removed.
        if (isSelectionActive) {
            val key = book.idKey()
            val isSelectingAction = !selectedBooks.containsKey(key)
            onBookSelectionChange(book, isSelectingAction)
            return
        }

        fragment.logEvent("onBookClicked")
        // Uploading and errored books are opened through the activity; every other status goes to
        // the host's onBookOpen.
        when (book.bookStatus) {
            BookStatus.UPLOADING,
            BookStatus.ERROR,
            -> {
                fragment.requireActivity().openBook(book)
            }

            else -> actions.onBookOpen(book)
        }
    }

    override fun onFailedBookClicked(book: Book) {
        fragment.logEvent("onFailedBookClicked")
        BookUploadDialogFragment()
            .show(
                fragment.childFragmentManager,
                "BookUploadFragment",
            )
    }

    override fun onItemLongClicked(itemView: View, book: Book) {
        fragment.logEvent("onItemLongClicked")
        bookActionHelper.showBookActionContextMenu(
            itemView,
            book,
            fragment.childFragmentManager,
            bookEditViewModel,
        )
    }

    override fun onAddBookClicked() {
        actions.onAddBookClick()
    }

    override fun onStartDownloadClicked(view: CircularProgressIndicator, book: Book) {
        fragment.logEvent("onStartDownloadClicked")
        bookshelfViewModel.downloadBook(fragment.requireContext(), book)
    }

    override fun onCancelDownloadSelected(book: Book) {
        fragment.logEvent("onCancelDownloadSelected")
        // Requires externalId to be non-null and numeric, since it is unwrapped with !! and parsed
        // twice; download cancellation is skipped when there is no download tracker.
        bookViewModel.markBookAsDeletedByExternalId(book.externalId!!.toLong())
        sessionProvider.downloadTracker?.let { baseImageUrl ->
            baseImageUrl.cancelDownload(book.externalId!!.toLong())
        }
    }

    override fun onRemoveBookFromDeviceClicked(book: Book) {
        fragment.logEvent("onRemoveBookFromDeviceClicked")
        bookViewModel.removeBookFromDevice(book)
        // Local removal invalidates the shared bookshelf data, while a remote delete below
        // refreshes this list through refreshTrigger.
        bookshelfViewModel.invalidateData()
    }

    override fun onDeleteBookRemotelyClicked(book: Book) {
        fragment.logEvent("onDeleteBookRemotelyClicked")
        bookViewModel.deleteBookRemotely(book)
        refresh()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            actionBack.setOnClickListener {
                fragment.findNavController().navigateUp()
            }

            titleTextView.text = config.toolbarTitle
            actionMore.apply {
                isVisible = config.isActionMoreEnabled
                // The host's callback is optional; when it is null a tap does nothing.
                setOnClickListener { view ->
                    actions.onContextMenuShow?.invoke(view)
                }
            }
        }
    }

    private fun setupSearch() {
        binding.searchView.apply {
            // The dialog only edits filters; the results arrive through
            // searchViewModel.selectedFilters, collected in observeViewModels.
            setFiltersAction {
                FiltersDialogFragment
                    .newInstance(FilterType.BOOKS)
                    .show(
                        fragment.childFragmentManager,
                        "FiltersFragment",
                    )
            }
            setClearAction {
                // Clearing the text also passes through the text watcher, so a debounced search
                // for the empty query follows.
                setText(null)
                clearSearchFilters()
                fragment.hideKeyboard()
            }
            // Makes this delegate the field's text watcher, so typing reaches onTextChanged.
            replaceTextWatcher(this@BookshelfBookListDelegate)
        }
    }

    private fun setupRecyclerView() {
        binding.booksRecyclerView.apply {
            // Reads the lateinit e-ink configuration, so setupView must assign it before calling
            // this.
            setEinkConfiguration(this@BookshelfBookListDelegate.einkConfiguration)
            setOnMoveEventInterceptListener(manualTurnManager)
            gridHelper!!.setupRecyclerView(
                this,
                booksController!!,
                orientation = GridOrientation.VERTICAL,
                customGridConfig = this@BookshelfBookListDelegate.gridConfig,
            )
            setController(booksController!!)
        }
    }

    private fun setupRefreshLayout() {
        // Swipe-to-refresh calls the controller directly; the spinner is switched off by the
        // load-state collector in submitBooksFlow.
        binding.booksRefreshLayout.setOnRefreshListener {
            booksController?.refresh()
        }
    }

    private fun setupFeatures() {
        binding.apply {
            if (config.isSortingEnabled) {
                sortTextView.isVisible = true
                sortTextView.setOnClickListener { view ->
                    booksSortManager.showContextMenu(view, userSettings?.booksSortType ?: BookSortType.ADDED_AT_DESC)
                }
            } else {
                sortTextView.isVisible = false
            }

            if (einkConfiguration.einkOptimizationMode == EinkOptimizationMode.ON) {
                manualTurnManager.prepareVerticallyIfNeededWith(
                    searchBooksManualVerticalTurnLayout,
                    booksRecyclerView,
                    einkConfiguration.einkOptimizationMode,
                )
            }

            if (config.isBottomActionButtonsEnabled) {
                bottomButtonsLayout.isVisible = true
                // The confirm button is enabled only while at least one book is selected; see
                // updateSelections.
                confirmButton.setOnClickListener {
                    actions.onConfirmButtonClick?.invoke()
                }
                cancelButton.setOnClickListener {
                    actions.onCancelButtonClick?.invoke()
                }
            } else {
                bottomButtonsLayout.isVisible = false
            }
        }
    }

    private fun updateLayout() {
        // Does nothing before setupView, when the helper and controller are still null.
        if (gridHelper != null && booksController != null) {
            // The layout manager state is saved before the grid is rebuilt and restored
            // afterwards, so the scroll position survives a rotation or resize.
            val currentManagerState = binding.booksRecyclerView.layoutManager?.onSaveInstanceState()
            gridConfig = gridHelper!!.calculateGridConfig(
                orientation = GridOrientation.VERTICAL,
            )
            gridHelper!!.setupRecyclerView(
                binding.booksRecyclerView,
                booksController!!,
                orientation = GridOrientation.VERTICAL,
                customGridConfig = gridConfig,
            )
            // The controller also needs the new config, and rebuilding its models makes the items
            // use it.
            booksController?.gridConfig = gridConfig
            booksController?.requestModelBuild()

            if (currentManagerState != null) {
                binding.booksRecyclerView.layoutManager?.onRestoreInstanceState(currentManagerState)
            }
        }
    }

    private fun updateControllerSelectionState() {
        booksController?.apply {
            withSelectionMode = isSelectionActive
            selectedBookIds = selectedBooks.keys.toSet()
        }
    }

    private fun submitBooksFlow(
        flow: Flow<PagingData<BookView>>,
    ) {
        // Each call cancels the previous call's collectors and starts three new ones, tied to the
        // current view lifecycle. Nothing happens if setupView has not created the controller yet
        // or if there is no view.
        booksController?.let { controller ->
            val booksLifecycleOwner = fragment.viewLifecycleOwnerLiveData.value ?: return
            // Cancelling first keeps a resubmission from leaving two collectors feeding the same
            // controller.
            submitJobs.forEach { it.cancel() }
            submitJobs.clear()
            submitJobs += booksLifecycleOwner.lifecycleScope.launch {
                booksLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest drops an unfinished submitData when newer paging data arrives.
                    flow.collectLatest { pagingData ->
                        controller.submitData(pagingData)
                    }
                }
            }

            // Reached only when a view lifecycle owner exists, so viewLifecycleOwner does not
            // throw here.
            val refreshLifecycleOwner = fragment.viewLifecycleOwner
            submitJobs += refreshLifecycleOwner.lifecycleScope.launch {
                refreshLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    refreshTrigger.collect {
                        controller.refresh()
                    }
                }
            }

            val loadStateLifecycleOwner = fragment.viewLifecycleOwner
            submitJobs += loadStateLifecycleOwner.lifecycleScope.launch {
                loadStateLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    controller.loadStateFlow.collectLatest { loadStates ->
                        binding.booksRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
                    }
                }
            }
        }
    }

    private fun refresh() {
        // If no collector is active, the signal stays in the replay buffer and triggers a refresh
        // once one subscribes.
        refreshTrigger.tryEmit(Unit)
    }

    private fun onPerformSearch(booksSortType: BookSortType?) {
        // A null sort type falls back to ADDED_AT_DESC, and the sort label is updated to match
        // what was requested.
        val sortType = booksSortType ?: BookSortType.ADDED_AT_DESC
        actions.onPerformSearch(searchQuery.orEmpty(), sortType)
        applySortName(booksSortManager.currentSortName(sortType))
    }

    private fun onBookSelectionChange(book: Book, isSelecting: Boolean) {
        val key = book.idKey()
        if (isSelecting) {
            selectedBooks[key] = book
        } else {
            selectedBooks.remove(key)
        }
        // Every add or remove updates the controller's selection, the title count and the confirm
        // button together.
        updateSelections()
    }

    private fun updateSelections() {
        booksController?.selectedBookIds = selectedBooks.keys.toSet()
        // The title shows the selection count, for example 3 selected books formats the string
        // with 3; with none selected the confirm button is disabled.
        val title = fragment.getString(R.string.bookshelf_select_books_title, selectedBooks.size)
        updateTitle(title)
        binding.confirmButton.isEnabled = selectedBooks.isNotEmpty()
    }

    private fun applySortName(@StringRes sortNameRes: Int) {
        binding.sortTextView.setText(sortNameRes)
    }

    private fun updateState(update: (BookshelfState) -> BookshelfState) {
        // Replaces the controller's state with the updated copy; nothing happens before setupView
        // creates the controller.
        booksController?.apply {
            state = update(state)
        }
    }

    private fun einkConfiguration(): EinkConfiguration {
        // The system's animation state and the user's optimization setting are read
        // independently, and either can be on without the other.
        val ereaderInfoMode = fragment.systemAnimationState
        // Maps the user's boolean setting onto the two-value mode that setupFeatures and the
        // RecyclerView check.
        val einkOptimizationMode =
            if (sessionProvider.settings.einkOptimizationMode) {
                EinkOptimizationMode.ON
            } else {
                EinkOptimizationMode.OFF
            }
        return EinkConfiguration(
            ereaderInfoMode,
            einkOptimizationMode,
        )
    }
}
