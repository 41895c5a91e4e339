/*
 * Shows a searchable, paged grid of books from one library category, with a search bar, a filters
 * dialog and pull-to-refresh. onCreate reads the library and category from the arguments,
 * setupView builds the grid and wires the search bar, and setupViewModel starts the first load and
 * collects the shared view models' flows. A typed query that differs from queryText replaces the
 * adapter, asks for a new load, then restarts searchJob to feed pages, the spinner and the empty
 * view. A filter change reruns the current query, and destroying the fragment clears the shared
 * search filters.
 */
package o

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.NetworkStateAdapter
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.libraries.LibraryCategory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent

class LibrarySearchBooksFragment :
  BindingFragment<LibrarySearchBooksBinding>(com.valnotra.android.reader.R.layout.fragment_libraries_search_books),
  SimpleTextWatcher,
  KoinComponent {

  /**
   * Both are set from the arguments in onCreate, and the !! there makes a missing argument throw
   * before any view code reads them.
   */
  private lateinit var library: Library
  private lateinit var category: LibraryCategory

  /**
   * initAdapter replaces this on each changed query, and every lambda below reads the field at
   * call time, so they act on the newest adapter.
   */
  private lateinit var booksAdapter: SearchResultsAdapter

  private val libraryBooksViewModel: LibrariesViewModel by sharedViewModel()
  private val filterViewModel: LibraryFilterViewModel by sharedViewModel()

  /**
   * Holds the last trimmed query and starts empty, so an edit that leaves only blanks does not
   * rebuild the adapter.
   */
  private var queryText: CharSequence = ""

  /**
   * Holds the collectors of the latest query so the next edit can cancel them before starting new
   * ones.
   */
  private var searchJob: Job? = null

  private var retriedAfterError = false

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LibrarySearchBooksBinding
    get() = LibrarySearchBooksBinding::inflate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requireArguments().run {
      library = getParcelable<Library>(ARG_LIBRARY)!!
      category = getParcelable<LibraryCategory>(ARG_CATEGORY)!!
    }
  }

  override fun setupView() = with(binding) {
    postponeEnterTransition()
    // The enter transition waits for the grid's first pre-draw; that draw goes ahead.
    recyclerView.doOnPreDraw {
      startPostponedEnterTransition()
    }
    initAdapter()
    // The column count comes from bookColumnCount with the cover width and spacing dimens, and
    // onConfigurationChanged repeats this so the grid follows a new screen size.
    recyclerView.layoutManager = GridLayoutManager(
      recyclerView.context,
      recyclerView.context.bookColumnCount(
        com.radaee.R.dimen.book_cover_default_width,
        com.radaee.R.dimen.book_spacing
      )
    )

    searchBar.run {
      // The fragment is its own text watcher, so each edit reaches onTextChanged.
      binding.searchEditText.addTextChangedListener(this@LibrarySearchBooksFragment)
      setFiltersAction {
        LibraryFilterDialog.newInstance(library)
          .show(childFragmentManager, "FiltersFragment")
      }
      setClearAction {
        // Clearing the text fires onTextChanged with "", which reloads the category with an empty
        // query if the previous query was not empty.
        setText(null)
        binding.searchEditText.requestFocus()
      }
    }

    swipeRefresh.run {
      setProgressBackgroundColorSchemeColor(
        ContextCompat.getColor(
          requireContext(),
          com.radaee.R.color.swipeRefreshBackground
        )
      )
      val progressColor = ContextCompat.getColor(requireContext(), com.radaee.R.color.swipeRefreshProgress)
      setColorSchemeColors(progressColor, progressColor, progressColor)
      setOnRefreshListener {
        booksAdapter.refresh()
      }
    }
  }

  override fun setupViewModel() {
    // The first load sends null for the query, the same value rerunSearch sends for empty text,
    // together with the filters already selected.
    if (!initialized) {
      libraryBooksViewModel.loadCategoryBooks(
        category,
        null,
        filterViewModel.getSearchFilters()
      )
    }

    val filters = filterViewModel
    val selectedFilters = filterViewModel.selectedFilters
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each emission updates the filter icon from hasSearchFilters, but reruns the search only
        // when changedFilters is set.
        selectedFilters.collectLatest {
          binding.searchBar.binding.filtersImageButton.setImageResource(
            if (filters.hasSearchFilters()) {
              com.valnotra.android.reader.R.drawable.ic_search_filter_selected
            } else {
              com.valnotra.android.reader.R.drawable.ic_search_filter
            }
          )
          if (filters.changedFilters) {
            rerunSearch()
          }
        }
      }
    }

    launchOnLifecycleScope {
      // When categoryBooks is null, the safe call makes this collect nothing.
      libraryBooksViewModel.categoryBooks?.collectLatest { booksAdapter.submitData(it) }
    }
    launchOnLifecycleScope {
      booksAdapter.loadStateFlow.collectLatest { loadStates ->
        binding.swipeRefresh.isRefreshing = loadStates.refresh is LoadState.Loading
        // A failed load is started again right away, once until a load succeeds
        if (loadStates.refresh is LoadState.NotLoading) retriedAfterError = false
        if (loadStates.refresh is LoadState.Error && !retriedAfterError) {
          retriedAfterError = true
          booksAdapter.refresh()
        }
      }
    }
  }

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {
    // For example, "  tolkien " becomes "tolkien", and a null s becomes "".
    val filterQuery = s?.trim()?.toString().orEmpty()
    libraryBooksViewModel.run {
      // The adapter is rebuilt only when the query really changed
      if (queryText != filterQuery) {
        initAdapter()
        loadCategoryBooks(
          category,
          filterQuery,
          filterViewModel.getSearchFilters()
        )
      }
      searchJob?.cancel()
      searchJob = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
          launch { categoryBooks?.collectLatest { booksAdapter.submitData(it) } }
          launch { observeSearchState() }
          // loadResults receives this query, so results for an older query do not change the empty
          // view.
          launch { loadResults(filterQuery) }
        }
      }
    }
    // The empty view stays hidden after each edit until loadResults sees an empty, finished
    // refresh for the current query.
    binding.emptyView.visibility = View.GONE
    queryText = filterQuery
  }

  override fun onDestroy() {
    super.onDestroy()
    // The filters live in a shared view model, so they are cleared here and do not carry over to
    // the next screen that shares it.
    filterViewModel.clearSearchFilters()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    binding.recyclerView.layoutManager = GridLayoutManager(
      context,
      requireContext().bookColumnCount(
        com.radaee.R.dimen.book_cover_default_width,
        com.radaee.R.dimen.book_spacing
      )
    )
  }

  private fun initAdapter() = with(binding) {
    // The parent fragment must implement ItemClickListener, or this cast throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    val searchBooksAdapter = SearchResultsAdapter(parentFragment as ItemClickListener<Book>)
    booksAdapter = searchBooksAdapter
    // The header and footer show the prepend and append load states, while the refresh state
    // drives the swipe spinner.
    recyclerView.adapter = searchBooksAdapter.withLoadStateHeaderAndFooter(
      NetworkStateAdapter(),
      NetworkStateAdapter()
    )
  }

  private suspend fun loadResults(query: String) {
    // Mapping to the refresh state and dropping repeats reacts once per refresh change, not on
    // every append; for example, Loading followed by NotLoading with 0 items shows the empty view.
    booksAdapter.loadStateFlow
      .map { it.refresh }
      .distinctUntilChanged()
      .collectLatest { refreshState ->
        if (refreshState is LoadState.NotLoading && query == queryText) {
          showEmptyView(booksAdapter.itemCount == 0)
        }
      }
  }

  private suspend fun observeSearchState() {
    // This applies the same spinner rule as setupViewModel, but it runs inside searchJob, so it is
    // cancelled with each new query.
    booksAdapter.loadStateFlow.collectLatest { loadStates ->
      binding.swipeRefresh.isRefreshing = loadStates.refresh is LoadState.Loading
    }
  }

  private fun rerunSearch() {
    libraryBooksViewModel.run {
      loadCategoryBooks(
        category,
        if (TextUtils.isEmpty(queryText)) null else queryText.toString(),
        filterViewModel.getSearchFilters()
      )
      launchOnLifecycleScope {
        categoryBooks?.collectLatest { booksAdapter.submitData(it) }
      }
    }
  }

  private fun showEmptyView(isVisible: Boolean) {
    binding.emptyView.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  companion object {
    private const val ARG_LIBRARY = "library"
    private const val ARG_CATEGORY = "category"
  }
}
