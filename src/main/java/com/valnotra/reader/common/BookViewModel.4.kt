package com.valnotra.reader.common

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.BookPosition
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookSettings
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.usecase.book.SendBookUseCase
import com.valnotra.reader.domain.usecase.book.UpdateBookSettingsUseCase
import com.valnotra.reader.domain.usecase.book.position.UpdateBookPositionUseCase
import com.valnotra.reader.domain.usecase.user.UpdateUserSettingsUseCase
import kotlinx.coroutines.launch
import o.AppDispatchers
import o.BaseViewModel
import o.Throttler

class BookViewModel(
    private val dispatchers: AppDispatchers,
    private val updateBookPositionUseCase: UpdateBookPositionUseCase,
    private val updateBookSettingsUseCase: UpdateBookSettingsUseCase,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase,
    private val bookRepository: BookRepository,
    private val sendBookUseCase: SendBookUseCase,
    private val throttler: Throttler,
) : BaseViewModel() {

    private var _deleteLocalBook = MediatorLiveData<SingleEvent<Book>>()

    private var _sendBook = MediatorLiveData<SingleEvent<Book>>()

    /**
     * Runs on the main dispatcher because LiveData.value may only be set from the main thread.
     */
    fun deleteBookByDownloadId(downloadId: Long) = viewModelScope.launch(dispatchers.main) {
        bookRepository.deleteBookByDownloadId(downloadId)
        // Only the download id is known here, so report a placeholder book carrying it
        val book = Book()
        book.downloadId = downloadId
        _deleteLocalBook.value = SingleEvent(book)
    }

    fun deleteBookByExternalId(book: Book) = viewModelScope.launch(dispatchers.main) {
        // The book must carry an external id that parses as a Long. A null id throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        bookRepository.deleteBookByExternalId(book.externalId!!.toLong())
        _deleteLocalBook.value = SingleEvent(book)
    }

    fun removeBookFromDevice(book: Book) = viewModelScope.launch(dispatchers.main) {
        removeBookFromDeviceSteps(book)
    }

    fun sendBook(book: Book) =
        viewModelScope.launch(dispatchers.main) {
            val data = sendBookUseCase.invoke(book)
            // Stays subscribed until the send reaches SUCCESS or ERROR, then detaches, so each
            // send reports one outcome. Other statuses are ignored and observation continues.
            _sendBook.addSource(data) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        _sendBook.removeSource(data)
                        _sendBook.value = SingleEvent(book)
                    }

                    Resource.Status.ERROR -> {
                        _sendBook.removeSource(data)
                        _errorMessage.postValue(
                            SingleEvent(
                                R.string.toast_error_message_book_sending_request,
                            ),
                        )
                    }

                    else -> {}
                }
            }
        }

    fun updateBookPosition(book: Book, position: BookPosition) {
        // Position writes go through the throttler instead of calling the use case directly.
        throttler.post {
            updateBookPositionUseCase.invoke(book, position)
        }
    }

    /**
     * Runs on the IO dispatcher because this method only writes settings and sets no LiveData.
     */
    fun updateUserSettings(settings: UserSettings) = viewModelScope.launch(dispatchers.io) {
        updateUserSettingsUseCase.invoke(settings)
    }

    fun updateBookSettings(settings: BookSettings) = viewModelScope.launch(dispatchers.io) {
        updateBookSettingsUseCase.invoke(settings)
    }
}
