/*
 * Shows the user's highlights across all books as a paged, single-column list, with text search,
 * filters, notes, tags, sharing, copying and deletion. Every reload goes through loadHighlights,
 * which first waits on uiReadyGate. The user-settings observer completes that gate only after it
 * has built the Epoxy controller, so loads requested earlier simply wait. Each load cancels the
 * previous one, submits paging data to the controller and mirrors the controller's refresh state
 * into the parent's refresh indicator. Note and tag dialogs write back through booksHighlight,
 * which the open methods set before showing a dialog, while BookshelfState changes reach the
 * controller through updateState.
 */
package com.valnotra.reader.bookshelf.highlights

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookHighlightTag
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.bookshelf.BookHighlightView
import com.valnotra.reader.bookshelf.BooksDataChannel
import com.valnotra.reader.bookshelf.BookshelfFragmentDirections
import com.valnotra.reader.bookshelf.BookshelfState
import com.valnotra.reader.bookshelf.BookshelfStateViewModel
import com.valnotra.reader.bookshelf.BookshelfViewModel
import com.valnotra.reader.bookshelf.ManualTurnManager
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.OnBookshelfRefreshStateChangeListener
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.SearchFilters
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfHighlightsBinding
import com.valnotra.reader.bookshelf.epoxymodels.SearchEpoxyModel
import com.valnotra.reader.bookshelf.search.OnSearchActionChangeListener
import com.valnotra.reader.bookshelf.search.filters.FilterType
import com.valnotra.reader.bookshelf.search.filters.FiltersDialogFragment
import com.valnotra.reader.bookshelf.utils.openBook
import com.valnotra.reader.bookshelf.utils.scrollByModel
import com.valnotra.reader.common.BookViewModel
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.epub.collectLatestFlow
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BooksHighlight
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.ui.common.contents.highlights.HighlightNotesDialogFragment
import com.valnotra.reader.ui.common.contents.highlights.HighlightsTagsDialogFragment
import com.valnotra.reader.ui.common.contents.highlights.OnBookHighlightsNoteChangeListener
import com.valnotra.reader.ui.common.contents.highlights.OnBookHighlightsTagsChangeListener
import com.valnotra.reader.ui.common.contents.highlights.OnBookHighlightsTagsReceiveListener
import com.valnotra.reader.ui.common.contents.highlights.OnBookHighlightsTagsRequestListener
import com.valnotra.reader.ui.common.contents.highlights.OnHighlightActionListener
import com.valnotra.reader.ui.common.views.HighlightActionContextMenu
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import app.EinkConfiguration
import app.copyToClipboard
import app.shareText
import o.BindingFragment
import o.SimpleTextWatcher

