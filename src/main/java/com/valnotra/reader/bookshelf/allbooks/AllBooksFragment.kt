/*
 * Shows one bookshelf, taken from the navigation arguments in onCreate, with its name in the
 * toolbar and a SearchBooksFragment in VIEWABLE mode for that shelf. The toolbar's more button,
 * shown only for REAL shelves, opens a context menu. Its items route through
 * BookshelfActionClickListener, which either navigates to book selection or shows a
 * BookshelfAlertDialogFragment for rename or delete. onBookshelfActionSelected applies a create,
 * rename or delete with the given text through bookshelfViewModel. When bookViewModel reports that
 * bookshelf books were updated, the search fragment is removed and built again.
 */
package com.valnotra.reader.bookshelf.allbooks

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valnotra.reader.bookshelf.BookshelfActionMode
import com.valnotra.reader.bookshelf.BookshelfAlertDialogFragment
import com.valnotra.reader.bookshelf.OnBookAddClickListener
import com.valnotra.reader.bookshelf.OnBookshelfActionClickListener
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.search.SearchBooksFragment
import com.valnotra.reader.bookshelf.search.SearchMode
import com.valnotra.reader.bookshelf.selectbooks.SelectBooksMode
import com.valnotra.reader.bookshelf.views.BookshelfBaseContextMenu
import com.valnotra.reader.bookshelf.views.BookshelfContextMenu
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.State
import o.constrainChildRect

class AllBooksFragment : AllBooksBaseFragment(), OnBookAddClickListener<Bookshelf> {

    private val args: AllBooksFragmentArgs by navArgs()
    private lateinit var searchBooksFragment: SearchBooksFragment

    /**
     * Assigned in onCreate and replaced with the instance passed in each time
     * BookshelfActionClickListener handles an action. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookshelf: Bookshelf
    /**
     * Built on the first menu open and reused after that.
     */
    private var bookshelfContextMenu: BookshelfContextMenu? = null
    private val bookshelfActionClickListener = BookshelfActionClickListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bookshelf = args.bookshelf
    }

    override fun setupView() {
        val toolbar = binding.toolbar

        toolbar.actionBack.setOnClickListener { findNavController().navigateUp() }
        toolbar.titleTextView.text = bookshelf.name

        toolbar.actionMore.apply {
            // For any state other than REAL, the more button and its menu are hidden.
            isVisible = bookshelf.state == State.REAL
            setOnClickListener { showContextMenu(it) }
        }
        showSearchLayout()
    }

    override fun setupViewModel() {
        super.setupViewModel()
        bookViewModel.updateBookshelfBooks.observe(viewLifecycleOwner) { event ->
            // Handle each event only once
            val content = if (event.hasBeenHandled) {
                null
            } else {
                event.hasBeenHandled = true
                event.content
            }
            if (content != null) {
                // Must come before showSearchLayout, because that method overwrites
                // searchBooksFragment. Reversed, the old instance would no longer be reachable
                // here.
                removeSearchFragment()
                showSearchLayout()
            }
        }
    }

    override fun onAddBookClicked(item: Bookshelf) {
        navigateToSelectBooks()
    }

    override fun onBookshelfActionSelected(mode: BookshelfActionMode, data: String?) {
        // Null data does nothing for any mode. Modes not listed, such as ADD, are ignored even
        // with data.
        data?.let {
            when (mode) {
                BookshelfActionMode.CREATE -> bookshelfViewModel.addBookshelf(it)
                BookshelfActionMode.UPDATE -> {
                    // The local name is changed first so that updateUI shows the new title right
                    // away.
                    bookshelf.name = it
                    bookshelfViewModel.updateBookshelf(bookshelf, it)
                    updateUI()
                }
                BookshelfActionMode.DELETE -> {
                    bookshelfViewModel.deleteBookshelf(bookshelf)
                    // Leaves this screen after asking for the deletion.
                    findNavController().navigateUp()
                }
                else -> {}
            }
        }
    }

    override fun showContextMenu(anchorView: View) {
        val menu = bookshelfContextMenu ?: BookshelfContextMenu(requireContext()).also { bookshelfContextMenu = it }
        menu.setBookshelf(bookshelf)

        // Each item forwards the fragment's current bookshelf with its mode to the same listener
        // used for actions.
        menu.setOnMenuItemClickListener(object : BookshelfBaseContextMenu.OnMenuItemClickListener {
            override fun onAddClicked() {
                bookshelfActionClickListener.onBookshelfActionClicked(bookshelf, BookshelfActionMode.ADD)
            }

            override fun onUpdateClicked() {
                bookshelfActionClickListener.onBookshelfActionClicked(bookshelf, BookshelfActionMode.UPDATE)
            }

            override fun onDeleteClicked() {
                bookshelfActionClickListener.onBookshelfActionClicked(bookshelf, BookshelfActionMode.DELETE)
            }
        })

        menu.showAtTopOrBottom(anchorView)
    }

    override fun showSearchLayout() {
        // A new instance is created on every call. The field holds the latest one so
        // removeSearchFragment can pass it.
        searchBooksFragment = SearchBooksFragment.newInstance(SearchMode.VIEWABLE, bookshelf)
        constrainChildRect.e1(childFragmentManager, R.id.search_layout, searchBooksFragment, "SearchFragment")
    }

    override fun updateUI() {
        binding.toolbar.titleTextView.text = bookshelf.name
    }

    override fun navigateToSelectBooks() {
        navigate(AllBooksFragmentDirections.actionAllBooksToSelectBooks(SelectBooksMode.BOOKSHELF, bookshelf, null))
    }

    private fun removeSearchFragment() {
        constrainChildRect.e1(childFragmentManager, searchBooksFragment)
    }

    inner class BookshelfActionClickListener : OnBookshelfActionClickListener {
        override fun onBookshelfActionClicked(bookshelf: Bookshelf, mode: BookshelfActionMode) {
            // Stored before branching so that navigateToSelectBooks and a later
            // onBookshelfActionSelected act on this bookshelf.
            this@AllBooksFragment.bookshelf = bookshelf
            when (mode) {
                BookshelfActionMode.ADD -> navigateToSelectBooks()

                BookshelfActionMode.UPDATE -> {
                    val title = getString(R.string.bookshelf_alert_dialog_title_update)
                    val message = bookshelf.name
                    val buttonTitle = getString(R.string.bookshelf_alert_dialog_button_update)
                    // UPDATE passes the current name as the fourth argument and null as the
                    // second. DELETE below does the reverse: its formatted message goes second and
                    // null goes fourth.
                    val dialog = BookshelfAlertDialogFragment.newInstance(title, null, message, buttonTitle, mode)
                    // Both dialogs share the tag "BookshelfAlert" on childFragmentManager.
                    dialog.show(childFragmentManager, "BookshelfAlert")
                }

                BookshelfActionMode.DELETE -> {
                    val title = getString(R.string.bookshelf_alert_dialog_title_delete)
                    val message = getString(R.string.bookshelf_alert_dialog_message_delete, bookshelf.name)
                    val buttonTitle = getString(R.string.bookshelf_alert_dialog_button_delete)
                    val dialog = BookshelfAlertDialogFragment.newInstance(title, message, null, buttonTitle, mode)
                    dialog.show(childFragmentManager, "BookshelfAlert")
                }

                else -> {}
            }
        }
    }
}
