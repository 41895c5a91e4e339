/*
 * Lets the user pick books and attach them to a bookshelf or a series. setupView places a
 * SearchBooksFragment in selectable mode inside search_layout. Each selection it reports comes
 * back through onItemsSelected, which stores the list and refreshes the title count and the add
 * button. Pressing add passes the stored list to the shared BookViewModel for the target named by
 * the navigation args, then navigates up.
 */
package com.valnotra.reader.bookshelf.selectbooks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfSelectBooksBinding
import com.valnotra.reader.bookshelf.search.SearchBooksFragment
import com.valnotra.reader.bookshelf.search.SearchMode
import com.valnotra.reader.common.BookViewModel
import com.valnotra.reader.domain.model.book.Book
import o.DependencyNode
import o.onOptionsItemSelected
import o.onPrepareOptionsMenu
import o.requestLayout
import o.setArguments
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SelectBooksFragment : requestLayout<FragmentBookshelfSelectBooksBinding>(R.layout.fragment_bookshelf_select_books),
    onOptionsItemSelected, DependencyNode {

    private val args: SelectBooksFragmentArgs by navArgs()
    private val bookViewModel: BookViewModel by sharedViewModel()
    /**
     * Stays null until the embedded search reports a selection; until then, add only closes the
     * screen.
     */
    private var selectedBooks: List<Book>? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfSelectBooksBinding
        get() = FragmentBookshelfSelectBooksBinding::inflate

    override fun setupView() {
        binding.toolbar.actionBack.setOnClickListener {
            findNavController().navigateUp()
        }
        updateTitle()
        showSearchLayout()
        binding.addButton.setOnClickListener {
            selectedBooks?.let {
                // The mode decides which argument is read, so the matching bookshelf or series arg
                // must be non-null or the !! throws.
                when (args.mode) {
                    SelectBooksMode.BOOKSHELF -> {
                        bookViewModel.updateBooks(args.bookshelf!!, it)
                    }
                    SelectBooksMode.SERIES -> {
                        bookViewModel.updateBooks(args.series!!, it)
                    }
                }
            }
            // Runs whether or not anything was saved, so add always leaves the screen.
            findNavController().navigateUp()
        }
        binding.cancelButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun setupViewModel() {}

    private fun showSearchLayout() {
        childFragmentManager.commit {
            replace(R.id.search_layout, SearchBooksFragment.newInstance(SearchMode.SELECTABLE), "SearchFragment")
        }
    }

    /**
     * The default of 0 gives the initial title before any selection arrives.
     */
    private fun updateTitle(size: Int = 0) {
        binding.toolbar.titleTextView.text = getString(R.string.bookshelf_select_books_title, size)
    }

    private fun updateAddButtonEnabling(size: Int) {
        // An empty list, for example after all books are deselected, turns the button off again.
        binding.addButton.isEnabled = size > 0
    }

    override fun onItemsSelected(selectedBooks: List<Book>) {
        // Each call replaces the stored list rather than adding to it.
        this.selectedBooks = selectedBooks
        updateTitle(selectedBooks.size)
        updateAddButtonEnabling(selectedBooks.size)
    }

    override fun getKoin(): onPrepareOptionsMenu = setArguments.getDefaultImpl().asInterface()
}