class BookshelfHighlightsFragment : BindingFragment<FragmentBookshelfHighlightsBinding>(
    R.layout.fragment_bookshelf_highlights
), KoinComponent, OnBookClickListener, OnHighlightActionListener,
    OnBookHighlightsNoteChangeListener, OnBookHighlightsTagsRequestListener,
    OnBookHighlightsTagsChangeListener, OnSearchActionChangeListener,
    SimpleTextWatcher, OnHighlightMenuClickListener {

    companion object {
        const val TAG = "BookshelfHighlightsFragment"
        fun newInstance() = BookshelfHighlightsFragment()
    }

    /**
     * sharedViewModel instances are scoped to the host activity, so their data and search filters
     * are shared with other fragments there; the two viewModel instances below belong to this
     * fragment alone.
     */
    private val bookViewModel by sharedViewModel<BookViewModel>()
    private val highlightsViewModel by sharedViewModel<BookshelfHighlightsViewModel>()
    private val searchViewModel by sharedViewModel<BookshelfHighlightsSearchViewModel>()
    private val bookshelfViewModel by viewModel<BookshelfViewModel>()
    private val stateViewModel by viewModel<BookshelfStateViewModel>()

    private lateinit var onBookDownloadingActionClickListener: OnBookDownloadingActionClickListener
    private var onBookHighlightsTagsReceiveListener: OnBookHighlightsTagsReceiveListener? = null
    private var highlightNotesDialogFragment: HighlightNotesDialogFragment? = null
    private var highlightTagsDialogFragment: HighlightsTagsDialogFragment? = null
    private var contentEpoxyController: BookshelfHighlightsEpoxyController? = null

    /**
     * Holds the highlight whose notes or tags dialog was opened last. The dialog callbacks read
     * it, so they must only arrive after openNotesDialog or openHighlightTagsDialog has set it;
     * otherwise the lateinit access throws.
     */
    private lateinit var booksHighlight: BooksHighlight
    private var highlightActionContextMenu: HighlightActionContextMenu? = null

    /**
     * Caches the unfiltered paging data stored by the plain loads. performSearch resubmits it when
     * the query and filters are both cleared, instead of loading again.
     */
    private var mainContentData: PagingData<BookHighlightView>? = null

    private var userSettings: UserSettings? = null
    /**
     * The fragment keeps the current BookshelfState itself and replaces it with copies in
     * updateState, so the state survives a controller being rebuilt.
     */
    private var state = BookshelfState()

    private var manualTurnManager = ManualTurnManager()
    private lateinit var onBookshelfRefreshStateChangeListener: OnBookshelfRefreshStateChangeListener

    // Completed once the controller is set up; highlight loading waits for it.
    private var uiReadyGate = CompletableDeferred<Unit>()

    private var highlightsLoadJob: Job? = null

    /**
     * Holds the last query performSearch handled. Filter changes and pull-to-refresh reuse it, and
     * performSearch compares against it to skip a reload when the text has not changed.
     */
    private var oldSearchQuery = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfHighlightsBinding
        get() = FragmentBookshelfHighlightsBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement both listener interfaces; otherwise these casts throw
        // as soon as the fragment is attached.
        onBookDownloadingActionClickListener = parentFragment as OnBookDownloadingActionClickListener
        onBookshelfRefreshStateChangeListener = parentFragment as OnBookshelfRefreshStateChangeListener
    }

    override fun setupView() {
        // A new gate is created for each view, so a recreated view waits for its own controller
        // rather than passing a gate already completed for the previous view.
        uiReadyGate = CompletableDeferred()

        setupRefreshLayout()
    }

    override fun setupViewModel() {
        // Any change to the highlight data reloads the unfiltered list and caches it in
        // mainContentData; the isAdded check skips emissions after the fragment is detached.
        bookViewModel.bookHighlights.observe(viewLifecycleOwner) {
            if (isAdded) {
                updateHighlights()
            }
        }
        bookViewModel.bookHighlightsTags.observe(viewLifecycleOwner) {
            if (isAdded) {
                // Received tags go only to the tags dialog registered in openHighlightTagsDialog;
                // before any tags dialog has been opened the listener is null and the result is
                // dropped.
                onBookHighlightsTagsReceiveListener?.onBookHighlightsTagsReceived(it)
            }
        }
        bookViewModel.deletedBookHighlight.observe(viewLifecycleOwner) {
            // Only event content not yet handled triggers a reload, so the same deletion does not
            // reload twice when the observer receives it again.
            it?.getContentIfNotHandled()?.let { updateHighlights() }
        }
        // User settings are requested for each view, so the observer below sets up this view's
        // controller.
        bookshelfViewModel.requestUserSettings()
        bookshelfViewModel.userSettings.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { newUserSettings ->
                userSettings = newUserSettings
                // Prepares manual vertical page turning on the list from the eink optimization
                // mode; the same manager is installed as the list's move-event interceptor in
                // setupController.
                manualTurnManager.prepareVerticallyIfNeededWith(binding.highlightsManualVerticalTurnLayout, binding.contentsRecyclerView, newUserSettings.einkOptimizationMode)

                setupController()
                // This is completed only after setupController, so contentEpoxyController is
                // non-null when any load waiting on the gate resumes and dereferences it.
                uiReadyGate.complete(Unit)
                loadHighlights {
                    mainContentData = it
                }
            }
        }

        // Each new filter selection reruns the search with the last query; performSearch reloads
        // only if the text differs or searchViewModel reports changedFilters.
        collectLatestFlow(flow = searchViewModel.selectedFilters) {
            performSearch(oldSearchQuery, true)
        }

        stateViewModel.requestLocalBooksBySource(arrayOf(BooksDataChannel.SourceType.HIGHLIGHTS, BooksDataChannel.SourceType.BASE))
        stateViewModel.localBooks.observe(viewLifecycleOwner) { localBooks ->
            localBooks?.let {
                // Local books from both sources are stored in the state as a map, and updateState
                // forwards them to the controller once it exists.
                updateState { currentState ->
                    currentState.copy(localBooksMap = localBooks)
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The text is trimmed, so typing "tea " after "tea" produces the same query and no reload;
        // onSearchQueryChanged passes text untrimmed.
        performSearch(s?.trim())
    }

    override fun onBookClicked(book: Book, highlight: BookHighlight) {
        when (book.bookStatus) {
            // Books in these three statuses open the reader straight at the highlight; all other
            // statuses go to the book detail screen, carrying the same initial reader state.
            BookStatus.ADDED, BookStatus.UPLOADING, BookStatus.ERROR -> requireActivity().openBook(book, ReaderInitState.Highlight(highlight))
            else -> navigate(
                BookshelfFragmentDirections.actionBookshelfToBookDetail(
                    book,
                    ReaderInitState.Highlight(highlight)
                )
            )
        }
    }

    override fun <P> onHighlightNotesClicked(book: P?, highlight: BookHighlight) {
        // The generic book argument must be a non-null Book here and in the other handlers below,
        // or the cast throws.
        openNotesDialog(BooksHighlight(book as Book, highlight))
    }

    override fun onBookHighlightsNoteChanged(highlight: BookHighlight) {
        addOrUpdateHighlightNote(highlight)
        updateHighlights()
    }

    override fun <P> onHighlightEditTagsClicked(book: P?, highlight: BookHighlight) {
        openHighlightTagsDialog(BooksHighlight(book as Book, highlight))
        updateHighlights()
    }

    override fun onHighlightShareClicked(highlight: BookHighlight) {
        shareHighlight(highlight)
    }

    override fun onHighlightCopyClicked(highlight: BookHighlight) {
        copyHighlight(highlight)
    }

    override fun <P> onHighlightDeleteClicked(book: P?, highlight: BookHighlight) {
        deleteHighlight(BooksHighlight(book as Book, highlight))
    }

    override fun onBookHighlightsTagsRequested(bookHashId: String?) {
        bookViewModel.requestBookHighlightsTags(bookHashId)
    }

    override fun onBookHighlightsTagsChanged(tags: List<BookHighlightTag>) {
        addOrUpdateHighlightTags(tags)
    }

    override fun onSearchQueryChanged(s: CharSequence?) {
        performSearch(s)
    }

    override fun onSearchFocusChanged(model: SearchEpoxyModel, hasFocus: Boolean) {
        // When the search field gains focus, the list scrolls to the search row's model so the
        // field stays visible.
        if (hasFocus) binding.contentsRecyclerView.scrollByModel(model)
    }

    override fun onSearchFiltersOpenClicked() {
        FiltersDialogFragment.newInstance(FilterType.HIGHLIGHTS)
            .show(childFragmentManager, "FiltersFragment")
    }

    override fun onSearchCleared() {
        searchViewModel.clearSearchFilters()
        hideKeyboard()
    }

    override fun onHighlightMenuClicked(view: View, highlight: BooksHighlight) {
        createOrShowContextMenu(view, highlight)
    }

    private fun setupController() {
        binding.contentsRecyclerView.apply {
            setEinkConfiguration(einkConfiguration())
            setOnMoveEventInterceptListener(manualTurnManager)
            // One span combined with the controller's first argument of 1 gives a single-column
            // list.
            layoutManager = GridLayoutManager(context, 1)
            contentEpoxyController = BookshelfHighlightsEpoxyController(
                1,
                sessionProvider.downloadTracker,
                this@BookshelfHighlightsFragment,
                onBookDownloadingActionClickListener,
                this@BookshelfHighlightsFragment,
                this@BookshelfHighlightsFragment,
                this@BookshelfHighlightsFragment
            )
            // Applies state collected before the controller existed, such as the local books map,
            // because updateState skips the controller while it is null.
            contentEpoxyController!!.setState(state)
            setControllerAndBuildModels(contentEpoxyController!!)
        }
    }

    private fun setupRefreshLayout() {
        // On refresh, the view model is refreshed and a new controller replaces the old one. The
        // highlights are then reloaded with the current query and filters, and whatever comes
        // back, filtered or not, is cached as mainContentData.
        onBookshelfRefreshStateChangeListener.onRefreshActionChanged {
            contentEpoxyController = null
            highlightsViewModel.refresh()

            setupController()
            loadHighlights(oldSearchQuery, searchViewModel.getSearchFilters()) { bookContentHighlightView ->
                mainContentData = bookContentHighlightView
            }
        }
    }

    private fun loadHighlights(
        searchQuery: String? = null,
        searchFilters: SearchFilters? = null,
        postAction: (PagingData<BookHighlightView>) -> Unit
    ) {
        // When the fragment is not added, nothing loads and postAction is never called.
        if (!isAdded) return
        // Cancelling the previous job also cancels its collectors, so only the latest query's data
        // reaches the controller.
        highlightsLoadJob?.cancel()
        highlightsLoadJob = lifecycleScope.launch {
            uiReadyGate.await()
            onBookshelfRefreshStateChangeListener.onRefreshLoadingStateChanged(true)
            val highlights = highlightsViewModel.requestFilteredHighlights(searchQuery, searchFilters)
            // The flow is read from the controller present at this moment; after a refresh
            // replaces the controller, the next load picks up the new one.
            val loadStateFlow = contentEpoxyController!!.loadStateFlow
            // Both collectors are children of this job, so the next load cancels them, and like
            // collectLatestFlow they run only while the view is at least started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    highlights.collectLatest { pagingData ->
                        postAction(pagingData)
                        contentEpoxyController?.submitData(pagingData)
                    }
                }
                launch {
                    loadStateFlow.collectLatest { loadStates ->
                        onBookshelfRefreshStateChangeListener.onRefreshLoadingStateChanged(loadStates.refresh is LoadState.Loading)
                    }
                }
            }
        }
    }

    private fun performSearch(query: CharSequence?, forceSearch: Boolean = false) {
        val newQuery = query?.toString() ?: ""
        // An empty query with no active filters shows the full list: it is loaded the first time,
        // and later the cache is resubmitted without a new request.
        if (TextUtils.isEmpty(newQuery) && !searchViewModel.hasSearchFilters()) {
            if (mainContentData == null) {
                loadHighlights { }
            } else {
                launchOnLifecycleScope {
                    contentEpoxyController?.submitData(mainContentData!!)
                }
            }

            notifyAboutBooksSearchingState(false)
        } else {
            // A search reloads only when the text changed or the filters changed, and only once a
            // controller exists. For example, "tea" followed by "tea" again with unchanged filters
            // keeps the current list.
            if ((oldSearchQuery != newQuery || searchViewModel.changedFilters) && contentEpoxyController != null) {
                loadHighlights(newQuery, searchViewModel.getSearchFilters()) { }
            }
            notifyAboutBooksSearchingState(true)
        }
        // This is updated on every path, including the empty one, so clearing the text and typing
        // the previous query again triggers a new load.
        oldSearchQuery = newQuery
    }

    @Suppress("DEPRECATION")
    private fun openNotesDialog(booksHighlight: BooksHighlight) {
        this.booksHighlight = booksHighlight

        val dialogFragment = HighlightNotesDialogFragment.newInstance(booksHighlight.highlight)
        dialogFragment.show(childFragmentManager, "CommentsFragment")
        highlightNotesDialogFragment = dialogFragment
    }

    @Suppress("DEPRECATION")
    private fun openHighlightTagsDialog(booksHighlight: BooksHighlight) {
        this.booksHighlight = booksHighlight

        highlightTagsDialogFragment = HighlightsTagsDialogFragment.newInstance()
        highlightTagsDialogFragment!!.show(childFragmentManager, "HighlightsTagsFragment")
        onBookHighlightsTagsReceiveListener = highlightTagsDialogFragment!!

        // Stored tags are plain names, so they are wrapped in BookHighlightTag objects to
        // preselect them; addOrUpdateHighlightTags maps them back to names.
        booksHighlight.highlight.tags?.let { tags ->
            highlightTagsDialogFragment!!.setSelectedTags(tags.map { BookHighlightTag(it) })
        }
    }

    private fun shareHighlight(highlight: BookHighlight) {
        // A highlight with no shareUrl shares nothing.
        highlight.shareUrl?.let { requireContext().shareText(it) }
    }

    private fun addOrUpdateHighlightNote(highlight: BookHighlight) {
        val book = booksHighlight.book

        bookViewModel.updateBookHighlight(book, highlight)
        // Besides saving, the new note is pushed into the open notes dialog so it shows the saved
        // text.
        highlightNotesDialogFragment?.updateNote(highlight.note)
    }

    private fun addOrUpdateHighlightTags(tags: List<BookHighlightTag>) {
        val book = booksHighlight.book
        val highlight = booksHighlight.highlight
        // The remembered highlight object is changed in place before it is saved, so anything
        // holding the same instance sees the new tags.
        highlight.tags = tags.map { it.name }

        bookViewModel.updateBookHighlight(book, highlight)
    }

    private fun copyHighlight(highlight: BookHighlight) {
        requireContext().apply {
            // Image highlights copy their share URL and text highlights copy their quote; a
            // missing value copies an empty string, and the toast is shown either way.
            copyToClipboard(if (highlight.imageHighlight()) highlight.shareUrl ?: "" else highlight.quote ?: "")
            Toast.makeText(this, R.string.toast_clipboard_message_copied, Toast.LENGTH_SHORT).show()
        }
    }

    private fun deleteHighlight(booksHighlight: BooksHighlight) {
        with(booksHighlight) { bookViewModel.deleteBookHighlight(book, highlight) }
    }

    private fun updateHighlights() {
        loadHighlights {
            mainContentData = it
        }
    }

    private fun notifyAboutBooksSearchingState(isSearching: Boolean) {
        updateState { it.copy(isSearching = isSearching) }
    }

    private fun einkConfiguration(): EinkConfiguration {
        return EinkConfiguration(systemAnimationState, userSettings?.einkOptimizationMode)
    }

    private fun createOrShowContextMenu(view: View, booksHighlight: BooksHighlight) {
        // Each tap builds a new menu bound to this highlight, and its items call the same handlers
        // as the list's own actions.
        highlightActionContextMenu = HighlightActionContextMenu(requireContext())
        highlightActionContextMenu!!.setOnMenuItemClickListener(object : HighlightActionContextMenu.OnMenuItemClickListener {
            override fun onHighlightShareClicked() = this@BookshelfHighlightsFragment.onHighlightShareClicked(booksHighlight.highlight)
            override fun onHighlightCopyClicked() = this@BookshelfHighlightsFragment.onHighlightCopyClicked(booksHighlight.highlight)
            override fun onHighlightDeleteClicked() = this@BookshelfHighlightsFragment.onHighlightDeleteClicked(booksHighlight.book, booksHighlight.highlight)
            override fun onHighlightEditTagsClicked() = this@BookshelfHighlightsFragment.onHighlightEditTagsClicked(booksHighlight.book, booksHighlight.highlight)
        })
        highlightActionContextMenu!!.showAsDropDown(view)
    }

    private fun updateState(update: (BookshelfState) -> (BookshelfState)) {
        state = update(state)
        // While the controller is null the new state is only stored, and setupController applies
        // it later.
        contentEpoxyController?.setState(state)
    }
}
