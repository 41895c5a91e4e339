/*
 * Packs a chosen library and book into a Bundle and publishes it as a SingleEvent through library,
 * so observers can open that library with the book.
 */
package com.valnotra.reader.bookshelf

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.libraries.Library
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.AppDispatchers
import o.BaseViewModel

class BookshelfTransferViewModel(
    private val dispatchers: AppDispatchers,
) : BaseViewModel() {

    private val _library = MediatorLiveData<SingleEvent<Bundle>>()
    val library: LiveData<SingleEvent<Bundle>>
        get() = _library

    /**
     * Returns the launched Job so a caller can wait for or cancel the post.
     */
    fun openLibraryWithBook(library: Library, book: Book): Job {
        return viewModelScope.launch(dispatchers.main) {
            // postValue hands the value to the main thread; if several posts land before it runs,
            // observers get only the last.
            _library.postValue(SingleEvent(createBundle(library, book)))
        }
    }

    /**
     * Whoever reads this Bundle must use the same key strings defined in the companion.
     */
    private fun createBundle(library: Library, book: Book): Bundle = Bundle().apply {
        putParcelable(EXTRA_LIBRARY, library)
        putParcelable(EXTRA_BOOK, book)
    }

    companion object {

        private const val EXTRA_LIBRARY = "library"
        private const val EXTRA_BOOK = "book"
    }
}
