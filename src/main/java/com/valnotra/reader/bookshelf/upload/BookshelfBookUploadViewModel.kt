/*
 * Turns upload commands from the UI into repository calls on the IO dispatcher and reports the
 * results through three shared flows. Books returned after enqueuing, and completion events from
 * the repository, both go to bookUpdated. The path-based variant also emits to bookOpenRequested
 * first. Any failure becomes an UploadError. Completion listening starts in init and runs until
 * the ViewModel is cleared.
 */
package com.valnotra.reader.bookshelf.upload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnotra.reader.domain.model.billing.BillingPlan
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.repository.BookUploadRepository
import com.valnotra.reader.domain.repository.UploadError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logcat.logcat
import app.AppDispatchers

class BookshelfBookUploadViewModel(
    private val dispatchers: AppDispatchers,
    private val bookUploadRepository: BookUploadRepository
) : ViewModel() {

    /**
     * These flows have no replay or buffer. If nobody is collecting, an emitted event is dropped.
     * While collectors exist, emit suspends until each of them has received the value.
     */
    private val _uploadError  = MutableSharedFlow<UploadError>()
    val uploadError: SharedFlow<UploadError> = _uploadError.asSharedFlow()

    private val _bookOpenRequested  = MutableSharedFlow<Book>()
    val bookOpenRequested: SharedFlow<Book> = _bookOpenRequested.asSharedFlow()

    private val _bookUpdated  = MutableSharedFlow<Book>()
    val bookUpdated: SharedFlow<Book> = _bookUpdated.asSharedFlow()

    init {
        observeUploadCompletions()
    }

    /**
     * The returned Job lets a caller wait for the call to finish or cancel it. On success, the
     * emitted book is the one the repository returned, not the argument.
     */
    fun startUploadBook(book: Book, plan: BillingPlan?): Job {
        return viewModelScope.launch(dispatchers.io) {
            bookUploadRepository.prepareAndEnqueueUpload(book, plan).fold(
                onSuccess = { result ->
                    logcat { "Upload enqueued for book ${result.localId}" }
                    _bookUpdated.emit(result)
                },
                onFailure = { error ->
                    logcat { "Upload failed: ${error.message}" }
                    handleRepositoryError(error)
                }
            )
        }
    }

    fun startUploadAndOpenBook(filePath: String): Job {
        return viewModelScope.launch(dispatchers.io) {
            // Only the path is set on the new Book, and no billing plan is passed. On success, the
            // open request is emitted before the update.
            val book = Book()
            book.path = filePath
            bookUploadRepository.prepareAndEnqueueUpload(book, null).fold(
                onSuccess = { result ->
                    logcat { "Upload enqueued, opening book ${result.localId}" }
                    _bookOpenRequested.emit(result)
                    _bookUpdated.emit(result)
                },
                onFailure = { error ->
                    logcat { "Upload failed: ${error.message}" }
                    handleRepositoryError(error)
                }
            )
        }
    }

    fun retryUploadBook(bookId: Long): Job {
        return viewModelScope.launch(dispatchers.io) {
            // The log line runs only after this call returns without throwing.
            bookUploadRepository.retryUpload(bookId)
            logcat { "Retrying upload for book $bookId" }
        }
    }

    fun stopUploadBook(bookId: Long): Job {
        return viewModelScope.launch(dispatchers.io) {
            bookUploadRepository.cancelUpload(bookId)
            logcat { "Cancelled upload for book $bookId" }
        }
    }

    fun observeUploadingBooks(): Flow<List<Book>> {
        // This flow is not tied to viewModelScope, so the collector's own scope sets how long it
        // stays active.
        return bookUploadRepository.getUploadingBooks()
    }

    private fun observeUploadCompletions() {
        // This coroutine runs on viewModelScope's default dispatcher, not dispatchers.io.
        viewModelScope.launch {
            bookUploadRepository.uploadCompleted.collect { book ->
                this@BookshelfBookUploadViewModel.logcat { "Upload completed for book ${book.localId}" }
                _bookUpdated.emit(book)
            }
        }
    }

    // Errors that are not upload errors are reported as a generic upload failure.
    private suspend fun handleRepositoryError(e: Throwable) {
        when (e) {
            is UploadError -> _uploadError.emit(e)
            else -> _uploadError.emit(UploadError.UploadFailed)
        }
    }
}
