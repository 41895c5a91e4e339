package com.valnotra.reader.common

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.usecase.book.highlight.AddBookHighlightUseCase
import com.valnotra.reader.domain.usecase.book.highlight.DeleteBookHighlightUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightUseCase
import com.valnotra.reader.domain.usecase.book.highlight.UpdateBookHighlightUseCase
import kotlinx.coroutines.launch
import o.BaseViewModel
import o.DispatcherProvider
import o.SessionProvider

// Coroutine-based operations that add, update, delete and request book highlights
// and post their results to the live data fields.
class BookViewModel(application: Application) : BaseViewModel(application) {

    private val dispatchers = DI.resolve<DispatcherProvider>()!!

    private val sessionProvider = DI.resolve<SessionProvider>()!!

    private val addBookHighlightUseCase: AddBookHighlightUseCase = DI.resolve()!!

    private val getBookHighlightUseCase: GetBookHighlightUseCase = DI.resolve()!!

    private val updateBookHighlightUseCase: UpdateBookHighlightUseCase = DI.resolve()!!

    private val deleteBookHighlightUseCase: DeleteBookHighlightUseCase = DI.resolve()!!

    private val _bookHighlights = MediatorLiveData<ArrayList<BookHighlight>>()

    private var _getBookHighlight: LiveData<BookHighlight?>? = null

    private var _bookHighlightSource: LiveData<Resource<BookHighlight>> = MutableLiveData()

    private val _createdBookHighlight = MediatorLiveData<SingleEvent<BookHighlight>>()

    private val _deletedBookHighlight = MutableLiveData<SingleEvent<BookHighlight>>()

    private var _bookHighlightBy = MediatorLiveData<SingleEvent<BookHighlight>>()

    fun addBookHighlight(book: Book, highlight: BookHighlight, skipOnFailure: Boolean, creationMode: HighlightCreationMode) = viewModelScope.launch(dispatchers.main) {
        // Detach the previous add source before the field is reassigned, because its reference is
        // lost afterwards and it would keep feeding the list.
        _bookHighlights.removeSource(_bookHighlightSource)
        _bookHighlightSource = addBookHighlightUseCase(book, highlight, highlight.toRequest(book.externalId))

        // Emissions with null data are ignored entirely, so a result without data leaves this
        // source attached.
        _bookHighlights.addSource(_bookHighlightSource) { resource ->
            resource.data?.let { data ->
                if (resource.status == Resource.Status.LOADING) {
                    // no-op
                } else {
                    // The first non-LOADING emission detaches the source, and only USER-created
                    // highlights raise the created event.
                    _bookHighlights.removeSource(_bookHighlightSource)
                    if (HighlightCreationMode.USER == creationMode) {
                        _createdBookHighlight.postValue(SingleEvent(data))
                    }
                }

                // A LOADING emission with data is still merged, so the list shows the highlight
                // before the request finishes.
                if (skipOnFailure && resource.status == Resource.Status.ERROR) {
                    // no-op
                } else {
                    // Matching relies on BookHighlight equality, and removing then adding moves
                    // the entry to the end: [A, B] plus an equal B' gives [A, B'].
                    val highlights = _bookHighlights.value ?: arrayListOf()
                    if (highlights.contains(data)) {
                        highlights.remove(data)
                    }
                    highlights.add(data)
                    _bookHighlights.postValue(highlights)
                }
            }
        }
    }

    fun updateBookHighlight(book: Book, bookHighlight: BookHighlight) = viewModelScope.launch(dispatchers.main) {
        logEvent("updateBookHighlight. bookHighlight = $bookHighlight")

        _bookHighlightSource = updateBookHighlightUseCase(book, bookHighlight, bookHighlight.toUpdateRequest())

        _bookHighlights.addSource(_bookHighlightSource) { resource ->
            val data = resource.data
            when (resource.status) {
                // SUCCESS and ERROR both end the update, while LOADING emissions are skipped.
                Resource.Status.SUCCESS,
                Resource.Status.ERROR -> {
                    _bookHighlights.removeSource(_bookHighlightSource)
                    // The replacement keeps the highlight's position in the list, found by
                    // equality.
                    data?.let { updatedBookHighlight ->
                        _bookHighlights.value?.firstOrNull { it == updatedBookHighlight }?.let { bookHighlight ->
                            _bookHighlights.value?.let { list ->
                                list[list.indexOf(bookHighlight)] = updatedBookHighlight
                            }
                        }
                    }
                    // The list was changed in place, so reassigning the same instance is what
                    // notifies observers.
                    _bookHighlights.value = _bookHighlights.value
                }
                else -> {}
            }
        }
    }

    fun deleteBookHighlight(book: Book, highlight: BookHighlight) = viewModelScope.launch(dispatchers.main) {
        logEvent("deleteBookHighlight: $highlight. [dataMode = ${sessionProvider.dataMode()}]")

        val response = deleteBookHighlightUseCase(book, highlight)
        _bookHighlights.addSource(response) {
            // The first response emission ends the delete and posts the event whatever the result
            // holds.
            _bookHighlights.removeSource(response)
            _deletedBookHighlight.postValue(SingleEvent(highlight))
        }
        // The local list drops the highlight immediately without waiting for the response, and a
        // null list stays null.
        _bookHighlights.postValue(_bookHighlights.value?.apply { remove(highlight) })
    }

    fun requestBookHighlightById(highlightId: Long) = viewModelScope.launch(dispatchers.main) {
        logEvent("requestBookHighlightById. highlightId = $highlightId. [dataMode = ${sessionProvider.dataMode()}]")
        _getBookHighlight = getBookHighlightUseCase(highlightId)
        _bookHighlightBy.addSource(_getBookHighlight!!) {
            // Only the first emission is used, and a null highlight posts nothing.
            _bookHighlightBy.removeSource(_getBookHighlight!!)
            it?.let { highlight ->
                _bookHighlightBy.postValue(SingleEvent(highlight))
            }
        }
    }
}
