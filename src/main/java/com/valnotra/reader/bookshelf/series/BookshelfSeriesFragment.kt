/*
 * Lists the user's series in an Epoxy grid and, when a series is expanded, loads its books into a
 * horizontal controller of their own. Loading series needs userSettings first. When initialized is
 * false, setupViewModel only requests them, and their arrival then builds the list. Settings, sort
 * changes, refreshes, update and delete results, and added series books each rebuild the
 * controller through showSeries and load again with the saved query and filters. All display flags
 * live in one BookshelfState, which updateState replaces and pushes into whichever controller is
 * current. The jobs for the series list and for each series' books are kept, so a new load cancels
 * the previous one for the same target.
 */
package com.valnotra.reader.bookshelf.series

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.EinkConfiguration
import com.valnotra.reader.bookshelf.BooksDataChannel
import com.valnotra.reader.bookshelf.BookshelfActionMode
import com.valnotra.reader.bookshelf.BookshelfAlertDialogFragment
import com.valnotra.reader.bookshelf.BookshelfBookActionHelper
import com.valnotra.reader.bookshelf.BookshelfBooksEpoxyController
import com.valnotra.reader.bookshelf.BookshelfFragmentDirections
import com.valnotra.reader.bookshelf.BookshelfSelectBooksContext
import com.valnotra.reader.bookshelf.BookshelfState
import com.valnotra.reader.bookshelf.BookshelfStateViewModel
import com.valnotra.reader.bookshelf.ManualTurnManager
import com.valnotra.reader.bookshelf.OnAllBooksClickListener
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.OnBookshelfRefreshStateChangeListener
import com.valnotra.reader.bookshelf.OnItemLongClickListener
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.SearchFilters
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfSeriesBinding
import com.valnotra.reader.bookshelf.edit.BookshelfBookEditViewModel
import com.valnotra.reader.bookshelf.epoxymodels.OnBookshelfSeriesAddClickListener
import com.valnotra.reader.bookshelf.epoxymodels.OnSortOpenClickListener
import com.valnotra.reader.bookshelf.epoxymodels.SearchEpoxyModel
import com.valnotra.reader.bookshelf.search.OnSearchActionChangeListener
import com.valnotra.reader.bookshelf.search.filters.FilterType
import com.valnotra.reader.bookshelf.search.filters.FiltersDialogFragment
import com.valnotra.reader.bookshelf.utils.BookshelfRecyclerViewHelper
import com.valnotra.reader.bookshelf.utils.Orientation
import com.valnotra.reader.bookshelf.utils.calculateScrollForManualTurn
import com.valnotra.reader.bookshelf.utils.scrollByModel
import com.valnotra.reader.bookshelf.views.BookshelfBaseContextMenu
import com.valnotra.reader.bookshelf.views.BookshelfSeriesContextMenu
import com.valnotra.reader.common.BookViewModel
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.model.series.SeriesSortType
import com.valnotra.reader.domain.model.user.UserSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import o.BindingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

/**
 * The series tab of the bookshelf home: the add, search and sort rows, then the user's series;
 * an expanded series shows a carousel of its books. Shown by BookshelfFragment in its dynamic
 * layout, which takes the refresh state and the book clicks.
 */
