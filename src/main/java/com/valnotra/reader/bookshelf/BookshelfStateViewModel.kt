/*
 * Keeps two maps of books keyed by Key for the UI: localBooks, reloaded from the database whenever
 * the combined local ids of the chosen sources change, and updatedBooks, an in-memory map that
 * callers edit directly. requestLocalBooksBySource collects the channel's flow on the io
 * dispatcher and then switches to main to compare ids and swap the MediatorLiveData source. At
 * construction, a one-time read of all local books removes updated entries that are already saved
 * as ADDED with a creation token.
 */
package com.valnotra.reader.bookshelf

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.Key
import com.valnotra.reader.domain.usecase.book.GetBooksUseCase
import o.BaseViewModel
import app.AppDispatchers
import kotlinx.coroutines.launch

class BookshelfStateViewModel(
    private val dispatchers: AppDispatchers,
    private val booksDataChannel: BooksDataChannel,
    private val getBooksUseCase: GetBooksUseCase
) : BaseViewModel() {

    private var booksByIdsUseCase: LiveData<List<Book>>? = null

    /**
     * Compared by content and order with each newly built id list, so the same ids in a different
     * source order still trigger a reload.
     */
    private var lastRequestedCombinedBookIds: List<Long>? = null

    private val _localBooks = MediatorLiveData<HashMap<Key, Book>>()
    val localBooks: LiveData<HashMap<Key, Book>>
        get() = _localBooks

    private var sources: Array<BooksDataChannel.SourceType>? = null

    fun notifySubscribers() {
        _localBooks.postValue(_localBooks.value)
    }

    private var booksBySourceMap = HashMap<BooksDataChannel.SourceType, HashMap<Long, Book>>()
    private val lastBookIdsBySource = mutableMapOf<BooksDataChannel.SourceType, List<Long>>()
    fun requestLocalBooksBySource(sources: Array<BooksDataChannel.SourceType>) {
        this.sources = sources
        viewModelScope.launch(dispatchers.io) {
            booksDataChannel.localBooksFlow.collect { map ->
                booksBySourceMap = map
                viewModelScope.launch(dispatchers.main) {
                    for (sourceType in sources) {
                        // Only books with a non-null localId add an id; a source absent from the
                        // map yields an empty list.
                        lastBookIdsBySource[sourceType] = booksBySourceMap[sourceType]?.values?.mapNotNull { it.localId } ?: emptyList()
                    }
                    val bookIds: MutableList<Long> = mutableListOf()
                    for (sourceType in sources) {
                        lastBookIdsBySource[sourceType]?.let(bookIds::addAll)
                    }
                    // Skip reloading when the combined ids did not change
                    if (bookIds == lastRequestedCombinedBookIds) {
                        return@launch
                    }
                    lastRequestedCombinedBookIds = bookIds
                    // Detaching the previous query first stops its late emissions from overwriting
                    // results for the new id list.
                    booksByIdsUseCase?.let(_localBooks::removeSource)
                    if (bookIds.isEmpty()) {
                        // An empty id list publishes null rather than an empty map.
                        _localBooks.postValue(null)
                        return@launch
                    }
                    booksByIdsUseCase = getBooksUseCase.local(bookIds)
                    // Each emission builds a fresh map keyed by idKey, so a later book with the
                    // same key replaces an earlier one.
                    _localBooks.addSource(booksByIdsUseCase!!) {
                        _localBooks.postValue(HashMap<Key, Book>().also { booksMap ->
                            it?.forEach { book ->
                                booksMap[book.idKey()] = book
                            }
                        })
                    }
                }
            }
        }}


    init {
        requestBooks()
    }

    private val _updatedBooks = MediatorLiveData<HashMap<Key, Book>>()
    val updatedBooks: LiveData<HashMap<Key, Book>>
        get() = _updatedBooks

    private val localBooksMap = HashMap<Key, Book>()

    // Drops updated books that are already stored locally as added ones
    private fun requestBooks() = viewModelScope.launch(dispatchers.io) {
        val liveData = getBooksUseCase.local()

        viewModelScope.launch(dispatchers.main) {
            _localBooks.addSource(liveData) {
                // Removing the source inside its own observer limits this read to the first
                // emission.
                _localBooks.removeSource(liveData)
                it?.forEach { book ->
                    if (book.bookStatus == BookStatus.ADDED && !book.creationToken.isNullOrEmpty()) {
                        removeUpdatedBook(book)
                    }
                }
            }
        }
    }

    fun addUpdatedBook(book: Book) {
        val key = book.idKey()
        localBooksMap.remove(book.idKey())
        localBooksMap[key] = book

        // The shared localBooksMap instance is re-assigned on the main thread, and observers
        // receive that same mutable map.
        _updatedBooks.value = localBooksMap
    }

    /**
     * The book is skipped only when a stored entry has the same non-null uploadId; with a null
     * uploadId it is always stored, replacing any entry under its key.
     */
    fun addUpdatedBookIfNotExists(book: Book) {
        findUpdatedBookByUploadId(book) ?: run {
            localBooksMap[book.idKey()] = book
            _updatedBooks.value = localBooksMap
        }
    }

    fun removeUpdatedBook(book: Book) {
        localBooksMap.remove(book.idKey())
        _updatedBooks.value = localBooksMap
    }

    fun removeUpdatedBookByUploadId(value: String) {
        findUpdatedBookByUploadId(value)?.let { book ->
            localBooksMap.remove(book.idKey())
            _updatedBooks.value = localBooksMap
        }
    }

    fun removeUpdatedBookByLocalId(localId: Long) {
        // Only the first entry with a matching localId is removed.
        localBooksMap.values.firstOrNull { it.localId == localId }?.let {
            localBooksMap.remove(it.idKey())
            _updatedBooks.value = localBooksMap
        }
    }

    fun findUpdatedBook(book: Book): Book? {
        return localBooksMap[book.idKey()]
    }

    private fun findUpdatedBookByUploadId(book: Book): Book? {
        return findUpdatedBookByUploadId(book.uploadId)
    }

    /**
     * A null uploadId returns null without scanning the map.
     */
    private fun findUpdatedBookByUploadId(value: String?): Book? {
        return value?.let {
            localBooksMap.values.find { it.uploadId == value }
        }
    }
}
