/*
 * Keeps the edit form's title, author, description and language fields in step with the book held
 * by the shared edit view model, and sends typed changes back to it. Each emitted book is stored
 * in currentBook and written into the fields while the text watcher is detached. After that, every
 * keystroke copies all four fields into that same book object and passes it to setUpdateBook.
 * Tapping the cover area opens the system content picker for an image, and the chosen URI goes
 * with currentBook to updateBookCover.
 */
package com.valnotra.reader.bookshelf.edit

import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.databinding.FragmentBookshelfBookEditGeneralInfoBinding
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookAuthor
import o.BindingFragment
import o.SimpleTextWatcher
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * General-info tab of the book edit dialog: title, author, description, language and cover. Each
 * change is stored as the pending edit of the shared view model.
 */
internal class GeneralInfoFragment :
    BindingFragment<FragmentBookshelfBookEditGeneralInfoBinding>(R.layout.fragment_bookshelf_book_edit_general_info),
    SimpleTextWatcher {

    private val editViewModel: BookshelfBookEditViewModel by sharedViewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookshelfBookEditGeneralInfoBinding
        get() = FragmentBookshelfBookEditGeneralInfoBinding::inflate
    /**
     * Set by each emission of the book LiveData. Until the first emission, typing and cover picks
     * do nothing, because both paths need it non-null.
     */
    private var currentBook: Book? = null

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. A
     * cancelled pick gives a null URI, which is ignored.
     */
    private val pickCover = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val book = currentBook
        if (uri != null && book != null) editViewModel.updateBookCover(requireContext(), book, uri.toString())
    }

    override fun setupView() {
        binding.coverImageLayout.setOnClickListener { pickCover.launch("image/*") }
    }

    override fun setupViewModel() {
        editViewModel.book.observe(viewLifecycleOwner) { book ->
            currentBook = book
            with(binding) {
                // The watcher is detached while the fields are filled. Otherwise each setText
                // would fire afterTextChanged and push the same book back to the view model as an
                // edit.
                titleEditText.removeTextChangedListener(this@GeneralInfoFragment)
                authorEditText.removeTextChangedListener(this@GeneralInfoFragment)
                descriptionEditText.removeTextChangedListener(this@GeneralInfoFragment)
                languageTextView.removeTextChangedListener(this@GeneralInfoFragment)
                titleEditText.setText(book.title)
                // Authors are joined with joinToString's default ", " separator. A null list gives
                // setText(null), which leaves the field empty.
                authorEditText.setText(book.authors?.joinToString { it.toString() })
                descriptionEditText.setText(book.summary)
                languageTextView.setText(book.language)
                titleEditText.addTextChangedListener(this@GeneralInfoFragment)
                authorEditText.addTextChangedListener(this@GeneralInfoFragment)
                descriptionEditText.addTextChangedListener(this@GeneralInfoFragment)
                languageTextView.addTextChangedListener(this@GeneralInfoFragment)
            }
        }
    }

    /**
     * Whichever field changed, all four are read again and written into currentBook, which is
     * changed in place rather than copied.
     */
    override fun afterTextChanged(s: Editable?) {
        currentBook?.apply {
            with(binding) {
                title = titleEditText.text?.toString()
                // Example: "Ann Lee, , Bo" splits into "Ann Lee", " " and " Bo". Trimming and
                // dropping the blank entry gives two authors, Ann Lee and Bo. An empty field gives
                // an empty list, not null.
                authors = authorEditText.text?.toString()?.split(",")?.map { it.trim() }
                    ?.filter { it.isNotEmpty() }?.map { BookAuthor(it) }
                summary = descriptionEditText.text?.toString()
                language = languageTextView.text?.toString()
            }
            editViewModel.setUpdateBook(this)
        }
    }
}
