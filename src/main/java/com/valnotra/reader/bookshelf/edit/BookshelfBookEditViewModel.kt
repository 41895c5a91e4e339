/*
 * Holds a book being edited and a staged edited copy, and loads categories, tags and series from
 * use cases into LiveData for the screen. The caller sets the original with setBook, then stages
 * changes through setUpdateBook, updateBookCover or the list-mode overload of updateBook. The
 * no-argument updateBook emits the original and staged copy as a one-shot pair. Each request
 * attaches the use case's LiveData as a MediatorLiveData source and detaches it once
 * handleResponse reports success or error. Tag and series pages are merged with cached earlier
 * pages so observers always get the whole list loaded so far.
 */
package com.valnotra.reader.bookshelf.edit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.bookshelf.BookActionMode
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.request.GetTagsRequest
import com.valnotra.reader.domain.model.series.GetSeriesRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.usecase.book.GetBookCategoriesUseCase
import com.valnotra.reader.domain.usecase.book.GetBookTagsUseCase
import com.valnotra.reader.domain.usecase.series.GetSeriesUseCase
import app.AppDispatchers
import o.BaseViewModel
import core.FilesProvider
import core.asFilePath
import core.getExtension
import kotlinx.coroutines.launch

class BookshelfBookEditViewModel(
    private val dispatchers: AppDispatchers,
    private val filesProvider: FilesProvider,
    private val getBookCategoriesUseCase: GetBookCategoriesUseCase,
    private val getBookTagsUseCase: GetBookTagsUseCase,
    private val getSeriesUseCase: GetSeriesUseCase,
) : BaseViewModel() {

    private var _book = MediatorLiveData<Book>()
    val book: LiveData<Book> get() = _book

    private var _toUpdateBook = MediatorLiveData<SingleEvent<Pair<Book, Book>>>()
    val toUpdateBook: LiveData<SingleEvent<Pair<Book, Book>>> get() = _toUpdateBook

    private var _categories = MediatorLiveData<List<BookCategory>>()
    val categories: LiveData<List<BookCategory>> get() = _categories

    private var _pagedTags = MediatorLiveData<SingleEvent<PagedData<BookTag>>>()
    val pagedTags: LiveData<SingleEvent<PagedData<BookTag>>> get() = _pagedTags

    private var _pagedSeries = MediatorLiveData<SingleEvent<PagedData<Series>>>()
    val pagedSeries: LiveData<SingleEvent<PagedData<Series>>> get() = _pagedSeries

    /**
     * Staged edit, null until setUpdateBook, updateBookCover or the list-mode updateBook runs;
     * while it is null, updateBook emits nothing.
     */
    private var updatedBook: Book? = null
    /**
     * Last posted accumulated page, kept so a later page can be appended to it.
     */
    private var cachedPagedTags: PagedData<BookTag>? = null
    private var cachedPagedSeries: PagedData<Series>? = null

    fun setBook(book: Book) {
        _book.value = book
    }

    fun setUpdateBook(updatedBook: Book) {
        this.updatedBook = updatedBook
    }

    /**
     * setBook must have been called first, since book.value!! throws when an edit is staged but no
     * original was set.
     */
    fun updateBook() {
        updatedBook?.let {
            _toUpdateBook.value = SingleEvent(book.value!! to it)
        }
    }

    /**
     * Mutates listTypes on the passed book itself before staging and emitting it. Going through a
     * set drops duplicates, so adding a type already present changes nothing. Example: listTypes
     * [CURRENT] with PLANNED_LIST_ADD becomes [CURRENT, PLANNED]. Modes not listed in the when
     * still emit the book unchanged.
     */
    fun updateBook(updatedBook: Book, mode: BookActionMode) {
        updatedBook.also { book ->
            if (book.listTypes.isNullOrEmpty()) book.listTypes = ArrayList()
            // A null or empty list was replaced just above, so this !! cannot fail.
            val listTypes = book.listTypes!!.toMutableSet()
            when (mode) {
                BookActionMode.FAVORITES_LIST_ADD -> listTypes.add(BookListType.FAVORITES)
                BookActionMode.FAVORITES_LIST_REMOVE -> listTypes.remove(BookListType.FAVORITES)
                BookActionMode.CURRENT_LIST_REMOVE -> listTypes.remove(BookListType.CURRENT)
                BookActionMode.PLANNED_LIST_ADD -> listTypes.add(BookListType.PLANNED)
                BookActionMode.PLANNED_LIST_REMOVE -> listTypes.remove(BookListType.PLANNED)
                BookActionMode.COMPLETED_LIST_ADD -> listTypes.add(BookListType.COMPLETED)
                BookActionMode.COMPLETED_LIST_REMOVE -> listTypes.remove(BookListType.COMPLETED)
                else -> Unit
            }
            book.listTypes = listTypes.toList()
            this.updatedBook = book
            updateBook()
        }
    }

    fun requestCategories() = viewModelScope.launch(dispatchers.main) {
        // Fetches only while no categories are held; once a value is set, later calls return at
        // once.
        if (_categories.value != null) return@launch
        val liveData = getBookCategoriesUseCase()
        _categories.addSource(liveData) { resource ->
            val handled = handleResponse(resource) {
                // A successful response with null data is published as an empty list.
                _categories.postValue(it ?: listOf())
            }
            // Loading emissions return false and keep the source attached; it is removed only on a
            // final status.
            if (handled) _categories.removeSource(liveData)
        }
    }

    fun requestTags(searchQuery: String? = null, pageNumber: Int = 1) =
        viewModelScope.launch(dispatchers.main) {
            val liveData = getBookTagsUseCase(GetTagsRequest(searchQuery, pageNumber))
            _pagedTags.addSource(liveData) { data ->
                val handled = handleResponse(data) {
                    it?.let { pagedData ->
                        // Appends the new page to the pages loaded so far
                        val list = mutableListOf<BookTag>().apply {
                            // Page 1 starts a fresh list and discards earlier results, while later
                            // pages go after the cached ones. Example: 20 cached tags plus a
                            // 20-tag page 2 posts 40 tags.
                            if (pageNumber > 1) cachedPagedTags?.data?.let { addAll(it) }
                            addAll(pagedData.data!!)
                        }
                        pagedData.data = list
                        cachedPagedTags = pagedData
                        _pagedTags.postValue(SingleEvent(pagedData.also {
                            it.data = list
                        }))
                    }
                }
                if (handled) _pagedTags.removeSource(liveData)
            }
        }

    fun requestSeries(searchQuery: String? = null, pageNumber: Int = 1) =
        viewModelScope.launch(dispatchers.main) {
            // The page number is passed beside the request rather than inside it, unlike the tag
            // request.
            val liveData = getSeriesUseCase.invoke(pageNumber, GetSeriesRequest(searchQuery = searchQuery))
            _pagedSeries.addSource(liveData) { data ->
                val handled = handleResponse(data) {
                    it?.let { pagedData ->
                        // Appends the new page to the pages loaded so far
                        val list = mutableListOf<Series>().apply {
                            // Same merge as for tags: page 1 resets the list, and later pages
                            // append to cachedPagedSeries.
                            if (pageNumber > 1) cachedPagedSeries?.data?.let { addAll(it) }
                            addAll(pagedData.data!!)
                        }
                        pagedData.data = list
                        cachedPagedSeries = pagedData
                        _pagedSeries.postValue(SingleEvent(pagedData.also {
                            it.data = list
                        }))
                    }
                }
                if (handled) _pagedSeries.removeSource(liveData)
            }
        }

    fun updateBookCover(context: Context, book: Book, coverUriString: String) =
        with(context) {
            // The extension is taken from the URI string and used to copy the cover to a path
            // under /books_covers. The book is only staged, so observers see nothing until
            // updateBook runs.
            val coverExtension = getExtension(coverUriString)
            book.coverFilePath = filesProvider
                .asFilePath(this, coverUriString, coverExtension, "/books_covers")
            setUpdateBook(book)
        }

    // Returns true once the resource has finished, either with data or with an error
    private fun <T> handleResponse(resource: Resource<out T>, onSuccess: (T?) -> Unit): Boolean =
        when (resource.status) {
            // An error posts the request_failed string to _errorMessage and never calls onSuccess,
            // but still counts as handled so the caller drops its source.
            Resource.Status.ERROR -> {
                _errorMessage.postValue(SingleEvent(R.string.request_failed))
                true
            }
            Resource.Status.SUCCESS -> {
                onSuccess(resource.data)
                true
            }
            else -> false
        }

}