class BookshelfSeriesFragment : BindingFragment<FragmentBookshelfSeriesBinding>(R.layout.fragment_bookshelf_series),
    KoinComponent, OnItemLongClickListener<Book>, OnAllBooksClickListener<Series>, OnBookshelfSeriesAddClickListener,
    OnSearchActionChangeListener, OnSortOpenClickListener, OnBookshelfSeriesSortChangeListener,
    BookshelfAlertDialogFragment.OnBookshelfActionSelectListener {

    companion object {
        const val TAG = "BookshelfSeriesFragment"

        fun newInstance() = BookshelfSeriesFragment()
    }

    /**
     * These four view models come from the activity scope, so their data outlives this fragment's
     * view. stateViewModel belongs to this fragment alone.
     */
    private val bookViewModel: BookViewModel by sharedViewModel()
    private val seriesViewModel: BookshelfSeriesViewModel by sharedViewModel()
    private val searchViewModel: BookshelfSeriesSearchViewModel by sharedViewModel()
    private val bookEditViewModel: BookshelfBookEditViewModel by sharedViewModel()
    private val stateViewModel: BookshelfStateViewModel by viewModel()

    private val bookActionHelper: BookshelfBookActionHelper by inject()

    /**
     * Bound in onAttach from the parent fragment. Reading one earlier throws, and the casts there
     * throw if the parent is null or lacks the interface.
     */
    lateinit var onBookshelfRefreshStateChangeListener: OnBookshelfRefreshStateChangeListener
    private lateinit var onBookClickListener: OnBookClickListener
    private lateinit var onBookDownloadingActionClickListener: OnBookDownloadingActionClickListener

    /**
     * Replaced on every showSeries. loadSeries and updateState use whichever controller is
     * current, and loadSeries does nothing while it is null.
     */
    internal var contentEpoxyController: BookshelfSeriesEpoxyController? = null
    private var gridHelper: BookshelfRecyclerViewHelper? = null
    private var seriesContextMenu: BookshelfSeriesContextMenu? = null
    /**
     * Takes this fragment, which implements the series sort-change listener. It gives the display
     * name of a sort type for the sort row and opens the sort menu.
     */
    private val seriesSortManager = SeriesSortManager(this)
    private val manualTurnManager = ManualTurnManager()

    /**
     * Null until the first settings event. In loadSeries and loadBooks the sort is then passed as
     * null.
     */
    private var userSettings: UserSettings? = null
    internal var oldSearchQuery: String? = null

    // The series a context-menu action applies to, kept for the dialog's answer.
    private var series: Series? = null
    /**
     * Held here rather than in a controller, because showSeries makes a new controller each time
     * and setupController hands this state to it.
     */
    private var state = BookshelfState()
    /**
     * seriesJob covers the current series load. booksJobs keeps one load per expanded series,
     * keyed by the Series, so expanding that series again cancels its earlier load.
     */
    private var seriesJob: Job? = null
    private val booksJobs = mutableMapOf<Series, Job>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfSeriesBinding
        get() = BindingInflater

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent (BookshelfFragment) shows the refresh state and opens the books.
        onBookshelfRefreshStateChangeListener = parentFragment as OnBookshelfRefreshStateChangeListener
        onBookClickListener = parentFragment as OnBookClickListener
        onBookDownloadingActionClickListener = parentFragment as OnBookDownloadingActionClickListener
    }

    override fun setupView() {
        gridHelper = BookshelfRecyclerViewHelper(requireContext())

        // A refresh reloads in the view model, then rebuilds the list, which also collapses every
        // series.
        onBookshelfRefreshStateChangeListener.onRefreshActionChanged {
            seriesViewModel.refresh()
            showSeries()
        }
    }

    override fun setupViewModel() {
        // A recreated view lists the series again with the settings it already has.
        if (!initialized) {
            // On the first setup only the settings are requested; the list is built when they
            // arrive in the observer below.
            seriesViewModel.requestUserSettings()
        } else if (userSettings != null) {
            showSeries()
        }

        with(seriesViewModel) {
            // Each event is taken once through getContentIfNotHandled, so observing again on a new
            // view does not replay settings or actions that were already handled.
            userSettings.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { value ->
                    this@BookshelfSeriesFragment.userSettings = value
                    // The manual-turn layout is prepared from the settings' e-ink mode before the
                    // list is built.
                    manualTurnManager.prepareVerticallyIfNeededWith(
                        binding.seriesManualVerticalTurnLayout,
                        binding.contentsRecyclerView,
                        value.einkOptimizationMode
                    )
                    // The sort name and the e-ink configuration go into the state before
                    // showSeries, so the new controller starts with them.
                    notifyAboutSortChanging()
                    updateState { it.copy(einkConfig = einkConfiguration()) }
                    showSeries()
                }
            }
            // A newly created series opens book selection for it instead of reloading the list.
            addSeries.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { navigateToSelectBooks(it) }
            }
            updateSeries.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { showSeries() }
            }
            deleteSeries.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { showSeries() }
            }
        }

        // A change of the search filters runs the last search again.
        viewLifecycleOwner.lifecycleScope.launch {
            SetupViewModelRepeatOnLifecycle(this@BookshelfSeriesFragment, Lifecycle.State.STARTED, searchViewModel.selectedFilters, this@BookshelfSeriesFragment).run(this)
        }

        // Books added to a series: the series and their carousels are listed again.
        bookViewModel.updateSeriesBooks.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showSeries() }
        }

        with(stateViewModel) {
            // The local and updated book maps for the series and base sources are copied into the
            // state. A null value leaves the state as it was.
            requestLocalBooksBySource(arrayOf(BooksDataChannel.SourceType.SERIES, BooksDataChannel.SourceType.BASE))
            localBooks.observe(viewLifecycleOwner) { books -> books?.let { updateState { it.copy(localBooksMap = books) } } }
            updatedBooks.observe(viewLifecycleOwner) { books -> books?.let { updateState { it.copy(updatedBooksMap = books) } } }
        }
    }

    /**
     * A new controller, so every series starts collapsed, then the series for the current query
     * and filters.
     */
    private fun showSeries() {
        setupController()
        // oldSearchQuery holds the last query that was applied, so a rebuild keeps the current
        // search.
        loadSeries(oldSearchQuery, searchViewModel.getSearchFilters())
    }

    private fun setupController() {
        // Nothing is built until setupView has made the grid helper.
        val helper = gridHelper ?: return
        binding.contentsRecyclerView.apply {
            setEinkConfiguration(einkConfiguration())
            setOnMoveEventInterceptListener(manualTurnManager)
            // The series grid is vertical. Each series' book carousel gets its own horizontal
            // config in prepareSeriesContainer.
            val gridConfig = helper.calculateGridConfig(orientation = Orientation.VERTICAL)
            val controller = BookshelfSeriesEpoxyController(
                gridConfig,
                ::prepareSeriesContainer,
                this@BookshelfSeriesFragment,
                this@BookshelfSeriesFragment,
                this@BookshelfSeriesFragment,
                manualTurnManager
            )
            contentEpoxyController = controller
            helper.setupRecyclerView(this, controller, customGridConfig = gridConfig)
            // setState comes after the controller is attached, so the new controller ends up with
            // this fragment's current state.
            setControllerAndBuildModels(controller)
            controller.setState(state)
        }
    }

    private fun prepareSeriesContainer(series: Series): SeriesContainer {
        // Each series gets its own books controller when its container is prepared. The !! calls
        // throw if setupView has not run or the session has no download tracker.
        val booksController = BookshelfBooksEpoxyController(
            BookListType.ALL,
            gridHelper!!.calculateGridConfig(orientation = Orientation.HORIZONTAL),
            sessionProvider.downloadTracker!!,
            onBookClickListener,
            this,
            onBookDownloadingActionClickListener,
            SeriesBooksAddListener(this, series),
            null
        )
        // Expanding the series loads its books into booksController, and the menu button opens the
        // context menu for this series.
        return SeriesContainer(
            series,
            dataController = booksController,
            manualScrollDistance = calculateScrollForManualTurn(requireContext(), R.dimen.book_default_small_width, R.dimen.book_spacing),
            onSeriesExpandClickListener = { loadBooks(it, booksController) },
            onBookshelfMenuClickListener = { view -> showSeriesContextMenu(view, series) },
            onAllBooksClickListener = this
        )
    }

    /**
     * Replaces the series collection of an earlier call; the controller's load states go to the
     * parent's refresh indicator and to the state.
     */
    private fun loadSeries(searchQuery: String?, searchFilters: SearchFilters?) {
        val controller = contentEpoxyController
        if (!isAdded || controller == null) return

        // The parent's loading indicator is switched on before the query is issued.
        onBookshelfRefreshStateChangeListener.onRefreshLoadingStateChanged(true)
        // The sort comes from the current settings; with no settings loaded it is passed as null.
        val flow = seriesViewModel.requestFilteredSeries(searchQuery, searchFilters, userSettings?.seriesSortType)

        // Cancelling the earlier job stops both of its collectors, so an older query cannot write
        // over the newer list.
        seriesJob?.cancel()
        seriesJob = viewLifecycleOwner.lifecycleScope.launch {
            // Two collectors run side by side in one job: the series flow, and the controller's
            // load states while the view is at least started.
            launch { loadSeriesCollectLatestFlowDefault1(this@BookshelfSeriesFragment, Lifecycle.State.STARTED, flow) {} }
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                controller.loadStateFlow.collectLatest {
                    BookshelfSeriesFragmentLoadSeriesLambda1CollectLatestFlowDefault1Inner1(controller, this@BookshelfSeriesFragment).invoke(it)
                }
            }
        }
    }

    private fun loadBooks(series: Series, controller: BookshelfBooksEpoxyController) {
        if (!isAdded) return
        // The series models are rebuilt straight away, before any of this series' books are
        // loaded.
        contentEpoxyController?.requestForcedModelBuild()

        // A series' books load with no filter, whatever the search, and are sorted by the user's
        // book sort.
        val books = seriesViewModel.requestFilteredBooks(series, filter = null, sort = userSettings?.booksSortType)
        // Only the job for this series is replaced; other expanded series keep loading.
        booksJobs.remove(series)?.cancel()
        booksJobs[series] = viewLifecycleOwner.lifecycleScope.launch {
            launch { loadBooksCollectLatestFlowDefault2(this@BookshelfSeriesFragment, Lifecycle.State.STARTED, books, controller) }
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LoadBooksFlowRefreshCollector(controller.loadStateFlow, controller, this@BookshelfSeriesFragment)()
            }
        }
    }

    /**
     * An unchanged query with unchanged filters loads nothing.
     */
    fun performSearch(query: CharSequence?, immediately: Boolean = false) {
        // An empty query counts as no query, so a cleared field and a field that was never typed
        // in compare equal.
        val searchQuery = query?.toString()?.takeIf { it.isNotEmpty() }
        // Example: the query "ab" arriving twice in a row loads once. The second call returns
        // unless immediately is true or the filters changed.
        if (!immediately && searchQuery == oldSearchQuery && !searchViewModel.changedFilters) return

        oldSearchQuery = searchQuery
        // Searching is also on with an empty query whenever a filter is set.
        updateState { it.copy(isSearching = searchQuery != null || searchViewModel.hasSearchFilters()) }
        loadSeries(searchQuery, searchViewModel.getSearchFilters())
    }

    fun navigateToSelectBooks(series: Series) {
        navigate(BookshelfFragmentDirections.actionBookshelfToSelectBooks(BookshelfSelectBooksContext.Series(series)))
    }

    fun updateState(update: (BookshelfState) -> BookshelfState) {
        // Each update maps the previous state, so callers copy only the fields they change.
        state = update(state)
        contentEpoxyController?.setState(state)
    }

    private fun notifyAboutSortChanging() {
        userSettings?.let { settings ->
            val sortName = getString(seriesSortManager.currentSortName(settings.seriesSortType))
            updateState { it.copy(booksSortName = sortName) }
        }
    }

    private fun einkConfiguration(): EinkConfiguration =
        EinkConfiguration(systemAnimationState, userSettings?.einkOptimizationMode)

    private fun showSeriesContextMenu(view: View, series: Series) {
        // One menu is created and reused. Its click listener is replaced on each call, so actions
        // go to the series that was just pressed.
        if (seriesContextMenu == null) {
            seriesContextMenu = BookshelfSeriesContextMenu(requireContext())
        }
        seriesContextMenu!!.setOnMenuItemClickListener(object : BookshelfBaseContextMenu.OnMenuItemClickListener {
            override fun onAddClicked() = navigateToSelectBooks(series)

            override fun onUpdateClicked() {
                // The series is stored because the dialog answers through
                // onBookshelfActionSelected, which receives only the action and the name.
                this@BookshelfSeriesFragment.series = series
                BookshelfAlertDialogFragment.newInstance(
                    getString(R.string.bookshelf_series_alert_dialog_title_update),
                    name = series.title,
                    positiveText = getString(R.string.bookshelf_alert_dialog_button_update),
                    actionMode = BookshelfActionMode.UPDATE
                ).show(childFragmentManager, BookshelfAlertDialogFragment.TAG)
            }

            override fun onDeleteClicked() {
                this@BookshelfSeriesFragment.series = series
                BookshelfAlertDialogFragment.newInstance(
                    getString(R.string.bookshelf_series_alert_dialog_title_delete),
                    getString(R.string.bookshelf_series_alert_dialog_message_delete, series.title),
                    positiveText = getString(R.string.bookshelf_alert_dialog_button_delete),
                    actionMode = BookshelfActionMode.DELETE
                ).show(childFragmentManager, BookshelfAlertDialogFragment.TAG)
            }
        })
        seriesContextMenu!!.showAtTopOrBottom(view)
    }

    override fun onBookshelfActionSelected(actionMode: BookshelfActionMode?, name: String) {
        // CREATE comes from the add-series row. UPDATE and DELETE use the series stored when the
        // menu opened, and do nothing if none was stored.
        when (actionMode) {
            BookshelfActionMode.CREATE -> seriesViewModel.addSeries(name)
            BookshelfActionMode.UPDATE -> series?.let { seriesViewModel.updateSeries(it, name) }
            BookshelfActionMode.DELETE -> series?.let { seriesViewModel.deleteSeries(it) }
            else -> {}
        }
    }

    override fun onAddBookshelfSeriesClicked() {
        BookshelfAlertDialogFragment.newInstance(
            getString(R.string.bookshelf_series_alert_dialog_title_create),
            positiveText = getString(R.string.bookshelf_alert_dialog_button_create),
            actionMode = BookshelfActionMode.CREATE
        ).show(childFragmentManager, BookshelfAlertDialogFragment.TAG)
    }

    override fun onAllBooksClicked(item: Series) {
        navigate(BookshelfFragmentDirections.actionBookshelfToSeriesAllBooks(item))
    }

    override fun onItemLongClicked(view: View, item: Book) {
        bookActionHelper.showBookActionContextMenu(view, item, childFragmentManager, bookEditViewModel)
    }

    override fun onSearchQueryChanged(query: CharSequence?) {
        performSearch(query)
    }

    override fun onSearchFocusChanged(view: SearchEpoxyModel, hasFocus: Boolean) {
        if (hasFocus) binding.contentsRecyclerView.scrollByModel(view)
    }

    override fun onSearchCleared() {
        // The query is cleared before the filters, so a search that runs again on the filter
        // change uses no query.
        oldSearchQuery = null
        searchViewModel.clearSearchFilters()
        hideKeyboard()
    }

    override fun onSearchFiltersOpenClicked() {
        FiltersDialogFragment.newInstance(FilterType.SERIES).show(childFragmentManager, "FiltersFragment")
    }

    override fun onSortOpenClicked(sharedHost: View) {
        // Without settings, the menu shows ADDED_AT_DESC as the current sort.
        seriesSortManager.showContextMenu(sharedHost, userSettings?.seriesSortType ?: SeriesSortType.ADDED_AT_DESC)
    }

    override fun onSeriesSortTypeChanged(sortType: SeriesSortType) {
        // The new sort is written into the held settings and saved. Without settings nothing is
        // saved, and the list is rebuilt under the old sort name.
        userSettings?.let {
            it.seriesSortType = sortType
            seriesViewModel.updateUserSettings(it)
        }
        notifyAboutSortChanging()
        showSeries()
    }
}
