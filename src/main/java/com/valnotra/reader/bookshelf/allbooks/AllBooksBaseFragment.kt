/*
 * Abstract base for the all-books bookshelf screen. It inflates FragmentBookshelfAllBooksBinding
 * and handles book clicks, long clicks, download actions and delete choices from dialogs. Each
 * event becomes a call on the shared view models, the download manager or navigation. Edits
 * arriving from the shared edit view model are saved through the book view model and recorded in a
 * state view model owned by this fragment. Subclasses supply selection navigation, the context
 * menu, UI refresh and search.
 */
package com.valnotra.reader.bookshelf.allbooks

import android.view.LayoutInflater
import o.BindingFragment
import android.view.View
import android.view.ViewGroup
import com.valnotra.reader.bookshelf.BookshelfAlertDialogFragment
import com.valnotra.reader.bookshelf.BookshelfBookActionHelper
import com.valnotra.reader.bookshelf.BookshelfStateViewModel
import com.valnotra.reader.bookshelf.BookshelfViewModel
import com.valnotra.reader.bookshelf.OnBookClickListener
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfAllBooksBinding
import com.valnotra.reader.bookshelf.detail.DeleteBookDialogFragment
import com.valnotra.reader.bookshelf.edit.BookshelfBookEditViewModel
import com.valnotra.reader.bookshelf.upload.BookUploadDialogFragment
import com.valnotra.reader.bookshelf.utils.openBook
import com.valnotra.reader.common.BookViewModel
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookStatus
import com.google.android.material.progressindicator.CircularProgressIndicator
import org.koin.android.ext.android.inject
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

@Suppress("TooManyFunctions")
abstract class AllBooksBaseFragment : BindingFragment<FragmentBookshelfAllBooksBinding>(R.layout.fragment_bookshelf_all_books),
    KoinComponent,
    OnBookClickListener,
    OnItemLongClickListener<Book>,
    OnBookDownloadingActionClickListener,
    BookshelfAlertDialogFragment.OnBookshelfActionSelectListener,
    DeleteBookDialogFragment.OnBookDeletionActionSelectListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfAllBooksBinding
        get() = FragmentBookshelfAllBooksBinding::inflate

    /**
     * sharedViewModel gives these view models the activity's scope, so other fragments in the same
     * activity use the same instances.
     */
    val bookViewModel: BookViewModel by sharedViewModel()
    val bookshelfViewModel: BookshelfViewModel by sharedViewModel()
    private val bookEditViewModel: BookshelfBookEditViewModel by sharedViewModel()
    /**
     * viewModel() scopes this one to this fragment alone, unlike the shared ones above.
     */
    private val stateViewModel: BookshelfStateViewModel by viewModel()
    private val bookActionHelper: BookshelfBookActionHelper by inject()

    /**
     * All injections in this class are resolved from the global Koin context.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun setupViewModel() {
        // The observer is tied to viewLifecycleOwner. A null from
        // getContentIfNotHandledOrReturnNull skips the update.
        bookEditViewModel.toUpdateBook.observe(viewLifecycleOwner) { data ->
            data?.getContentIfNotHandledOrReturnNull()?.let {
                // The stored copy has its status removed by withoutBookStatus, while the state
                // view model receives the book with its status intact.
                bookViewModel.updateBook(it.first, it.second.withoutBookStatus())
                stateViewModel.addUpdatedBook(it.second)
            }
        }
    }

    override fun onBookClicked(type: BookListType, book: Book) {
        // Books that are uploading or in error open straight in the reader through openBook. Every
        // other status goes to the detail screen, with the book passed as the argument.
        when (book.bookStatus) {
            BookStatus.UPLOADING, BookStatus.ERROR -> {
                requireActivity().openBook(book)
            }
            else -> navigate(AllBooksFragmentDirections.actionAllBooksToBookDetail(book))
        }
    }

    override fun onFailedBookClicked(book: Book) {
        // The failed book itself is not used here. A new upload dialog is shown with the tag
        // "BookUploadFragment".
        val modalDialogFragment = BookUploadDialogFragment.newInstance()
        modalDialogFragment.show(childFragmentManager, "BookUploadFragment")
    }

    override fun onItemLongClicked(view: View, book: Book) {
        bookActionHelper.showBookActionContextMenu(view, book, childFragmentManager, bookEditViewModel)
    }

    override fun onStartDownloadClicked(indicator: CircularProgressIndicator, book: Book) {
        bookshelfViewModel.downloadBook(requireContext(), book)
    }

    override fun onCancelDownloadSelected(book: Book) {
        with(book) {
            // externalId must be non-null and numeric, because !! throws on null and toLong throws
            // on non-numeric text. The book is marked deleted first, and then its download is
            // cancelled only if a download manager exists.
            bookViewModel.markBookAsDeletedByExternalId(externalId!!.toLong())
            sessionProvider.downloadManager?.run {
                cancelDownload(externalId!!.toLong())
            }
        }
    }

    override fun onDeleteBookRemotelyClicked(book: Book) {
        logEvent("onDeleteBookRemotelyClicked")
        bookViewModel.deleteBook(book)
        book.path?.let {
            bookViewModel.deleteBookFile(it)
        }
        // Cancellation happens only when downloadId is set, but it cancels by externalId, so
        // externalId must then be non-null.
        book.downloadId?.let { sessionProvider.downloadManager?.cancelDownload(book.externalId!!.toLong()) }
    }

    override fun onDeleteBookLocallyClicked(book: Book) {
        logEvent("onDeleteBookLocallyClicked")
        // A missing localId or path skips that deletion. invalidateData runs after both deletions
        // either way.
        book.localId?.let { bookViewModel.deleteBookByLocalId(it.toLong()) }
        book.path?.let { bookViewModel.deleteBookFile(it) }
        bookshelfViewModel.invalidateData()
    }

    /**
     * These are hooks that each subclass must implement.
     */
    protected abstract fun navigateToSelectBooks()
    protected abstract fun showContextMenu(view: View)
    protected abstract fun updateUI()
    protected abstract fun showSearchLayout()
}
