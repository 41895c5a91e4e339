/*
 * Shows the library home screen in one of two layouts: rows of bookshelves or a single paged list
 * of all books. Both layouts are headed by a row of books currently being read. Startup runs as a
 * chain of events: setupViewModel requests user settings, each settings event requests
 * bookshelves, and each bookshelves event reaches handleBookshelvesReceiving, which picks the
 * layout from workMode and the list type. The chosen layout builds or reuses an Epoxy controller
 * through setupEpoxy, and loadBooks streams paged books into it. Header values such as list name,
 * sort name, data mode, e-ink setup, search flag and local books are gathered in one state object
 * through updateState and pushed to the current home controller.
 */
package com.valnotra.reader.bookshelf

import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBinding
import com.valnotra.reader.bookshelf.detail.OnDeleteBookRemotelyClickListener
import com.valnotra.reader.bookshelf.detail.OnRemoveBookFromDeviceClickListener
import com.valnotra.reader.bookshelf.edit.BookshelfBookEditViewModel
import com.valnotra.reader.bookshelf.epoxymodels.BookViewEpoxyModel
import com.valnotra.reader.bookshelf.epoxymodels.CurrentBookViewEpoxyModel
import com.valnotra.reader.bookshelf.epoxymodels.OnBooksListOpenClickListener
import com.valnotra.reader.bookshelf.epoxymodels.OnBookshelfAddClickListener
import com.valnotra.reader.bookshelf.epoxymodels.OnDataModeClickListener
import com.valnotra.reader.bookshelf.epoxymodels.OnSortOpenClickListener
import com.valnotra.reader.bookshelf.epoxymodels.SearchEpoxyModel
import com.valnotra.reader.bookshelf.highlights.BookshelfHighlightsFragment
import com.valnotra.reader.bookshelf.lists.BooksListManager
import com.valnotra.reader.bookshelf.lists.OnBooksListChangeListener
import com.valnotra.reader.bookshelf.search.BookshelfSearchViewModel
import com.valnotra.reader.bookshelf.search.OnSearchActionChangeListener
import com.valnotra.reader.bookshelf.search.filters.FilterType
import com.valnotra.reader.bookshelf.search.filters.FiltersDialogFragment
import com.valnotra.reader.bookshelf.series.BookshelfSeriesFragment
import com.valnotra.reader.bookshelf.sort.BooksSortManager
import com.valnotra.reader.bookshelf.sort.OnBooksSortTypeChangeListener
import com.valnotra.reader.bookshelf.upload.BookUploadDialogFragment
import com.valnotra.reader.bookshelf.upload.BookshelfBookUploadViewModel
import com.valnotra.reader.bookshelf.utils.BookshelfRecyclerViewHelper
import com.valnotra.reader.bookshelf.utils.calculateScrollForManualTurn
import com.valnotra.reader.bookshelf.utils.openBook
import com.valnotra.reader.bookshelf.bookshelves.BookshelfNoBooksFragment
import com.valnotra.reader.bookshelf.utils.scrollByModel
import com.valnotra.reader.bookshelf.views.BookshelfBaseContextMenu
import com.valnotra.reader.bookshelf.views.BookshelfContextMenu
import com.valnotra.reader.common.BookViewModel
import com.valnotra.reader.common.ReaderViewModel
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookSortType
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BooksListType
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.State
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.repository.UploadError
import com.valnotra.reader.settings.SettingsViewModel
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import o.BindingFragment
import com.valnotra.reader.domain.session.ConnectionMode
import app.EinkConfiguration
import app.TurnPageScrollRecyclerView
import com.valnotra.common.model.EinkOptimizationMode
import com.valnotra.reader.bookshelf.utils.GridConfig
import com.valnotra.reader.bookshelf.utils.Orientation
import com.valnotra.common.base.OnMenuIconClickListener
import o.BooksListener
import shared.addFragment
import com.valnotra.reader.data.utils.isNetworkAvailable
import shared.replaceFragment
import shared.resetTextColor

/**
 * Implements many listener interfaces so that the Epoxy controllers, context menus and dialogs it
 * creates can be handed this fragment as their callback. Every user action on the screen therefore
 * comes back to one of the overrides below.
 */
