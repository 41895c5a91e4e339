/*
 * Screen that lets the user pick books from a searchable, sortable list and apply the picked set
 * to the bookshelf or series named in its navigation arguments. Nearly all list work goes to a
 * BookshelfBookListDelegate, which setupView builds from a UI config and a set of callbacks.
 * Searches come back through onPerformSearch into loadBooks, which asks the bookshelf view model
 * for matching books. Confirm saves the selection and navigates up; cancel only navigates up.
 */
package com.valnotra.reader.bookshelf

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfSearchBooksBinding
import com.valnotra.reader.bookshelf.search.BookshelfSearchViewModel
import com.valnotra.reader.bookshelf.search.SearchMode
import com.valnotra.reader.common.BookViewModel
import com.valnotra.reader.domain.model.book.BookSortType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent
import o.BindingFragment

internal class BookshelfSelectBooksFragment :
    BindingFragment<FragmentBookshelfSearchBooksBinding>(R.layout.fragment_bookshelf_search_books),
    KoinComponent {
    /**
     * All three view models come from Koin's sharedViewModel, so their state is shared with other
     * fragments of the same activity and is not owned by this screen.
     */
    private val bookViewModel by sharedViewModel<BookViewModel>()
    private val bookshelfViewModel by sharedViewModel<BookshelfViewModel>()
    private val searchViewModel by sharedViewModel<BookshelfSearchViewModel>()
    private val args by navArgs<BookshelfSelectBooksFragmentArgs>()
    /**
     * Created once per fragment instance and handed to the delegate, so cached list data lasts as
     * long as this fragment.
     */
    private val listCache = BookshelfListCache()

    private lateinit var bookListDelegate: BookshelfBookListDelegate

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfSearchBooksBinding
        get() = FragmentBookshelfSearchBooksBinding::inflate

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Rebuilds the title with a count of 0, the same way setupView does, and depends on
        // setupView having already assigned bookListDelegate.
        bookListDelegate.onConfigurationChanged(getString(R.string.bookshelf_select_books_title, 0))
    }

    override fun onDestroy() {
        super.onDestroy()

        // This check is needed because bookListDelegate is lateinit, and the fragment can be
        // destroyed before setupView has assigned it.
        if (::bookListDelegate.isInitialized) {
            bookListDelegate.clearSearchFilters()
        }
    }

    override fun setupView() {

        // On confirm, the when statement handles the Bookshelf and Series launch contexts and
        // passes the delegate's current selection to the matching target.
        bookListDelegate = BookshelfBookListDelegate(
            fragment = this,
            binding = binding,
            config = BookListUiConfig(
                toolbarTitle = getString(R.string.bookshelf_select_books_title, 0),
                searchMode = SearchMode.SELECTABLE,
                isSortingEnabled = true,
                isActionMoreEnabled = false,
                isBottomActionButtonsEnabled = true,
            ),
            actions = BookListActions(
                onBookOpen = { book ->
                    navigate(
                        BookshelfSelectBooksFragmentDirections.actionSelectBooksToBookDetail(book),
                    )
                },
                onPerformSearch = { search, sort -> loadBooks(search, sort) },
                onConfirmButtonClick = {
                    when (val context = args.launchContext) {
                        is BookshelfSelectBooksContext.Bookshelf ->
                            bookViewModel.updateBooks(context.bookshelf, bookListDelegate.getSelectedBooks())

                        is BookshelfSelectBooksContext.Series ->
                            bookViewModel.updateBooks(context.series, bookListDelegate.getSelectedBooks())
                    }
                    findNavController().navigateUp()
                },
                onCancelButtonClick = { findNavController().navigateUp() },
            ),
            listCache = listCache,
        )

        bookListDelegate.setupView()
    }

    override fun setupViewModel() {
        // Must run after setupView, because it uses the delegate that setupView creates.
        bookListDelegate.observeViewModels(bookViewModel.updateBookshelfBooks)
    }

    private fun loadBooks(searchQuery: String, sortType: BookSortType) {
        // Filters are read once, so the delegate and the view model request get the same snapshot.
        val filters = searchViewModel.getSearchFilters()
        bookListDelegate.loadBooks(searchQuery, sortType, filters) {
            bookshelfViewModel.requestFilteredBooks(
                searchQuery = searchQuery,
                filter = filters,
                sort = sortType,
            )
        }
    }
}
