/*
 * Shows the book passed in the navigation arguments and drives its action button through two
 * stages. setupView fills the views and leaves the button disabled. setupViewModel sends the
 * borrow check and the related-books request once, then watches one-shot events: borrowResult
 * enables or relabels the button, a successful borrow swaps its click handler from borrowing to
 * downloading, related books feed the adapter, and errors appear as toasts.
 */
package o

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.valnotra.android.reader.R
import com.valnotra.reader.bookshelf.BookshelfViewModel
import com.valnotra.reader.domain.model.book.Book
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A library book's detail: cover, title, authors, category, format, language, tags, description
 * and the library's related books (each opens its own detail); the action button borrows the book
 * when the server allows it, and then downloads the user's copy from the bookshelf.
 */
class BookDetailFragment : BindingFragment<BookDetailBinding>(R.layout.fragment_libraries_book_detail), ItemClickListener<Book> {
    private val args: BookDetailFragmentArgs by navArgs()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so borrow state and events outlive
     * the fragment, and a detail opened from a related book shares the same instance.
     */
    private val viewModel: LibrariesViewModel by sharedViewModel()
    private val bookshelfViewModel: BookshelfViewModel by sharedViewModel()
    private val relatedBooksAdapter = SearchResultsAdapter(this)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BookDetailBinding
        get() = BookDetailBinding::inflate

    override fun setupView() = binding.run {
        val book = args.book
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        Glide.with(coverImageView).load(book.coverUrl).into(coverImageView)
        titleTextView.text = book.title
        // Authors without a name are dropped. When there is no author list the text is null and
        // the view shows nothing.
        authorTextView.text = book.authors?.mapNotNull { it.name }?.joinToString()
        // Only the first category is shown, and the chip is hidden when the list is null or empty.
        categoryChip.root.isVisible = book.categories?.isNotEmpty() == true
        categoryChip.root.text = book.categories?.firstOrNull()?.name
        formatTextView.text = book.bookType?.name
        languageTextView.text = book.language
        tagsChipGroup.removeAllViews()
        book.tags?.forEach { tag -> tagsChipGroup.addView(Chip(requireContext()).apply { text = tag }) }
        // A null summary becomes an empty description.
        descriptionTextView.text = Html.fromHtml(book.summary ?: "", Html.FROM_HTML_MODE_LEGACY)
        relatedBooksRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        relatedBooksRecyclerView.adapter = relatedBooksAdapter
        // The button stays disabled until the checkBorrowBook result arrives through borrowResult.
        // Each click disables it again, so one tap sends one borrow request.
        actionButton.isEnabled = false
        actionButton.setOnClickListener {
            actionButton.isEnabled = false
            viewModel.borrowBook(book)
        }
    }

    override fun setupViewModel() {
        // The two requests are skipped when initialized is true, so recreating the view only
        // observes the existing LiveData again.
        if (!initialized) {
            viewModel.checkBorrowBook(args.book)
            viewModel.requestRelatedBooks(args.book)
        }
        // A result that forbids borrowing shows its message on the disabled button when it has
        // one. Without a message, the button keeps its current text.
        viewModel.borrowResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                binding.actionButton.isEnabled = result.canBorrow
                if (!result.canBorrow && result.message != null) binding.actionButton.text = result.message
            }
        }
        // After a successful borrow, the button is re-enabled, relabelled and given a new click
        // handler. Later taps then download the borrowed copy through the bookshelf view model
        // instead of borrowing again, and each tap disables the button.
        viewModel.borrowResultEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.book?.let { borrowed ->
                Toast.makeText(requireContext(), R.string.library_book_borrowed, Toast.LENGTH_LONG).show()
                binding.actionButton.apply {
                    isEnabled = true
                    setText(R.string.library_book_download)
                    setOnClickListener {
                        isEnabled = false
                        bookshelfViewModel.downloadBook(requireContext(), borrowed)
                    }
                }
            }
        }
        // The related books arrive as a plain list and are wrapped in a single static PagingData
        // page for the paging adapter.
        viewModel.relatedBooks.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { books ->
                relatedBooksAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.from(books))
            }
        }
        // The message is either a string resource ID (an Int) or any other value, which is shown
        // through toString.
        viewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                Toast.makeText(requireContext(), if (message is Int) getString(message) else message.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Opens the clicked book's detail within the same library, so related books can be followed
     * from one detail to the next.
     */
    override fun onItemClicked(book: Book) {
        navigate(BookDetailDirections.ActionBookDetailToBookDetail(args.library, book))
    }
}
