package com.valnotra.reader.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.usecase.book.UpdateBookUseCase
import com.valnotra.reader.domain.usecase.book.UpdateBooksUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch
import shared.BaseViewModel
import shared.DispatcherProvider
import shared.SessionProvider
import java.io.File

class BookViewModel(
    private val dispatchers: DispatcherProvider,
    private val sessionProvider: SessionProvider,
    private val updateBookUseCase: UpdateBookUseCase,
    private val updateBooksUseCase: UpdateBooksUseCase,
    private val bookRepository: BookRepository,
) : BaseViewModel() {

    private var _deleteBook: MediatorLiveData<SingleEvent<Book>> = MediatorLiveData()
    private var _deleteLocalBook: MediatorLiveData<SingleEvent<Book>> = MediatorLiveData()

    fun updateBookListTypes(
        localId: Long,
        listTypes: List<BookListType>,
    ) = viewModelScope.launch(dispatchers.io) {
        updateBookUseCase.localListTypes(localId, listTypes)
    }

    fun updateBooks(bookshelf: Bookshelf, books: List<Book>) = viewModelScope.launch(dispatchers.io) {
        val data: LiveData<*> = updateBooksUseCase.invoke(bookshelf, books)
        // Hands the result back to the main dispatcher, since LiveData must be observed there.
        viewModelScope.launch(dispatchers.main) {
            applyBookListUpdate(this@BookViewModel, data, bookshelf, books)
        }
    }

    fun updateBooks(series: Series, books: List<Book>) = viewModelScope.launch(dispatchers.io) {
        val data: LiveData<*> = updateBooksUseCase.invoke(series, books)
        viewModelScope.launch(dispatchers.main) {
            applySeriesListUpdate(this@BookViewModel, data, series, books)
        }
    }

    /**
     * Runs on the main dispatcher because _deleteLocalBook.value may only be set on the main
     * thread.
     */
    fun markBookAsDeletedByExternalId(externalId: Long) = viewModelScope.launch(dispatchers.main) {
        bookRepository.markBookAsDeletedLocallyByExternalId(externalId)
        // The emitted Book carries only externalId. Observers must match on that field alone,
        // because every other field keeps its default.
        val book = Book().apply {
            this.externalId = externalId
        }
        _deleteLocalBook.value = SingleEvent(book)
    }

    fun markBookAsDeletedByDownloadId(downloadId: Long) = viewModelScope.launch(dispatchers.main) {
        bookRepository.markBookAsDeletedLocallyByDownloadId(downloadId)
        val book = Book().apply {
            this.downloadId = downloadId
        }
        _deleteLocalBook.value = SingleEvent(book)
    }

    fun deleteBookRemotely(book: Book) {
        viewModelScope.launch(dispatchers.main) {
            val changes = bookRepository.deleteBook(book)
            // The event is published only once the deletion flow has completed.
            changes.filterNot { it == null }.collect()
            _deleteBook.value = SingleEvent(book)
        }
        // File removal and session disconnect run immediately, without waiting for the launched
        // remote deletion, so they happen even if that deletion never completes.
        book.path?.let {
            val file = File(it)
            // A missing file is skipped, and the result of delete() is not checked.
            if (file.exists()) {
                file.delete()
            }
        }
        // Books without an externalId are never disconnected from the session.
        book.externalId?.let {
            sessionProvider.getSession()?.disconnect(it)
        }
    }

}
