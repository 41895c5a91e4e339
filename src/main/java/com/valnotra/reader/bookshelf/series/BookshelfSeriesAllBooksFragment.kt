/*
 * Shows the books of one series, taken from the navigation arguments, in a searchable list.
 * BookshelfBookListDelegate handles the list's display, loading and book removal. setupView builds
 * the delegate from a UI config and a set of callbacks, and setupViewModel then connects it to the
 * shared book view model, so setupView must run first. Searches combine the typed query with
 * filters from the shared search view model and ask the series view model for matching books. A
 * context menu opens update and delete dialogs, and onBookshelfActionSelected passes a chosen
 * action mode on to the series view model.
 */
package com.valnotra.reader.bookshelf.series

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import o.BindingFragment
import com.valnotra.reader.bookshelf.BookListActions
import com.valnotra.reader.bookshelf.BookListUiConfig
import com.valnotra.reader.bookshelf.BookshelfActionMode
import com.valnotra.reader.bookshelf.BookshelfAlertDialogFragment
import com.valnotra.reader.bookshelf.BookshelfBookListDelegate
import com.valnotra.reader.bookshelf.BookshelfListCache
import com.valnotra.reader.bookshelf.BookshelfSelectBooksContext
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfSearchBooksBinding
import com.valnotra.reader.bookshelf.detail.OnDeleteBookRemotelyClickListener
import com.valnotra.reader.bookshelf.detail.OnRemoveBookFromDeviceClickListener
import com.valnotra.reader.bookshelf.search.BookshelfSearchViewModel
import com.valnotra.reader.bookshelf.search.SearchMode
import com.valnotra.reader.bookshelf.views.BookshelfBaseContextMenu
import com.valnotra.reader.bookshelf.views.BookshelfSeriesContextMenu
import com.valnotra.reader.common.BookViewModel
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.series.Series
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent

class BookshelfSeriesAllBooksFragment : BindingFragment<FragmentBookshelfSearchBooksBinding>(
    R.layout.fragment_bookshelf_search_books
),
    KoinComponent,
    BookshelfAlertDialogFragment.OnBookshelfActionSelectListener, OnRemoveBookFromDeviceClickListener,
    OnDeleteBookRemotelyClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfSearchBooksBinding =
        FragmentBookshelfSearchBooksBinding::inflate

    /**
     * Created in setupView. Any member that reads it before then fails with an
     * uninitialized-property error.
     */
    private lateinit var bookListDelegate: BookshelfBookListDelegate

    /**
     * Koin scopes these to the host activity, so their state, such as search filters, is shared
     * with other fragments of that activity.
     */
    private val bookViewModel by sharedViewModel<BookViewModel>()
    private val seriesViewModel by sharedViewModel<BookshelfSeriesViewModel>()
    private val searchViewModel by sharedViewModel<BookshelfSearchViewModel>()

    private val args: BookshelfSeriesAllBooksFragmentArgs by navArgs()

    /**
     * Set once in onCreate from the navigation arguments. It is the target of every series action
     * and book request below.
     */
    private lateinit var series: Series

    /**
     * Owned by this fragment instance and handed to the delegate when the delegate is built.
     */
    private val listCache = BookshelfListCache()

    /**
     * Built on the first menu request and reused afterwards.
     */
    private var seriesContextMenu: BookshelfSeriesContextMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        series = args.series
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the same series title that the UI config was built with.
        bookListDelegate.onConfigurationChanged(series.title)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a fragment destroyed before setupView ran, when no delegate exists.
        // Otherwise the search filters are cleared on leaving.
        if (::bookListDelegate.isInitialized) {
            bookListDelegate.clearSearchFilters()
        }
    }

    override fun setupView() {
        // Positional arguments are the series title, SearchMode.VIEWABLE and three flags whose
        // meaning is defined by BookListUiConfig.
        val config = BookListUiConfig(
            series.title,
            SearchMode.VIEWABLE,
            false,
            true,
            false
        )

        // Callbacks in order: open a book's detail screen, run a search with the query while
        // ignoring the second value, open book selection for this series, and show the context
        // menu anchored to the given view.
        val actions = BookListActions(
            { navigate(BookshelfSeriesAllBooksFragmentDirections.actionAllBooksToBookDetail(it)) },
            { query, _ -> loadBooks(query) },
            { navigateToSelectBooks() },
            { showContextMenu(it) }
        )

        bookListDelegate = BookshelfBookListDelegate(
            this,
            binding,
            config,
            actions,
            listCache
        )

        bookListDelegate.setupView()
    }

    override fun setupViewModel() {
        // Uses bookListDelegate, so it depends on setupView having run. The delegate observes the
        // series-book updates of the shared book view model.
        bookListDelegate.observeViewModels(bookViewModel.updateSeriesBooks)
    }

    override fun onBookshelfActionSelected(mode: BookshelfActionMode?, argument: String) {
        // CREATE adds a series named by the argument, and UPDATE renames the current series to it.
        // DELETE removes the current series and ignores the argument. A null mode falls to the
        // empty branch and does nothing.
        when (mode) {
            BookshelfActionMode.CREATE -> {
                argument?.let {
                    seriesViewModel.addSeries(it)
                }
            }
            BookshelfActionMode.UPDATE -> {
                argument?.let {
                    seriesViewModel.updateSeries(series, it)
                }
            }
            BookshelfActionMode.DELETE -> {
                seriesViewModel.deleteSeries(series)
            }
            else -> { /* No actions needed */ }
        }
    }

    /**
     * Both book actions are forwarded to the delegate unchanged.
     */
    override fun onRemoveBookFromDeviceClicked(book: Book) {
        bookListDelegate.onRemoveBookFromDeviceClicked(book)
    }

    override fun onDeleteBookRemotelyClicked(book: Book) {
        bookListDelegate.onDeleteBookRemotelyClicked(book)
    }

    private fun loadBooks(searchQuery: String?) {
        // Filters are read at call time, so each search uses whatever filters the shared search
        // view model holds at that moment.
        val searchFilters = searchViewModel.getSearchFilters()
        bookListDelegate.loadBooks(
            searchQuery,
            searchFilters = searchFilters
        ) {
            // This lambda is handed to the delegate and sends the series, query and filters to the
            // series view model.
            seriesViewModel.requestFilteredBooks(
                series,
                searchQuery,
                searchFilters
            )
        }
    }

    private fun navigateToSelectBooks() {
        // Wraps the current series in the Series selection context for the select-books screen.
        val action = BookshelfSeriesAllBooksFragmentDirections.actionAllBooksToSelectBooks(
            BookshelfSelectBooksContext.Series(series)
        )
        navigate(action)
    }

    private fun showContextMenu(anchorView: View) {
        if (seriesContextMenu == null) {
            seriesContextMenu = BookshelfSeriesContextMenu(requireContext())
        }

        // The listener is replaced on each call, even when the menu object is reused.
        seriesContextMenu!!.setOnMenuItemClickListener(object : BookshelfBaseContextMenu.OnMenuItemClickListener {
            override fun onAddClicked() {
                navigateToSelectBooks()
            }

            override fun onUpdateClicked() {
                val updateTitle = getString(R.string.bookshelf_series_alert_dialog_title_update)
                val updateButtonText = getString(R.string.bookshelf_alert_dialog_button_update)
                // The dialog is prefilled with the current title and tagged UPDATE, which is the
                // mode the rename branch of onBookshelfActionSelected handles.
                BookshelfAlertDialogFragment.newInstance(
                    title = updateTitle,
                    name = series.title,
                    positiveText = updateButtonText,
                    actionMode = BookshelfActionMode.UPDATE
                )
                    .show(childFragmentManager, "BookshelfAlert")
            }

            override fun onDeleteClicked() {
                val deleteTitle = getString(R.string.bookshelf_series_alert_dialog_title_delete)
                // The series title is passed as a format argument of the delete message.
                val deleteMessage = getString(R.string.bookshelf_series_alert_dialog_message_delete, series.title)
                val deleteButtonText = getString(R.string.bookshelf_alert_dialog_button_delete)
                // Unlike the update dialog, this one has no name field and is tagged DELETE.
                BookshelfAlertDialogFragment.newInstance(
                    title = deleteTitle,
                    message = deleteMessage,
                    positiveText = deleteButtonText,
                    actionMode = BookshelfActionMode.DELETE
                )
                    .show(childFragmentManager, "BookshelfAlert")
            }
        })

        // The menu is placed relative to the anchor view, the view handed to the context-menu
        // callback.
        seriesContextMenu?.showAtTopOrBottom(anchorView)
    }
}