class BookshelfFragment :
    BindingFragment<FragmentBookshelfBinding>(R.layout.fragment_bookshelf), KoinComponent,
    OnBookshelfActionClickListener, OnAllBooksClickListener<Bookshelf>,
    BookshelfAlertDialogFragment.OnBookshelfActionSelectListener, OnBookshelfAddClickListener,
    OnBookClickListener, OnItemLongClickListener<Book>, OnBookDownloadingActionClickListener,
    OnBooksSortTypeChangeListener, OnRemoveBookFromDeviceClickListener, OnDeleteBookRemotelyClickListener,
    OnBooksListOpenClickListener, OnBooksListChangeListener, OnBookshelfRefreshStateChangeListener,
    OnSearchActionChangeListener, OnSortOpenClickListener, OnDataModeClickListener {

    companion object {
        const val TAG = "BookshelfFragment"

        fun newInstance(): BookshelfFragment {
            return BookshelfFragment()
        }
    }

    /**
     * sharedViewModel gives activity-scoped view models, so their data outlives this view and is
     * seen by other fragments of the activity. Only stateViewModel is scoped to this fragment.
     */
    private val bookViewModel: BookViewModel by sharedViewModel()
    val bookshelfViewModel: BookshelfViewModel by sharedViewModel()
    val searchViewModel: BookshelfSearchViewModel by sharedViewModel()
    val bookUploadViewModel: BookshelfBookUploadViewModel by sharedViewModel()
    private val bookEditViewModel: BookshelfBookEditViewModel by sharedViewModel()
    private val settingsViewModel: SettingsViewModel by sharedViewModel()
    private val readerViewModel: ReaderViewModel by sharedViewModel()
    private val stateViewModel: BookshelfStateViewModel by viewModel()

    private val bookActionHelper: BookshelfBookActionHelper by inject()

    /**
     * Both managers are built with this fragment. Their menus are opened from
     * onBooksListOpenClicked and onSortOpenClicked.
     */
    private val booksListManager = BooksListManager(this)
    private val booksSortManager = BooksSortManager(this)

    /**
     * Holds the latest PagingData emitted for the main list in all-books mode or in a search. It
     * is set back to empty when the bookshelves controller is first created.
     */
    internal var mainContentData: PagingData<BookView>? = null

    /**
     * Holds the last set received from the view model. In bookshelves mode, prepareBookshelves
     * replaces it with a copy that also holds the synthetic view-only all-books shelf, and later
     * rebuilds pass that copy back in.
     */
    private var bookshelves: Set<Bookshelf>? = null
    /**
     * Holds the shelf whose menu action was chosen last. onBookshelfActionSelected applies a
     * rename or delete from the alert dialog to this shelf.
     */
    private var bookshelf: Bookshelf? = null

    /**
     * Stays null until the first settings event. Most readers fall back to defaults when it is
     * null. The sort, list-type and sort-menu handlers use !!, so they require the settings to
     * have arrived.
     */
    internal var userSettings: UserSettings? = null
    /**
     * Holds the last query applied by performSearch. A non-empty value, or any active filter, puts
     * the screen in search mode.
     */
    internal var oldSearchQuery: String? = null

    /**
     * Created in setupView. setupEpoxy and the shelf controllers dereference it with !!, so
     * setupView must run before any content is prepared.
     */
    private var gridHelper: BookshelfRecyclerViewHelper? = null
    private var bookshelfContextMenu: BookshelfContextMenu? = null

    /**
     * One instance is shared by both home layouts. It is created only while null, and
     * performRefreshAction clears it to force a new one.
     */
    private var currentlyReadingBooksController: BookshelfBooksEpoxyController? = null

    /**
     * Holds either the bookshelves controller or the all-books controller. Setting it to null
     * makes the next preparation build a fresh controller through setupEpoxy.
     */
    internal var homeEpoxyController: HomeBaseEpoxyController? = null

    /**
     * Run by both the swipe gesture and the manual refresh menu item. It defaults to
     * performRefreshAction, can be swapped through onRefreshActionChanged, and is reset when the
     * books tab is selected again.
     */
    private var refreshAction: () -> Unit = {}

    /**
     * Keeps at most one search coroutine alive; each performSearch call cancels the previous one.
     */
    private var searchJob: Job? = null

    /**
     * Maps each controller to its two collector jobs. Reloading a controller can then cancel the
     * old pair before starting a new one.
     */
    private val loadJobs = HashMap<PagingDataEpoxyController<BookView>, List<Job>>()

    /**
     * Stays INITIALIZATION until the first bookshelves are handled. An updateBookshelves event
     * sets it back, so progress is hidden again and the layout is chosen again.
     */
    private var workMode = BookshelfWorkMode.INITIALIZATION

    private var state = BookshelfState()
    /**
     * The same instance is the move-event interceptor for the recycler view and both home
     * controllers. It also shows or hides the vertical manual-turn layout.
     */
    private var manualTurnManager = ManualTurnManager()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfBinding
        get() = FragmentBookshelfBinding::inflate

    /**
     * updateOfflineMode runs first so that the connection mode is already set when
     * notifyAllAboutChanging copies it into the state. Pending refresh events are handled last.
     */
    override fun onResume() {
        super.onResume()

        updateOfflineMode()
        notifyAllAboutChanging()
        processPendingRefreshes()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The search coroutine runs in the fragment's lifecycleScope rather than the view's, so it
        // is cancelled here when the fragment is destroyed.
        searchJob?.cancel()
    }

    override fun setupView() {
        val context = requireContext()

        // Must exist before any controller is built, because every grid configuration is computed
        // from it.
        gridHelper = BookshelfRecyclerViewHelper(context)

        with(binding) {
            // The hosting activity must implement OnMenuIconClickListener, or this cast throws
            // when the menu icon is tapped.
            toolbar.setNavigationOnClickListener {
                (requireActivity() as OnMenuIconClickListener).onMenuIconClicked()
            }
            toolbarTitleTextView.setText(R.string.bookshelf_title)

            with(toolbar) {
                inflateMenu(R.menu.main)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.upload_item -> {
                            val uploadDialog = BookUploadDialogFragment()
                            childFragmentManager.apply {
                                // The tag lookup stops repeated taps from stacking upload dialogs.
                                // showNow commits at once, so the next tap already finds the
                                // fragment.
                                if (findFragmentByTag("BookUploadFragment") == null) {
                                    uploadDialog.showNow(this, "BookUploadFragment")
                                }
                            }
                        }
                        R.id.manual_refresh_item -> {
                            // Shows the refreshing state before the action runs, so the icon or
                            // spinner changes even if the action returns quickly.
                            updateRefreshComponentState(isRefreshing = true)
                            refreshAction()
                        }
                    }
                    false
                }
                // The upload item is shown or hidden by a boolean resource, so builds can turn the
                // feature off without code changes.
                menu.findItem(R.id.upload_item)
                    .setVisible(resources.getBoolean(R.bool.upload_feature_enabled))
            }

            setupContentsSwitchers(this)
            setupRefreshLayout(this)
            setupOfflineModeSwitcher(this)

            // The overlay stays up until the first bookshelves are handled in INITIALIZATION mode
            // or an error event arrives.
            showProgress()
        }
    }

    override fun setupViewModel() {
        with(binding) {
            with(bookshelfViewModel) {
                // On the first run, settings are requested, which starts the settings, then
                // bookshelves, then layout chain. When the shared view model is already
                // initialized, for example after the view is recreated, only the header state is
                // refreshed from the stored values.
                if (!initialized) {
                    requestUserSettings()
                    enableOfflineModeSwitcher()
                } else {
                    notifyAllAboutChanging()
                }

                // Each event is handled once through getContentIfNotHandled. The refresh indicator
                // is cleared even when the content was already consumed. A bookshelves load also
                // starts syncing reading times, reader settings and everything else in the view
                // model.
                bookshelves.observe(viewLifecycleOwner) { event ->
                    if (!isAdded) return@observe

                    event?.let {
                        it.getContentIfNotHandled()?.let { value ->
                            val shelves = value.toSet()
                            this@BookshelfFragment.bookshelves = shelves

                            handleBookshelvesReceiving(shelves)

                            bookViewModel.syncReadingTimes()
                            readerViewModel.syncReaderSettings()

                            syncAll()
                        }
                    }

                    updateRefreshComponentState(isRefreshing = false)
                }
                // Resets workMode so that handleBookshelvesReceiving also hides progress and
                // chooses the layout as it does on first load.
                updateBookshelves.observe(viewLifecycleOwner) { event ->
                    event?.let {
                        with(it) {
                            getContentIfNotHandled()?.let { value ->
                                workMode = BookshelfWorkMode.INITIALIZATION
                                handleBookshelvesUpdating(value.toSet())
                            }
                        }
                    }
                }
                // Once a new shelf is created, the user is taken straight to picking books for it.
                addBookshelf.observe(viewLifecycleOwner) { event ->
                    event?.let {
                        with(it) {
                            getContentIfNotHandled()?.let { value ->
                                navigateToSelectBooks(value)
                            }
                        }
                    }
                }
                updateBookshelf.observe(viewLifecycleOwner) { event ->
                }
                deleteBookshelf.observe(viewLifecycleOwner) { event ->
                }

                // Any error message switches the screen to offline mode and removes the progress
                // overlay.
                errorMessage.observe(viewLifecycleOwner) {
                    updateOfflineMode(isOnline = false)

                    hideProgress()
                }
                dataMode.observe(viewLifecycleOwner) { mode ->
                    updateOfflineMode(isOnline = mode == ConnectionMode.ONLINE)
                }

                // Rebuilds from the stored bookshelves, not from fresh data.
                invalidateAll.observe(viewLifecycleOwner) { event ->
                    event?.let {
                        with(it) {
                            getContentIfNotHandled()?.let {
                                handleBookshelvesUpdating(this@BookshelfFragment.bookshelves)
                            }
                        }
                    }
                }

                userSettings.observe(viewLifecycleOwner) { event ->
                    event?.let {
                        with(it) {
                            getContentIfNotHandled()?.let { value ->
                                val oldUserSettings = this@BookshelfFragment.userSettings

                                // The theme is applied again only when a later settings event
                                // changes appThemeType. The first event never reapplies it.
                                if (oldUserSettings != null) {
                                    when (value.appThemeType) {
                                        oldUserSettings.appThemeType -> {
                                            // nothing to do
                                        }
                                        else -> applyTheme(binding)
                                    }
                                }

                                this@BookshelfFragment.userSettings = value

                                // The vertical manual-turn layout is prepared from the new e-ink
                                // mode before bookshelves are requested. That request follows
                                // every settings event, so each settings change reloads the
                                // content.
                                with(manualTurnManager) {
                                    prepareVerticallyIfNeededWith(
                                        bookshelfManualVerticalTurnLayout,
                                        contentsRecyclerView,
                                        value.einkOptimizationMode
                                    )
                                }

                                requestBookshelves()
                            }
                        }
                    }
                }

                offlineModeSwitcher.observe(viewLifecycleOwner) { event ->
                    event?.let {
                        with(it) {
                            getContentIfNotHandled()?.let { value ->
                                with(switchOfflineLayout) {
                                    // The offline banner is shown only when the view model asks
                                    // for it and the session is currently online. It is hidden in
                                    // every other case.
                                    visibility = when {
                                        value && sessionProvider.connectionMode == ConnectionMode.ONLINE -> View.VISIBLE
                                        else -> View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }

            with(bookViewModel) {
                // Books that failed locally are added to the updated-books map, so the controllers
                // can show their state.
                requestFailedLocalBooks()

                failedBooks.observe(viewLifecycleOwner) { failedBooks ->
                    failedBooks?.forEach(stateViewModel::addUpdatedBook)
                }
                // Book-level changes, deletions and local deletions all rebuild the content from
                // the stored shelves with the current layout.
                updateBookshelfBooks.observe(viewLifecycleOwner) { event ->
                    event?.let {
                        with(it) {
                            getContentIfNotHandled()?.let {
                                handleBookshelvesUpdating(bookshelves)
                            }
                        }
                    }
                }
                deleteBook.observe(viewLifecycleOwner) { event ->
                    event?.let {
                        with(it) {
                            getContentIfNotHandled()?.let {
                                handleBookshelvesUpdating(bookshelves)
                            }
                        }
                    }
                }
                deleteLocalBook.observe(viewLifecycleOwner) { event ->
                    event?.let {
                        with(it) {
                            getContentIfNotHandled()?.let {
                                handleBookshelvesUpdating(bookshelves)
                            }
                        }
                    }
                }
                updateBook.observe(viewLifecycleOwner) { event ->
                    event?.let {
                        with(it) {
                            getContentIfNotHandled()?.let { value ->
                                if (value.book != null) {
                                    stateViewModel.addUpdatedBook(value.book!!)

                                    handleBookshelvesUpdating(bookshelves)
                                }
                            }
                        }
                    }
                }
                readingTime.observe(viewLifecycleOwner) {
                }
                // Once reading times are synced, the content is rebuilt so that progress-based
                // ordering and labels take them in.
                syncReadingTimes.observe(viewLifecycleOwner) {
                    handleBookshelvesUpdating(bookshelves)
                }
            }

            with(searchViewModel) {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // collectLatest runs while the view is STARTED. A change of filters reruns
                        // the last query at once, but only in search mode, so filters cleared with
                        // no query left do not start a search.
                        selectedFilters.collectLatest {
                            if (searchMode()) performSearch(oldSearchQuery, immediately = true)
                        }
                    }
                }
            }

            with(bookEditViewModel) {
                toUpdateBook.observe(viewLifecycleOwner) { event ->
                    event?.let {
                        with(it) {
                            getContentIfNotHandled()?.let {
                                // The view model receives the edited book without its status,
                                // while the state view model records the full edited book.
                                bookViewModel.updateBook(it.first, it.second.withoutBookStatus())
                                stateViewModel.addUpdatedBook(it.second)
                            }
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each upload error becomes one toast while the view is at least STARTED.
                    bookUploadViewModel.uploadError.collect { error ->
                        showUploadError(error)
                    }
                }
            }

            // A book uploaded to be opened (a file shared to the app) opens in the reader
            viewLifecycleOwner.lifecycleScope.launch {
                launchBookOpenRequests(this@BookshelfFragment, Lifecycle.State.STARTED)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A finished book update marks the bookshelf data invalid so that it is loaded
                    // again.
                    bookUploadViewModel.bookUpdated.collect {
                        bookshelfViewModel.invalidateData()
                    }
                }
            }

            with(stateViewModel) {
                // Asks for local books from the bookshelf and base sources. The resulting maps are
                // merged into the header state below.
                requestLocalBooksBySource(
                    arrayOf(
                        BooksDataChannel.SourceType.BOOKSHELF,
                        BooksDataChannel.SourceType.BASE
                    )
                )

                localBooks.observe(viewLifecycleOwner) {
                    it?.let { updateState { copy(localBooksMap = it) } }
                }

                updatedBooks.observe(viewLifecycleOwner) {
                    it?.let { updateState { copy(updatedBooksMap = it) } }
                }
            }

            with(settingsViewModel) {
                userData.observe(viewLifecycleOwner) { user ->
                    updateState { copy(user = user) }
                }
            }
        }
    }

    private fun setupContentsSwitchers(binding: FragmentBookshelfBinding) {
        with(binding) {
            val contentRadioGroup = contentsSwitchersRadioGroup.contentRadioGroup

            // The books tab is checked before the listener is attached, so setup does not trigger
            // a tab switch.
            contentRadioGroup.findViewById<RadioButton>(R.id.books_button)!!.isChecked = true
            contentRadioGroup.setOnCheckedChangeListener { _, radioButtonId ->
                when (radioButtonId) {
                    // Going back to books restores the recycler view and the default refresh
                    // action.
                    R.id.books_button -> {
                        hideDynamicLayout(binding)

                        setupRefreshAction()
                    }
                    R.id.series_button -> showSeriesLayout(binding)
                    R.id.highlights_button -> showHighlightsLayout(binding)
                }
            }
        }
    }

    /**
     * A null set is treated as empty, which selects all-books mode. Subscribers of the state view
     * model are told after the content is rebuilt.
     */
    private fun handleBookshelvesUpdating(shelves: Set<Bookshelf>?) {
        handleBookshelvesReceiving(shelves ?: emptySet())

        stateViewModel.notifySubscribers()
    }

    /**
     * Both active modes use the same rule: bookshelves mode only when there is at least one shelf
     * and the list type is ALL, with missing settings counting as ALL. For example, three shelves
     * with list type ALL build shelf rows, while three shelves with any other list type build the
     * flat list. INITIALIZATION also hides progress. Any other work mode leaves the content as it
     * is, but header state is still refreshed.
     */
    private fun handleBookshelvesReceiving(shelves: Set<Bookshelf>) {
        val isBookshelvesEmpty = shelves.isEmpty()
        val booksListType = userSettings?.booksListType ?: BooksListType.ALL

        when (workMode) {
            BookshelfWorkMode.INITIALIZATION -> {
                hideProgress()

                if (isBookshelvesEmpty || booksListType != BooksListType.ALL) {
                    prepareAllBooks()
                } else {
                    prepareBookshelves(shelves)
                }
            }
            BookshelfWorkMode.BOOKSHELVES, BookshelfWorkMode.ALL_BOOKS -> {
                if (isBookshelvesEmpty || booksListType != BooksListType.ALL) {
                    prepareAllBooks()
                } else {
                    prepareBookshelves(shelves)
                }
            }
            else -> {}
        }

        // Runs after the controller is prepared, so a newly created home controller receives the
        // current state through updateState.
        notifyAllAboutChanging()
    }

    private fun prepareBookshelves(shelves: Set<Bookshelf>) {
        workMode = BookshelfWorkMode.BOOKSHELVES

        val allBooksTitle = requireContext().getString(R.string.bookshelf_all_books_title)
        // A synthetic view-only shelf titled with the all-books string is added to the stored set.
        // The view-only state makes it load at once in setupBookshelvesController.
        val allBookshelf = Bookshelf(
            name = allBooksTitle,
            state = State.VIEW_ONLY
        )

        bookshelves = shelves.toMutableSet()
            .apply { add(allBookshelf) }

        setupBookshelvesController()
    }

    private fun prepareAllBooks() {
        workMode = BookshelfWorkMode.ALL_BOOKS

        setupAllBooksController()
    }

    //------- Start of Bookshelves mode related code -------//

    private fun setupCurrentlyReadingBooksController() {
        // The controller is created once and reused. Each call reloads it with the CURRENT list
        // sorted by last read, newest first. An empty result hides the currently-reading label.
        if (currentlyReadingBooksController == null) {
            currentlyReadingBooksController = BookshelfBooksEpoxyController(
                BookListType.CURRENT, null, sessionProvider.downloadTracker!!,
                this@BookshelfFragment, this@BookshelfFragment, this@BookshelfFragment, null, null
            )
        }

        loadBooks(
            null,
            bookListType = BooksListType.CURRENT,
            initialSortType = BookSortType.LAST_READ_AT_DESC,
            forcedController = currentlyReadingBooksController!!,
            booksListener = object : BooksListener {
                override fun onNoBooksReceived() {
                    updateState { copy(withCurrentlyReadingLabel = false) }
                }
            }
        ) {}
    }

    private fun setupBookshelvesController() {
        setupCurrentlyReadingBooksController()

        // The home controller is replaced only when it is missing or belongs to the all-books
        // layout, so repeated bookshelf rebuilds reuse it.
        if (homeEpoxyController == null ||
            homeEpoxyController !is HomeWithBookshelvesEpoxyController
        ) {

            homeEpoxyController = setupEpoxy(
                binding.contentsRecyclerView,
                listOf(CurrentBookViewEpoxyModel::class.java, BookViewEpoxyModel::class.java)
            ) { gridConfig ->
                HomeWithBookshelvesEpoxyController(
                    requireContext(),
                    gridConfig,
                    downloadTracker = sessionProvider.downloadTracker!!,
                    bookClickListener = this@BookshelfFragment,
                    itemLongClickListener = this@BookshelfFragment,
                    bookDownloadingActionClickListener = this@BookshelfFragment,
                    bookshelfAddClickListener = this@BookshelfFragment,
                    booksListOpenClickListener = this@BookshelfFragment,
                    searchActionChangeListener = this@BookshelfFragment,
                    sortOpenClickListener = this@BookshelfFragment,
                    dataModeClickListener = this@BookshelfFragment,
                    moveEventInterceptListener = manualTurnManager,
                    currentlyReadingBooksController = currentlyReadingBooksController!!
                )
            }

            mainContentData = PagingData.empty()
        }

        val homeWithBookshelvesEpoxyController = (homeEpoxyController as HomeWithBookshelvesEpoxyController)

        val bookshelvesContainers = homeWithBookshelvesEpoxyController.bookshelvesContainers

        // The scroll distance of one manual turn is computed from the small book width and book
        // spacing dimensions.
        val scrollForManualTurn = requireContext()
            .let { calculateScrollForManualTurn(it,
                R.dimen.book_default_small_width,
                R.dimen.book_spacing
            ) }

        val allBookshelvesContainers = HashMap<Bookshelf, BookshelfContainer>()

        // Containers are matched to shelves by map key. A known shelf keeps its container, with
        // its expanded flag and controller, and is reloaded only if expanded. An unknown shelf
        // gets a new horizontal controller and container.
        bookshelves!!.forEach { shelf ->
            if (bookshelvesContainers.containsKey(shelf)) {
                allBookshelvesContainers[shelf] = bookshelvesContainers[shelf]!!

                if (allBookshelvesContainers[shelf]!!.expanded) {
                    loadBooks(
                        shelf,
                        initialSortType = userSettings?.booksSortType,
                        forcedController = allBookshelvesContainers[shelf]!!.dataController
                    ) {
                        // Every emission for an expanded shelf forces a model build of the home
                        // controller, so the shelf row picks up the new page.
                        requestForcedBuildForController()
                    }
                }
            } else {
                val shelfBooksController = BookshelfBooksEpoxyController(
                    BookListType.ALL,
                    gridHelper!!.calculateGridConfig(orientation = Orientation.HORIZONTAL),
                    sessionProvider.downloadTracker!!,
                    this@BookshelfFragment,
                    this@BookshelfFragment,
                    this@BookshelfFragment,
                    object : OnBookAddClickListener {
                        override fun onAddBookClicked() {
                            navigateToSelectBooks(shelf)
                        }
                    },
                    null
                )

                allBookshelvesContainers[shelf] = BookshelfContainer(
                    shelf,
                    shelf.state == State.VIEW_ONLY,
                    shelfBooksController,
                    manualScrollDistance = scrollForManualTurn,
                    onBookshelfExpandClickListener = { _ ->
                        homeEpoxyController!!.requestForcedModelBuild()

                        loadBooks(
                            shelf,
                            initialSortType = userSettings?.booksSortType,
                            forcedController = shelfBooksController
                        ) {
                            requestForcedBuildForController()
                        }
                    },
                    onBookshelfMenuClickListener = { view ->
                        showBookshelfContextMenu(view, shelf)
                    },
                    onAllBooksClickListener = this@BookshelfFragment
                )

                // View-only shelves, such as the synthetic all-books shelf, load at once instead
                // of waiting for an expand click.
                if (shelf.state == State.VIEW_ONLY) {
                    loadBooks(
                        shelf,
                        initialSortType = userSettings?.booksSortType,
                        forcedController = shelfBooksController
                    ) {}
                }
            }
        }

        // The whole map is replaced, so containers of shelves no longer in the set are dropped.
        // The remaining ones are ordered by COMPARATOR.
        homeWithBookshelvesEpoxyController.bookshelvesContainers =
            allBookshelvesContainers.toSortedMap(COMPARATOR)
    }

    /**
     * Each call starts two collectors tied to the view lifecycle. They run while the view is at
     * least STARTED and end when the view is destroyed. Collectors started by an earlier call for
     * the same controller are cancelled first. Returns without loading once the fragment is
     * detached.
     */
    private fun loadBooks(
        selectedShelf: Bookshelf?,
        searchQuery: String? = null,
        selectedFilters: SearchFilters? = null,
        bookListType: BooksListType? = null,
        initialSortType: BookSortType? = null,
        forcedController: PagingDataEpoxyController<BookView>,
        booksListener: BooksListener? = null,
        onFirstElementListener: (PagingData<BookView>) -> Unit
    ) {
        // Stops here before any request or job is created.
        if (!isAdded) return

        // The indicator turns on before the flow exists. The load-state collector below turns it
        // off once the refresh leaves Loading.
        onRefreshLoadingStateChanged(true)

        val books = bookshelfViewModel.requestFilteredBooks(
            selectedShelf,
            searchQuery,
            selectedFilters,
            bookListType,
            initialSortType,
            booksListener
        )

        // Cancelling the old pair first means only one books flow ever submits into a given
        // controller.
        loadJobs.remove(forcedController)?.forEach { it.cancel() }
        // Entries whose jobs have all ended, for example after an earlier view was destroyed, are
        // pruned so the map does not keep old controllers.
        loadJobs.values.removeAll { jobs -> jobs.none { it.isActive } }

        val booksJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                books.collectLatest { pagingData ->
                    onFirstElementListener(pagingData)
                    forcedController.submitData(pagingData)
                }
            }
        }

        val loadStateJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                forcedController.loadStateFlow.collectLatest { loadStates ->
                    onRefreshLoadingStateChanged(loadStates.refresh is LoadState.Loading)
                }
            }
        }

        loadJobs[forcedController] = listOf(booksJob, loadStateJob)
    }

    private fun requestForcedBuildForController() {
        homeEpoxyController?.requestForcedModelBuild()
    }

    //------- Start of All Books mode related code -------//

    private fun setupAllBooksController() {
        // The currently-reading row is reloaded here too, because the all-books layout also embeds
        // it.
        setupCurrentlyReadingBooksController()

        if (homeEpoxyController == null ||
            homeEpoxyController !is HomeWithBooksEpoxyController
        ) {

            homeEpoxyController = setupEpoxy(
                binding.contentsRecyclerView,
                listOf(CurrentBookViewEpoxyModel::class.java, BookViewEpoxyModel::class.java)
            ) { gridConfig ->
                HomeWithBooksEpoxyController(
                    requireContext(),
                    gridConfig,
                    null,
                    sessionProvider.downloadTracker!!,
                    this@BookshelfFragment,
                    this@BookshelfFragment,
                    this@BookshelfFragment,
                    this@BookshelfFragment,
                    this@BookshelfFragment,
                    this@BookshelfFragment,
                    this@BookshelfFragment,
                    this@BookshelfFragment,
                    manualTurnManager,
                    currentlyReadingBooksController!!
                )
            }
        }

        // The flat list is loaded with the current filters, list type and sort but no search
        // query. An empty result may show the no-books layout, and any books hide that layout and
        // the progress overlay.
        loadBooks(
            null,
            selectedFilters = searchViewModel.getSearchFilters(),
            bookListType = userSettings?.booksListType,
            initialSortType = userSettings?.booksSortType,
            forcedController = homeEpoxyController!!,
            booksListener = object : BooksListener {
                override fun onNoBooksReceived() {
                    handleNoBooksCase()
                }

                override fun onBooksReceived() {
                    binding.bookshelfNoBooksLayout.visibility = View.GONE
                    hideProgress()
                }
            },
        ) { data ->
            mainContentData = data
        }
    }

    private fun setupRefreshLayout(binding: FragmentBookshelfBinding) {
        setupRefreshAction()

        with(binding.contentRefreshLayout) {
            setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(requireContext(), R.color.swipeRefreshBackground)
            )
            // The same progress color is passed for all three spinner colors, so the swipe spinner
            // shows one color.
            ContextCompat.getColor(requireContext(), R.color.swipeRefreshProgress).let {
                setColorSchemeColors(it, it, it)
            }
            setOnRefreshListener { refreshAction() }
        }
    }

    private fun setupRefreshAction() {
        refreshAction = { performRefreshAction() }
    }

    private fun handleNoBooksCase() {
        // The no-books screen appears only when the list type is missing or ALL. For other list
        // types, an empty result stays an empty list.
        if (userSettings?.booksListType != null &&
            BooksListType.ALL != userSettings?.booksListType) return

        showNoBooksLayout(binding)
    }

    private fun setupOfflineModeSwitcher(binding: FragmentBookshelfBinding) {
        with(binding) {
            // Tapping the switch hides the banner and forces offline mode, whatever the network
            // state.
            switchButton.setOnClickListener {
                with(switchOfflineLayout) {
                    visibility = View.GONE
                }

                updateOfflineMode(isOnline = false)
            }
        }
    }

    private fun goOfflineMode() {
        // Settings are requested again, which reloads bookshelves through the settings observer.
        // The header is updated with the new data mode.
        bookshelfViewModel.requestUserSettings()

        setupOfflineMode(ConnectionMode.OFFLINE)

        notifyAboutDataModeChanging()
    }

    private fun resetControllerIfNeeded(isNeeded: Boolean) {
        if (isNeeded) {
            homeEpoxyController = null
        }
    }

    private fun applyTheme(binding: FragmentBookshelfBinding) {
        with(binding) {
            // Backgrounds and the navigation icon are cleared and then read again through
            // ContextCompat, so the views take the values of the current theme.
            with(root) {
                background = null
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bookshelfBackground))
            }
            with(toolbar) {
                navigationIcon = null
                navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu)
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bookshelfToolbarBackground))
            }
            with(toolbarTitleTextView) {
                resetTextColor(this)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.text2))
            }
            val contentRadioGroup = contentsSwitchersRadioGroup.contentRadioGroup

            with(contentRadioGroup) {
                background = null
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bookshelfBackground))
            }
            contentRadioGroup.applyContentsRadioButtonTheme(R.id.books_button)
            contentRadioGroup.applyContentsRadioButtonTheme(R.id.series_button)
            contentRadioGroup.applyContentsRadioButtonTheme(R.id.highlights_button)
        }
    }

    private fun RadioGroup.applyContentsRadioButtonTheme(radioButtonId: Int) {
        with(findViewById<RadioButton>(radioButtonId)!!) {
            resetTextColor(this)
            setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.selector_radio_button_text))
            background = null
            setBackgroundResource(R.drawable.selector_radio_button)
        }
    }

    private fun navigateToSelectBooks(bookshelf: Bookshelf) {
        // Opens book selection for the given shelf, wrapped as a bookshelf selection context.
        navigate(BookshelfFragmentDirections.actionBookshelfToSelectBooks(BookshelfSelectBooksContext.Bookshelf(bookshelf)))
    }

    fun showUploadError(error: UploadError) {
        // This when has no else branch, so it must cover every UploadError type. The size error
        // shows both the file size and the limit, formatted as human-readable sizes.
        val errorMessage = when (error) {
            is UploadError.InvalidFileType -> getString(R.string.bookshelf_local_files_wrong_mime_type_error)
            is UploadError.FileAccessError -> getString(R.string.bookshelf_local_files_access_error)
            is UploadError.FileSizeExceeded -> getString(
                R.string.bookshelf_upload_file_size_exceeded,
                Formatter.formatFileSize(requireContext(), error.fileSize),
                Formatter.formatFileSize(requireContext(), error.limit)
            )
            is UploadError.UploadFailed -> getString(R.string.bookshelf_upload_failed)
        }

        Toast.makeText(
            requireContext(),
            errorMessage,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The default argument checks the network at each call. The controller is dropped only when
     * the mode actually changes: for example, if the session is OFFLINE and the network is back,
     * the home controller is nulled so the next preparation builds a fresh one. The offline branch
     * also goes through goOfflineMode, which requests settings and so reloads the content.
     */
    private fun updateOfflineMode(isOnline: Boolean = isNetworkAvailable(requireContext())) {
        if (isOnline) {
            resetControllerIfNeeded(ConnectionMode.ONLINE != sessionProvider.connectionMode)

            setupOfflineMode(ConnectionMode.ONLINE)

            notifyAboutDataModeChanging()
        } else {
            resetControllerIfNeeded(ConnectionMode.OFFLINE != sessionProvider.connectionMode)

            setupOfflineMode(ConnectionMode.OFFLINE)

            goOfflineMode()
        }
    }

    private fun setupOfflineMode(dataMode: ConnectionMode) {
        // Writes to the session provider's connection mode. updateOfflineMode, the banner observer
        // and notifyAboutDataModeChanging all read it.
        sessionProvider.connectionMode = dataMode
    }

    /**
     * Without immediately, a query equal to the last applied one is ignored. For example, a text
     * event repeating "abc" after "abc" was applied starts nothing. Refresh, filter and sort
     * changes pass immediately to force a reload. The search only loads when a home controller
     * exists and always uses the current filters, list type and sort.
     */
    private fun performSearch(query: CharSequence?, immediately: Boolean = false) {
        searchJob?.cancel()

        searchJob = lifecycleScope.launch {
            val searchQuery = query?.toString()
            if (!immediately && searchQuery == oldSearchQuery) return@launch

            oldSearchQuery = searchQuery

            notifyAboutBooksSearchingState(true)

            homeEpoxyController?.let { controller ->
                loadBooks(
                    null,
                    searchQuery = searchQuery,
                    selectedFilters = searchViewModel.getSearchFilters(),
                    bookListType = userSettings?.booksListType,
                    initialSortType = userSettings?.booksSortType,
                    forcedController = controller
                ) { data ->
                    mainContentData = data
                }
            }

            notifyAboutBooksSearchingState(false)
        }
    }

    private fun showNoBooksLayout(binding: FragmentBookshelfBinding) {
        with(binding) {
            // Makes the no-books container visible, adds the no-books child fragment to it, and
            // removes the progress overlay.
            bookshelfNoBooksLayout.visibility = View.VISIBLE
        }

        childFragmentManager.addFragment(R.id.bookshelf_no_books_layout, BookshelfNoBooksFragment.Companion(null).newInstance(), "BookshelfNoBooksFragment")

        hideProgress()
    }

    private fun showDynamicLayout(binding: FragmentBookshelfBinding) {
        // The recycler view and manual-turn layout make way for the series or highlights child
        // fragment.
        with(binding) {
            contentsRecyclerView.visibility = View.GONE
            with(manualTurnManager) {
                hide(bookshelfManualVerticalTurnLayout)
            }
            dynamicLayout.visibility = View.VISIBLE
        }
    }

    private fun hideDynamicLayout(binding: FragmentBookshelfBinding) {
        with(binding) {
            dynamicLayout.visibility = View.GONE
            contentsRecyclerView.visibility = View.VISIBLE
            // showIfNeeded brings back the manual-turn layout only when the manager has it
            // enabled.
            with(manualTurnManager) {
                showIfNeeded(bookshelfManualVerticalTurnLayout)
            }
        }
    }

    private fun showSeriesLayout(binding: FragmentBookshelfBinding) {
        showDynamicLayout(binding)

        // replaceFragment swaps the child in the dynamic layout, so switching between series and
        // highlights keeps only one of them.
        childFragmentManager.replaceFragment(R.id.dynamic_layout, BookshelfSeriesFragment.newInstance(), "BookshelfSeriesFragment")
    }

    private fun showHighlightsLayout(binding: FragmentBookshelfBinding) {
        showDynamicLayout(binding)

        childFragmentManager.replaceFragment(R.id.dynamic_layout, BookshelfHighlightsFragment.newInstance(), "BookshelfHighlightsFragment")
    }

    private fun showProgress() {
        with(binding.overlayProgressLayout.rootView) {
            // Gives the overlay the bookshelf background, so the content below is hidden while
            // loading.
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bookshelfBackground))
            visibility = View.VISIBLE
        }
    }

    private fun hideProgress() {
        with(binding.overlayProgressLayout.rootView) {
            visibility = View.GONE
        }
    }

    override fun onBookshelfActionClicked(bookshelf: Bookshelf, bookshelfActionMode: BookshelfActionMode) {
        // The shelf is remembered for the dialog result. ADD navigates at once. UPDATE opens a
        // dialog filled with the current name, and DELETE opens one whose message names the shelf.
        this.bookshelf = bookshelf
        when (bookshelfActionMode) {
            BookshelfActionMode.ADD -> {
                navigateToSelectBooks(bookshelf)
            }
            BookshelfActionMode.UPDATE -> {
                with(BookshelfAlertDialogFragment) {
                    newInstance(
                        getString(R.string.bookshelf_alert_dialog_title_update),
                        name = bookshelf.name,
                        positiveText = getString(R.string.bookshelf_alert_dialog_button_update),
                        actionMode = bookshelfActionMode
                    ).show(childFragmentManager, "BookshelfAlert")
                }
            }
            BookshelfActionMode.DELETE -> {
                with(BookshelfAlertDialogFragment) {
                    newInstance(
                        getString(R.string.bookshelf_alert_dialog_title_delete),
                        getString(R.string.bookshelf_alert_dialog_message_delete, bookshelf.name),
                        positiveText = getString(R.string.bookshelf_alert_dialog_button_delete),
                        actionMode = bookshelfActionMode
                    ).show(childFragmentManager, "BookshelfAlert")
                }
            }
            else -> {}
        }
    }

    override fun onAllBooksClicked(bookshelf: Bookshelf) {
        navigate(BookshelfFragmentDirections.actionBookshelfToBookshelfAllBooks(bookshelf))
    }

    override fun onBookshelfActionSelected(bookshelfActionMode: BookshelfActionMode?, bookshelfName: String) {
        bookshelfName?.let {
            // CREATE uses the entered name for a new shelf, UPDATE renames the remembered shelf,
            // and DELETE ignores the name. With no remembered shelf, UPDATE and DELETE do nothing.
            when (bookshelfActionMode) {
                BookshelfActionMode.CREATE -> {
                    bookshelfViewModel.addBookshelf(it)
                }
                BookshelfActionMode.UPDATE -> {
                    bookshelf?.let { shelf -> bookshelfViewModel.updateBookshelf(shelf, it) }
                }
                BookshelfActionMode.DELETE -> {
                    bookshelf?.let { shelf -> bookshelfViewModel.deleteBookshelf(shelf) }
                }
                else -> {}
            }
        }
    }

    override fun onAddBookshelfClicked() {
        with(BookshelfAlertDialogFragment) {
            newInstance(
                getString(R.string.bookshelf_alert_dialog_title_create),
                positiveText = getString(R.string.bookshelf_alert_dialog_button_create),
                actionMode = BookshelfActionMode.CREATE
            ).show(childFragmentManager, "BookshelfAlert")
        }
    }

    private fun performRefreshAction() {
        // In search mode, a refresh only reruns the current search.
        if (searchMode()) {
            performSearch(oldSearchQuery, immediately = true)

            return
        }

        // Both controllers are dropped, so the next layout preparation rebuilds them from scratch.
        // The settings request then reloads bookshelves through the settings observer.
        currentlyReadingBooksController = null
        homeEpoxyController = null

        bookshelfViewModel.refresh()
        updateOfflineMode()

        with(bookshelfViewModel) {
            requestUserSettings()
            enableOfflineModeSwitcher()
        }
    }

    fun searchMode(): Boolean {
        // True when there is a non-empty query or any active filter.
        return !TextUtils.isEmpty(oldSearchQuery) || searchViewModel.hasSearchFilters()
    }

    fun updateState(body: BookshelfState.() -> BookshelfState) {
        // The body maps the current immutable state to a copy. The copy is stored even with no
        // controller and is pushed the next time a controller exists and updateState runs.
        state = body(state)

        homeEpoxyController?.setState(state)
    }

    private fun notifyAllAboutChanging() {
        notifyAboutBooksListChanging()
        notifyAboutBooksSortChanging()
        notifyAboutDataModeChanging()
        notifyAboutEinkConfigurationChanging()
    }

    private fun notifyAboutBooksListChanging() {
        userSettings?.booksListType?.let {
            // The visible names come from string resources that the managers choose for the
            // current list and sort types. Nothing changes until settings have arrived.
            val listName = getString(booksListManager.currentName(it))
            updateState { copy(booksListName = listName) }
        }
    }

    private fun notifyAboutBooksSortChanging() {
        userSettings?.booksSortType?.let {
            val sortName = getString(booksSortManager.currentSortName(it))
            updateState { copy(booksSortName = sortName) }
        }
    }

    fun notifyAboutBooksSearchingState(isSearching: Boolean) {
        updateState { copy(isSearching = isSearching) }
    }

    private fun notifyAboutDataModeChanging() {
        updateState { copy(dataMode = sessionProvider.connectionMode) }
    }

    private fun notifyAboutEinkConfigurationChanging() {
        // The same configuration goes into the header state and straight to the recycler view.
        val config = einkConfiguration()

        updateState { copy(einkConfig = config) }

        binding.contentsRecyclerView.setEinkConfiguration(config)
    }

    private fun updateRefreshComponentState(isRefreshing: Boolean = false) {
        with(binding) {
            // With e-ink optimization ON, swipe refresh is disabled and the manual menu item shows
            // a static icon, which switches to the refreshing icon while loading. In every other
            // case, including missing settings, the menu item is hidden and the swipe spinner
            // shows progress.
            val isAnimationDisabled = EinkOptimizationMode.ON ==
                    userSettings?.einkOptimizationMode

            toolbar.menu.findItem(R.id.manual_refresh_item).let { item ->
                if (isAnimationDisabled) {
                    contentRefreshLayout.isEnabled = false

                    item.isVisible = true

                    item.icon = ContextCompat.getDrawable(
                        requireContext(),
                        if (isRefreshing) R.drawable.ic_manual_refreshing else R.drawable.ic_manual_refresh
                    )
                } else {
                    item.isVisible = false

                    contentRefreshLayout.isEnabled = true
                    contentRefreshLayout.isRefreshing = isRefreshing
                }
            }
        }
    }

    private fun einkConfiguration(): EinkConfiguration {
        // Combines the base class's animation state with the user's e-ink mode, which is null
        // before settings arrive.
        val animationState = systemAnimationState

        return EinkConfiguration(animationState, userSettings?.einkOptimizationMode)
    }

    private fun showBookshelfContextMenu(view: View, shelf: Bookshelf) {
        // The menu is created once. Its listener is replaced on every call, so the actions target
        // the shelf just tapped.
        if (bookshelfContextMenu == null) {
            bookshelfContextMenu = BookshelfContextMenu(requireContext())
        }

        bookshelfContextMenu!!.setBookshelf(shelf)
        bookshelfContextMenu!!.setOnMenuItemClickListener(object : BookshelfBaseContextMenu.OnMenuItemClickListener {
            override fun onAddClicked() {
                onBookshelfActionClicked(shelf, BookshelfActionMode.ADD)
            }

            override fun onUpdateClicked() {
                onBookshelfActionClicked(shelf, BookshelfActionMode.UPDATE)
            }

            override fun onDeleteClicked() {
                onBookshelfActionClicked(shelf, BookshelfActionMode.DELETE)
            }
        })

        bookshelfContextMenu?.showAtTopOrBottom(view)
    }

    private fun processPendingRefreshes() {
        // Events are acted on only once bookshelves are stored. ALL_BOOKS rebuilds the current
        // layout and CURRENTLY_READING reloads that row. Both setup methods already reload the
        // row, so with both events present the row loads twice; the second call cancels the first
        // collectors.
        val refreshEvents = bookshelfViewModel.consumeRefreshEvent()

        if (bookshelves != null) {
            if (refreshEvents.contains(RefreshEvent.ALL_BOOKS)) {
                when (workMode) {
                    BookshelfWorkMode.BOOKSHELVES -> setupBookshelvesController()
                    BookshelfWorkMode.ALL_BOOKS -> setupAllBooksController()
                    BookshelfWorkMode.INITIALIZATION -> {}
                }
            }

            if (refreshEvents.contains(RefreshEvent.CURRENTLY_READING)) {
                setupCurrentlyReadingBooksController()
            }
        }
    }

    private fun <T : EpoxyController> setupEpoxy(
        recyclerView: TurnPageScrollRecyclerView,
        modelClasses: List<Class<out EpoxyModel<*>>>,
        controllerFactory: (GridConfig) -> T
    ): T {
        // The e-ink setup and move interceptor are set on the recycler view before the controller
        // exists.
        recyclerView.setEinkConfiguration(einkConfiguration())
        recyclerView.setOnMoveEventInterceptListener(manualTurnManager)

        // One vertical grid configuration is computed and shared by the controller factory and
        // setupRecyclerView, so the controller and the item decorations use the same grid.
        val gridConfig = gridHelper!!.calculateGridConfig(orientation = Orientation.VERTICAL)
        val controller = controllerFactory(gridConfig)

        gridHelper!!.setupRecyclerView(
            recyclerView,
            controller,
            orientation = Orientation.VERTICAL,
            decorationTypes = modelClasses,
            customGridConfig = gridConfig
        )

        recyclerView.setControllerAndBuildModels(controller)

        return controller
    }

    override fun onBookClicked(bookListType: BookListType?, book: Book) {
        // A currently-reading book with status ADDED opens directly in the reader. In other lists,
        // uploading or failed books also open in the reader, and all other books go to the detail
        // screen.
        if (BookListType.CURRENT == bookListType && BookStatus.ADDED == book.bookStatus) {
            requireActivity().openBook(book)

            return
        }

        when (book.bookStatus) {
            BookStatus.UPLOADING, BookStatus.ERROR -> {
                requireActivity().openBook(book)
            }
            else -> {
                navigate(BookshelfFragmentDirections.actionBookshelfToBookDetail(book))
            }
        }
    }

    override fun onFailedBookClicked(book: Book) {
        // Any failed book opens the same upload dialog under the same tag as the toolbar item.
        BookUploadDialogFragment().show(
            childFragmentManager,
            "BookUploadFragment"
        )
    }

    override fun onItemLongClicked(anchorView: View, book: Book) {
        bookActionHelper.showBookActionContextMenu(
            anchorView,
            book,
            childFragmentManager,
            bookEditViewModel
        )
    }

    override fun onStartDownloadClicked(indicator: CircularProgressIndicator, book: Book) {
        bookshelfViewModel.downloadBook(requireContext(), book)
    }

    override fun onCancelDownloadSelected(book: Book) {
        // The book must have an externalId, because both the delete mark and the download cancel
        // are keyed by it.
        bookViewModel.markBookAsDeletedByExternalId(book.externalId!!)
        sessionProvider.downloadTracker?.cancelDownload(book.externalId!!)
    }

    override fun onRemoveBookFromDeviceClicked(book: Book) {
        logEvent("onRemoveBookFromDeviceClicked")

        // A book still uploading stops its upload by local id, if it has one. It is not removed
        // through the book view model. Either branch invalidates the bookshelf data.
        if (book.uploading()) {
            book.localId?.let {
                bookUploadViewModel.stopUploadBook(it)
            }
            bookshelfViewModel.invalidateData()

            return
        }

        bookViewModel.removeBookFromDevice(book)
        bookshelfViewModel.invalidateData()
    }

    override fun onDeleteBookRemotelyClicked(book: Book) {
        logEvent("onDeleteBookRemotelyClicked")

        bookViewModel.deleteBookRemotely(book)
    }

    override fun onBooksSortTypeChanged(sortType: BookSortType) {
        // Changes the shared settings object in place and then persists it. The !! requires
        // settings to have arrived.
        userSettings!!.apply {
            booksSortType = sortType

            bookshelfViewModel.updateUserSettings(this)
        }

        // With a non-empty query, the search runs again at once with the new sort. Otherwise the
        // home controller is dropped and the content rebuilt, so the new sort is applied through a
        // fresh controller.
        oldSearchQuery.let {
            if (!TextUtils.isEmpty(it)) {
                performSearch(it, immediately = true)
            } else {
                homeEpoxyController = null

                handleBookshelvesUpdating(bookshelves)
            }
        }

        notifyAboutBooksSortChanging()
    }

    override fun onRefreshLoadingStateChanged(isRefreshing: Boolean) {
        // The view model may disable the offline switch during a refresh. The refresh control
        // mirrors the same flag.
        bookshelfViewModel.checkForOfflineModeSwitcherDisabling(isRefreshing)

        updateRefreshComponentState(isRefreshing)
    }

    override fun onRefreshActionChanged(action: () -> Unit) {
        // Wraps the action from the caller. Both swipe and manual refresh run it until the books
        // tab resets the default.
        refreshAction = { action() }
    }

    override fun onBooksListOpenClicked(anchorView: View) {
        booksListManager.showContextMenu(anchorView)
    }

    override fun onBooksListTypeChanged(bookListType: BooksListType) {
        // The new list type is persisted in the settings object, and the rebuild picks the layout
        // from it. For example, moving away from ALL while shelves exist switches to the flat
        // all-books list.
        userSettings!!.apply {
            booksListType = bookListType

            bookshelfViewModel.updateUserSettings(this)
        }

        handleBookshelvesUpdating(bookshelves)
    }

    override fun onSearchQueryChanged(query: CharSequence?) {
        // Typed queries are not immediate, so text equal to the last applied query does not
        // reload.
        performSearch(query, immediately = false)
    }

    override fun onSearchFocusChanged(model: SearchEpoxyModel, hasFocus: Boolean) {
        if (hasFocus) {
            // Scrolls so that the focused search field's model is in view.
            binding.contentsRecyclerView.scrollByModel(model)
        }
    }

    override fun onSearchFiltersOpenClicked() {
        FiltersDialogFragment.newInstance(FilterType.BOOKS).show(
            childFragmentManager,
            "FiltersFragment"
        )
    }

    override fun onSearchCleared() {
        // The query and the filters are both cleared. The filter change reaches the
        // selectedFilters collector, which runs no search because search mode has ended.
        oldSearchQuery = null

        searchViewModel.clearSearchFilters()

        hideKeyboard()
    }

    override fun onSortOpenClicked(anchorView: View) {
        // The sort menu needs a sort type already loaded from settings, because of the !!.
        booksSortManager.showContextMenu(anchorView, userSettings?.booksSortType!!)
    }

    override fun onDataModeClicked() {
        // Forces the session ONLINE before refreshing. Outside search mode, the refresh calls
        // updateOfflineMode, which checks the network again and can switch back to offline.
        setupOfflineMode(ConnectionMode.ONLINE)

        performRefreshAction()
    }
}
