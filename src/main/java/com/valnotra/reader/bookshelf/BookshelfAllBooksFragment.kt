/*
 * Shows the books of one bookshelf received through navigation arguments, handing list rendering,
 * search, sorting and book-removal handling to BookshelfBookListDelegate. onCreate reads the
 * bookshelf, setupView builds the UI config and action callbacks and creates the delegate, and
 * setupViewModel then connects that delegate to the book update stream, so the delegate must exist
 * before setupViewModel or a configuration change reaches it. A context menu opens rename and
 * delete dialogs, and their results return through onBookshelfActionSelected, which updates or
 * deletes the shelf and refreshes the title or leaves the screen.
 */
package com.valnotra.reader.bookshelf

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfSearchBooksBinding
import com.valnotra.reader.bookshelf.detail.OnDeleteBookRemotelyClickListener
import com.valnotra.reader.bookshelf.detail.OnRemoveBookFromDeviceClickListener
import com.valnotra.reader.bookshelf.search.BookshelfSearchViewModel
import com.valnotra.reader.bookshelf.search.SearchMode
import com.valnotra.reader.bookshelf.views.BookshelfBaseContextMenu
import com.valnotra.reader.bookshelf.views.BookshelfContextMenu
import com.valnotra.reader.common.BookViewModel
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookSortType
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.State
import com.valnotra.reader.bookshelf.R
import o.BindingFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookshelfAllBooksFragment :
    BindingFragment<FragmentBookshelfSearchBooksBinding>(R.layout.fragment_bookshelf_search_books),
    BookshelfAlertDialogFragment.OnBookshelfActionSelectListener,
    OnRemoveBookFromDeviceClickListener,
    OnDeleteBookRemotelyClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfSearchBooksBinding
        get() = FragmentBookshelfSearchBooksBinding::inflate

    /**
     * Koin's sharedViewModel scopes these to the host activity, so other fragments there see the
     * same instances and state.
     */
    private val bookViewModel by sharedViewModel<BookViewModel>()
    private val bookshelfViewModel by sharedViewModel<BookshelfViewModel>()
    private val searchViewModel by sharedViewModel<BookshelfSearchViewModel>()

    private val args by navArgs<BookshelfAllBooksFragmentArgs>()

    private lateinit var bookshelf: Bookshelf
    private lateinit var bookListDelegate: BookshelfBookListDelegate
    /**
     * Created on the first menu show and reused after that.
     */
    private var bookshelfContextMenu: BookshelfContextMenu? = null
    /**
     * Owned by this fragment and handed to the delegate, so cached list state lasts as long as
     * this fragment instance.
     */
    private val listCache = BookshelfListCache()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later callback reads this field, and a rename changes this object in place rather
        // than reloading it from the arguments.
        bookshelf = args.bookshelf
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads the lateinit delegate without a guard, so this throws
        // UninitializedPropertyAccessException if setupView has not run yet.
        bookListDelegate.onConfigurationChanged(bookshelf.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers destruction before setupView, when the delegate was never created.
        if (::bookListDelegate.isInitialized) {
            bookListDelegate.clearSearchFilters()
        }
    }

    override fun setupView() {
        // The more-actions control is enabled only for bookshelves in State.REAL; sorting is on
        // and the bottom action buttons are off.
        val config = BookListUiConfig(
            toolbarTitle = bookshelf.name,
            searchMode = SearchMode.VIEWABLE,
            isSortingEnabled = true,
            isActionMoreEnabled = bookshelf.state == State.REAL,
            isBottomActionButtonsEnabled = false,
        )

        // These lambdas send delegate events back to this fragment; a search passes its query and
        // sort type to loadBooks.
        val actions = BookListActions(
            onBookOpen = { navigate(BookshelfAllBooksFragmentDirections.actionAllBooksToBookDetail(it)) },
            onPerformSearch = { searchQuery, sortType -> loadBooks(searchQuery, sortType) },
            onAddBookClick = { navigateToSelectBooks() },
            onContextMenuShow = { showContextMenu(it) },
        )

        bookListDelegate = BookshelfBookListDelegate(this@BookshelfAllBooksFragment, binding, config, actions, listCache)

        bookListDelegate.setupView()
    }

    override fun setupViewModel() {
        bookListDelegate.observeViewModels(bookViewModel.updateBookshelfBooks)
    }

    override fun onBookshelfActionSelected(mode: BookshelfActionMode?, bookshelfName: String) {
        bookshelfName?.let {
            // A null mode, or any mode other than the three handled here, falls to the empty
            // branch and does nothing.
            when (mode) {
                BookshelfActionMode.CREATE -> bookshelfViewModel.addBookshelf(it)
                BookshelfActionMode.UPDATE -> {
                    // The name is set first, so the view model update and the toolbar title both
                    // use the new name.
                    bookshelf.name = it
                    bookshelfViewModel.updateBookshelf(bookshelf, it)
                    bookListDelegate.updateTitle(bookshelf.name)
                }
                BookshelfActionMode.DELETE -> {
                    bookshelfViewModel.deleteBookshelf(bookshelf)
                    // The deleted bookshelf can no longer be shown, so leave this screen
                    findNavController().popBackStack()
                }
                else -> {}
            }
        }
    }

    /**
     * Both listener callbacks forward directly to the delegate, which handles removal for the
     * current list.
     */
    override fun onRemoveBookFromDeviceClicked(book: Book) = bookListDelegate.onRemoveBookFromDeviceClicked(book)

    override fun onDeleteBookRemotelyClicked(book: Book) = bookListDelegate.onDeleteBookRemotelyClicked(book)

    private fun loadBooks(searchQuery: String, sortType: BookSortType) {
        // Filters are read once, so the delegate and the search lambda both use the same snapshot
        // even if the filters change later.
        val filters = searchViewModel.getSearchFilters()

        bookListDelegate.loadBooks(
            searchQuery = searchQuery,
            sortType = sortType,
            searchFilters = filters,
            search = {
                bookshelfViewModel.requestFilteredBooks(bookshelf, searchQuery, filters, sortType)
            },
        )
    }

    private fun navigateToSelectBooks() {
        // The bookshelf is wrapped as a Bookshelf selection context, so the next screen adds books
        // to this shelf.
        navigate(BookshelfAllBooksFragmentDirections.actionAllBooksToSelectBooks(BookshelfSelectBooksContext.Bookshelf(bookshelf)))
    }

    private fun showContextMenu(anchor: View) {
        if (bookshelfContextMenu == null) {
            bookshelfContextMenu = BookshelfContextMenu(requireContext())
        }

        bookshelfContextMenu?.apply {
            // This is set again on every show, so a menu reused after a rename still gets the
            // updated object.
            setBookshelf(this@BookshelfAllBooksFragment.bookshelf)

            setOnMenuItemClickListener(
                object : BookshelfBaseContextMenu.OnMenuItemClickListener {
                    override fun onAddClicked() {
                        navigateToSelectBooks()
                    }

                    override fun onUpdateClicked() {
                        // The confirmed name comes back through onBookshelfActionSelected with
                        // UPDATE; the dialog is shown in childFragmentManager under the same tag
                        // as the delete dialog.
                        BookshelfAlertDialogFragment
                            .newInstance(
                                title = getString(R.string.bookshelf_alert_dialog_title_update),
                                name = bookshelf.name,
                                positiveText = getString(R.string.bookshelf_alert_dialog_button_update),
                                actionMode = BookshelfActionMode.UPDATE,
                            )
                            .show(childFragmentManager, "BookshelfAlert")
                    }

                    override fun onDeleteClicked() {
                        // The message is formatted with the current name, and confirming it
                        // returns DELETE, which deletes the shelf and pops back.
                        BookshelfAlertDialogFragment
                            .newInstance(
                                title = getString(R.string.bookshelf_alert_dialog_title_delete),
                                message = getString(R.string.bookshelf_alert_dialog_message_delete, bookshelf.name),
                                positiveText = getString(R.string.bookshelf_alert_dialog_button_delete),
                                actionMode = BookshelfActionMode.DELETE,
                            )
                            .show(childFragmentManager, "BookshelfAlert")
                    }
                },
            )
        }

        // The menu is shown relative to the anchor view, above or below it.
        bookshelfContextMenu?.showAtTopOrBottom(anchor)
    }
}
