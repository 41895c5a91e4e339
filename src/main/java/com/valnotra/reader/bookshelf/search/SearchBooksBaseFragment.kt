/*
 * Hosts a paged book-search screen whose subclasses supply the adapter, the search logic and the
 * sort label. setupView builds the grid, the search box, the filter dialog and pull-to-refresh,
 * and setupViewModel then wires the view-model observers. Because those observers read
 * booksAdapter, setupAdapter must have assigned it first. Each text change is passed to
 * performSearch trimmed, and filter changes call reSetSearchData. A failed refresh switches data
 * to offline mode once and reloads, while user settings set up manual turning, e-ink configuration
 * and whether pull-to-refresh is enabled.
 */
package com.valnotra.reader.bookshelf.search

import android.content.res.Configuration
import o.BindingFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.valnotra.reader.bookshelf.BookView
import com.valnotra.reader.bookshelf.BookshelfStateViewModel
import com.valnotra.reader.bookshelf.BookshelfViewModel
import com.valnotra.reader.bookshelf.BooksAdapter
import com.valnotra.reader.bookshelf.ManualTurnManager
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfSearchBooksBinding
import com.valnotra.reader.bookshelf.search.filters.FilterType
import com.valnotra.reader.bookshelf.search.filters.FiltersDialogFragment
import com.valnotra.reader.common.BookViewModel
import com.valnotra.reader.domain.model.user.UserSettings
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("FunctionName")
abstract class SearchBooksBaseFragment :
    BindingFragment<FragmentBookshelfSearchBooksBinding>(R.layout.fragment_bookshelf_search_books),
    KoinComponent,
    TextWatcher {

    /**
     * Assigned in onCreate from the fragment arguments; reading it before then throws, because it
     * is lateinit.
     */
    protected lateinit var searchMode: SearchMode

    /**
     * Subclasses assign this in setupAdapter. In VIEWABLE mode it is cast to BooksAdapter, so any
     * other adapter type would throw there.
     */
    lateinit var booksAdapter: PagingDataAdapter<BookView, *>
        protected set

    /**
     * The shared view models are scoped to the activity and shared with other fragments, while
     * stateViewModel belongs to this fragment alone.
     */
    protected val bookshelfViewModel: BookshelfViewModel by sharedViewModel()
    protected val bookViewModel: BookViewModel by sharedViewModel()
    protected val stateViewModel: BookshelfStateViewModel by viewModel()
    protected val searchViewModel: BookshelfSearchViewModel by sharedViewModel()
    /**
     * Starts empty; existingSearchQuery turns an empty value into null.
     */
    var oldSearchQuery: CharSequence = ""
        protected set

    var userSettings: UserSettings? = null
        protected set

    private var manualTurnManager = ManualTurnManager()

    /**
     * Guards against endless reloads: it is set when an error triggers the offline reload and
     * cleared after any successful load.
     */
    private var offlineReloadRequested = false

    /**
     * Evaluated once, on the first einkConfiguration call, so later changes to the system
     * animation setting are not picked up.
     */
    private val systemAnimationState: SystemAnimationState by lazy {
        if (requireContext().isSystemAnimationEnabled()) {
            SystemAnimationState.ON
        } else {
            SystemAnimationState.OFF
        }
    }

    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentBookshelfSearchBooksBinding
        get() = FragmentBookshelfSearchBooksBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val searchMode = requireArguments().getSerializable(ARGS_SEARCH_MODE) as SearchMode
        this.searchMode = searchMode
    }

    override fun setupView() = getBinding().run {
        booksRecyclerView.setOnMoveEventInterceptListener(manualTurnManager)

        postponeEnterTransition()
        // The enter transition waits for the list's first pre-draw; that draw goes ahead.
        booksRecyclerView.doOnPreDraw {
            startPostponedEnterTransition()
        }

        setupAdapter()

        // Columns are derived from the small book width plus spacing; updateView recomputes them
        // after a configuration change.
        booksRecyclerView.layoutManager = GridLayoutManager(
            booksRecyclerView.context,
            calculateSpanCount(
                booksRecyclerView.context,
                R.dimen.book_default_small_width,
                R.dimen.book_spacing,
            ),
        )

        // The fragment is its own TextWatcher, and only onTextChanged acts on edits.
        searchView.binding.searchEditText.addTextChangedListener(this@SearchBooksBaseFragment)

        searchView.setFiltersAction {
            FiltersDialogFragment
                .newInstance(FilterType.BOOKS)
                .show(childFragmentManager, "FiltersFragment")
        }

        searchView.setClearAction {
            // Moving focus to parentLayout takes focus away from the cleared search field.
            searchView.setText(null)
            parentLayout.requestFocus()
        }

        booksRefreshLayout.run {

            setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.swipeRefreshBackground
                )
            )
            val progressColor = ContextCompat.getColor(
                requireContext(),
                R.color.swipeRefreshProgress
            )
            // The swipe spinner cycles through its scheme colors, so passing one color three times
            // keeps it a single color.
            setColorSchemeColors(progressColor, progressColor, progressColor)
            setOnRefreshListener { booksAdapter.refresh() }
        }
    }

    override fun setupViewModel() {
        // Settings are requested only while initialized is false, and the result arrives through
        // the userSettings observer below.
        if (!initialized) bookshelfViewModel.requestUserSettings()
        if (searchMode == SearchMode.VIEWABLE) {
            bookViewModel.apply {
                // In VIEWABLE mode any deletion reloads the list, but only for events whose
                // content has not yet been handled.
                deleteBook.observe(viewLifecycleOwner) {
                    it?.getContentIfNotHandled()?.let { booksAdapter.refresh() }
                }

                deleteLocalBook.observe(viewLifecycleOwner) {
                    it?.getContentIfNotHandled()?.let { booksAdapter.refresh() }
                }
            }
        }

        searchViewModel.apply {
            selectedFilters.observe(viewLifecycleOwner) {
                getBinding().searchView.binding.filtersImageButton.setImageResource(
                    if (hasSearchFilters()) R.drawable.ic_search_filter_selected
                    else R.drawable.ic_search_filter
                )
                // The filter icon updates on every emission, whereas the search data is reset only
                // when changedFilters is true.
                if (changedFilters) reSetSearchData()
            }
        }

        launchOnLifecycleScope {
            // collectLatest drops the work for an older state once a newer one arrives, and the
            // spinner shows only while a refresh is loading.
            booksAdapter.loadStateFlow
                .collectLatest { loadState ->
                    getBinding().booksRefreshLayout.isRefreshing = loadState.refresh is LoadState.Loading

                    // A failed load switches to offline data and reloads
                    if (loadState.refresh is LoadState.NotLoading) offlineReloadRequested = false
                    // For example, a first Error sets the flag, switches the session and view
                    // model to OFFLINE and refreshes. If that refresh fails too, the flag is still
                    // set, so nothing repeats, but a later NotLoading clears it.
                    if (loadState.refresh is LoadState.Error && !offlineReloadRequested) {
                        offlineReloadRequested = true
                        sessionProvider.setDataMode(ContentId.OFFLINE)
                        bookshelfViewModel.setDataMode(ContentId.OFFLINE)
                        booksAdapter.refresh()
                    }
                }
        }

        bookshelfViewModel.userSettings.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { userSettings ->
                this@SearchBooksBaseFragment.userSettings = userSettings
                // Settings arrive before this runs, so the turn layout and the e-ink configuration
                // always use the loaded mode.
                manualTurnManager.prepareVerticallyIfNeededWith(
                    view = getBinding().manualVerticalTurnLayout,
                    recyclerView = getBinding().booksRecyclerView,
                    einkOptimizationMode = userSettings.einkOptimizationMode
                )
                getBinding().booksRecyclerView.setEinkConfiguration(einkConfiguration())
                updateRefreshLayoutEnabling()
                setupSortLabel()
            }
        }

        stateViewModel.localBooks.observe(viewLifecycleOwner) {
            when (searchMode) {
                // Only VIEWABLE mode shows local-book state, and other modes ignore this data.
                SearchMode.VIEWABLE -> (booksAdapter as BooksAdapter).setLocalBooksMap(it)
                else -> Unit
            }
        }
    }

    /**
     * clearOldQuery defaults to false, which is how onTextChanged calls it.
     */
    abstract fun performSearch(query: CharSequence?, clearOldQuery: Boolean = false)

    fun updateNoDataLabelVisibility(visibility: Boolean) {
        getBinding().emptyListTextView.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // For example, "  tolkien " is searched as "tolkien", and a null text stays null.
        performSearch(s?.trim())
    }

    /**
     * Lets callers treat an empty previous query as no query at all.
     */
    protected fun existingSearchQuery(): String? =
        if (TextUtils.isEmpty(oldSearchQuery)) null else oldSearchQuery.toString()

    abstract fun reSetSearchData()

    abstract fun setupAdapter()
    abstract fun setupSortLabel()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Replacing the layout manager recomputes the column count for the new screen size.
        updateView()
    }

    private fun updateView() {
        getBinding().booksRecyclerView.layoutManager = GridLayoutManager(
            context,
            calculateSpanCount(
                requireContext(),
                R.dimen.book_default_small_width,
                R.dimen.book_spacing,
            ),
        )
    }

    private fun updateRefreshLayoutEnabling() = getBinding().run {
        // Pull-to-refresh is enabled only when the e-ink mode is OFF; settings that have not yet
        // loaded (null) also leave it disabled.
        booksRefreshLayout.isEnabled = EinkOptimizationMode.OFF == userSettings?.einkOptimizationMode
    }

    /**
     * The e-ink mode is null if the settings have not been loaded yet.
     */
    private fun einkConfiguration(): EinkConfiguration = EinkConfiguration(
        systemAnimationState = systemAnimationState,
        einkOptimizationMode = userSettings?.einkOptimizationMode,
    )

    override fun onDestroy() {
        super.onDestroy()
        // searchViewModel is shared, so clearing its filters here stops them from carrying over to
        // the next screen that uses it.
        searchViewModel.clearSearchFilters()
    }

    companion object {
        const val ARGS_SEARCH_MODE = "search_mode"
    }
}
