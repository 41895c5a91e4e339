/*
 * Fetches category, author and tag filter options for a library and feeds them into mediator
 * LiveData fields inherited from BookFilterViewModel. Each load launches in viewModelScope, gets a
 * LiveData source from its use case, attaches it to the matching mediator and detaches it once
 * handleResponse returns true. Author and tag loads merge the shared cached list, the selected
 * filters and the new page into a set. They store that merged response back as the cache before
 * posting it, so successive calls accumulate results.
 */
package o

import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.request.GetTagsRequest
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookAuthorsUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookCategoriesUseCase
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookTagsUseCase
import kotlinx.coroutines.launch
import app.AppDispatchers
import app.BookFilterViewModel

/**
 * Loads filter options for a library and posts them into the LiveData fields of
 * BookFilterViewModel.
 */
class LibraryFilterViewModel(
    dispatchers: AppDispatchers,
    private val categoriesUseCase: GetLibraryBookCategoriesUseCase,
    private val tagsUseCase: GetLibraryBookTagsUseCase,
    private val authorsUseCase: GetLibraryBookAuthorsUseCase,
) : BookFilterViewModel(dispatchers) {
    fun loadCategories(library: Library) {
        viewModelScope.launch {
            val source = categoriesUseCase.invoke(library)
            _filterCategories.addSource(source) {
                val processed = handleResponse(it) { response -> _filterCategories.postValue(response) }
                if (processed) {
                    // Detaching only after a processed emission keeps the source attached through
                    // any earlier emissions for which handleResponse returns false.
                    _filterCategories.removeSource(source)
                }
            }
        }
    }

    fun loadAuthors(library: Library, query: String, page: Int) {
        viewModelScope.launch {
            val source = authorsUseCase.invoke(library, query, page)
            _filterAuthors.addSource(source) {
                val processed = handleResponse(it) { response ->
                    // Merge cached, selected and newly loaded authors without duplicates
                    val authors = HashSet<BookAuthor>()
                    // When no filters are selected this is null, and only the cached and newly
                    // loaded authors are merged.
                    val authorsFromFilters = _selectedFilters?.authors

                    cachedAuthors.data?.let { cached ->
                        authors.addAll(cached)
                    }
                    authorsFromFilters?.let { selected ->
                        authors.addAll(selected)
                    }
                    // The set drops duplicates by BookAuthor equality. For example, cached [A, B],
                    // selected [B, C] and page [C, D] give {A, B, C, D} in no guaranteed order.
                    // The response and its data must be non-null or this throws.
                    authors.addAll(response!!.data!!)
                    response.data = authors.toMutableList()
                    // The response object itself becomes the cache, so the next page or query
                    // merges onto everything loaded so far.
                    cachedAuthors = response
                    _filterAuthors.postValue(SingleEvent(cachedAuthors))
                }
                if (processed) {
                    _filterAuthors.removeSource(source)
                }
            }
        }
    }

    fun loadTags(library: Library, query: String, page: Int) {
        viewModelScope.launch {
            val source = tagsUseCase.invoke(library, GetTagsRequest(searchQuery = query, page = page))
            _filterTags.addSource(source) {
                val processed = handleResponse(it) { response ->
                    // Merge cached, selected and newly loaded tags without duplicates
                    val tags = HashSet<BookTag>()
                    val tagsFromFilters = _selectedFilters?.tags

                    cachedTags.data?.let { cached ->
                        tags.addAll(cached)
                    }
                    tagsFromFilters?.let { selected ->
                        tags.addAll(selected)
                    }
                    // As with authors, the response and its data must be non-null here, and
                    // duplicates collapse by BookTag equality.
                    tags.addAll(response!!.data!!)
                    response.data = tags.toMutableList()
                    cachedTags = response
                    _filterTags.postValue(SingleEvent(cachedTags))
                }
                if (processed) {
                    _filterTags.removeSource(source)
                }
            }
        }
    }
}
