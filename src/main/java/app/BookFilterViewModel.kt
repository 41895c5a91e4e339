/*
 * Holds the book search filters a screen has chosen and exposes them as a StateFlow and through
 * getters, beside LiveData holders for category, tag and author lists. setSelectedFilters and
 * clearSearchFilters both route through emit, which updates the stored copy and the flow together.
 * changedFilters turns true on each change and false on each getSearchFilters call, so it tells
 * whether filters changed since last read.
 */
package app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookTag
import com.radaee.R
import com.valnotra.reader.bookshelf.SearchFilters
import kotlinx.coroutines.flow.MutableStateFlow
import o.BaseViewModel
import kotlinx.coroutines.launch

open class BookFilterViewModel(private val dispatchers: AppDispatchers) : BaseViewModel() {
    var selectedFilters: MutableStateFlow<SearchFilters?> = MutableStateFlow(null)

    protected var _selectedFilters: SearchFilters? = null
    var changedFilters: Boolean = false

    val _filterCategories = MediatorLiveData<List<BookCategory>>()

    var _filterTags = MediatorLiveData<SingleEvent<PagedData<BookTag>>>()
    var cachedTags: PagedData<BookTag> = PagedData()
    var _filterAuthors = MediatorLiveData<SingleEvent<PagedData<BookAuthor>>>()
    var cachedAuthors: PagedData<BookAuthor> = PagedData()

    fun getFilterCategories(): LiveData<List<BookCategory>> {
        return _filterCategories
    }

    fun getFilterTags(): LiveData<SingleEvent<PagedData<BookTag>>> {
        return _filterTags
    }

    fun getFilterAuthors(): LiveData<SingleEvent<PagedData<BookAuthor>>> {
        return _filterAuthors
    }

    fun setSelectedFilters(
            categories: List<BookCategory>?,
            tags: List<BookTag>?,
            selectedAuthors: List<BookAuthor>?
    ) {
        // A null argument keeps the stored list for that filter, while an empty list replaces it.
        val newFilters = SearchFilters(
                categories ?: getSearchFilters()?.categories,
                tags ?: getSearchFilters()?.tags,
                selectedAuthors ?: getSearchFilters()?.authors
        )
        // Set only after newFilters is built, because each getSearchFilters call above resets the
        // flag to false.
        changedFilters = true
        emit(newFilters)
    }

    fun getSearchFilters(): SearchFilters? {
        changedFilters = false
        return _selectedFilters
    }

    fun clearSearchFilters() {
        changedFilters = true
        emit(null)
    }

    fun hasSearchFilters(): Boolean {
        // Reads the field directly so checking does not clear changedFilters; filters holding only
        // null or empty lists count as none.
        val searchFilters = this._selectedFilters ?: return false
        if (searchFilters.categories.isNullOrEmpty().not()) return true
        if (searchFilters.tags.isNullOrEmpty().not()) return true
        if (searchFilters.authors.isNullOrEmpty().not()) return true

        return false
    }

    fun sort(unsortedAuthors: MutableList<BookAuthor>) {
        // Sorts in place, ignoring case, with a null name compared as empty text, so null, "bob",
        // "Carl" is the sorted order.
        unsortedAuthors.sortWith { o1, o2 -> (o1.name ?: "").compareTo(o2.name ?: "", ignoreCase = true) }
    }

    private fun emit(filters: SearchFilters?) {
        // Stored synchronously so getSearchFilters() and hasSearchFilters() see the new value,
        // and the flow is updated in the same call so it always ends on the stored filters.
        this._selectedFilters = filters
        selectedFilters.value = filters
    }

    fun <T> handleResponse(
            resource: Resource<out T>,
            onSuccess: (T?) -> Unit
    ): Boolean {
        // True once the request has finished, whether it succeeded or failed; any other status
        // calls nothing and returns false.
        return when (resource.status) {
            Resource.Status.SUCCESS -> {
                onSuccess(resource.data)
                true
            }

            Resource.Status.ERROR -> {
                // postValue lets this run off the main thread.
                _errorMessage.postValue(SingleEvent(R.string.request_failed))
                true
            }

            else -> false
        }
    }
}
