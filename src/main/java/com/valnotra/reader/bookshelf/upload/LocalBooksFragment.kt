/*
 * Lets the user pick several documents and hands each one to the shared upload view model as a new
 * Book, with the document's URI as its path. While the view is started, the list shows whatever
 * observeUploadingBooks emits and switches between the empty layout and the list. Each row uses
 * one of two layouts, chosen by whether the book's status is ERROR. Its buttons call back into the
 * view model with the book's localId.
 */
package com.valnotra.reader.bookshelf.upload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookUploadLocalBooksBinding
import com.valnotra.reader.bookshelf.databinding.ItemBookshelfUploadBookBinding
import com.valnotra.reader.bookshelf.databinding.ItemBookshelfUploadBookErrorBinding
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import kotlinx.coroutines.launch
import o.BindingFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The upload dialog's list of local files: picks EPUB and PDF files, starts their upload and shows
 * the books being uploaded, which can be stopped, or retried when they failed.
 */
class LocalBooksFragment :
    BindingFragment<FragmentBookshelfBookUploadLocalBooksBinding>(R.layout.fragment_bookshelf_book_upload_local_books) {

    companion object {
        const val TAG = "LocalBooksFragment"

        fun newInstance() = LocalBooksFragment()
    }

    private val bookUploadViewModel: BookshelfBookUploadViewModel by sharedViewModel()

    /**
     * Created with the fragment rather than the view, so the same adapter is set on each new
     * RecyclerView.
     */
    private val booksAdapter = UploadingBooksAdapter()

    /**
     * Each picked document becomes its own upload, started with a null second argument. An empty
     * pick starts nothing.
     */
    private val filesPicker = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        uris.forEach { uri -> bookUploadViewModel.startUploadBook(Book().apply { path = uri.toString() }, null) }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfBookUploadLocalBooksBinding
        get() = FragmentBookshelfBookUploadLocalBooksBinding::inflate

    override fun setupView() {
        with(binding) {
            itemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            itemsRecyclerView.adapter = booksAdapter
            selectFilesButton.setOnClickListener { pickFiles() }
            addFilesButton.setOnClickListener { pickFiles() }
        }
    }

    override fun setupViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels the collection when the view stops and starts it again
                // from the beginning on the next start.
                bookUploadViewModel.observeUploadingBooks().collect { books ->
                    booksAdapter.submitList(books)
                    // Both layouts use the same emptiness test, so exactly one of them is visible.
                    binding.noBooksLayout.visibility = if (books.isEmpty()) View.VISIBLE else View.GONE
                    binding.booksLayout.visibility = if (books.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * The MIME types limit the picker to EPUB and PDF documents.
     */
    private fun pickFiles() = filesPicker.launch(arrayOf("application/epub+zip", "application/pdf"))

    private class BookViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class UploadingBooksAdapter : ListAdapter<Book, BookViewHolder>(DiffCallback()) {

        // The layout resource id doubles as the view type, so onCreateViewHolder can tell the two
        // rows apart.
        override fun getItemViewType(position: Int) =
            if (getItem(position).bookStatus == BookStatus.ERROR) R.layout.item_bookshelf_upload_book_error
            else R.layout.item_bookshelf_upload_book

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return BookViewHolder(
                if (viewType == R.layout.item_bookshelf_upload_book_error) ItemBookshelfUploadBookErrorBinding.inflate(inflater, parent, false)
                else ItemBookshelfUploadBookBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
            val book = getItem(position)
            // A book without a localId is not bound, since both rows' buttons act on that id.
            val bookId = book.localId ?: return
            when (val binding = holder.binding) {
                is ItemBookshelfUploadBookBinding -> {
                    binding.nameTextView.text = book.title ?: book.path
                    // Unknown progress counts as 0 for both the bar and the text.
                    binding.loadingProgressIndicator.progress = book.progress ?: 0
                    binding.progressTextView.text = getString(R.string.bookshelf_local_files_progress, book.progress ?: 0)
                    binding.removeButton.setOnClickListener { bookUploadViewModel.stopUploadBook(bookId) }
                }
                is ItemBookshelfUploadBookErrorBinding -> {
                    binding.nameTextView.text = book.title ?: book.path
                    // The view model's message is shown when there is one; otherwise a generic
                    // failure text is shown.
                    binding.statusTextView.text = book.uploadStatusMessage ?: getString(R.string.bookshelf_upload_failed)
                    // A failed book can be retried or removed, while a book that is still
                    // uploading can only be stopped.
                    binding.retryButton.setOnClickListener { bookUploadViewModel.retryUploadBook(bookId) }
                    binding.removeButton.setOnClickListener { bookUploadViewModel.stopUploadBook(bookId) }
                }
            }
        }
    }
}
