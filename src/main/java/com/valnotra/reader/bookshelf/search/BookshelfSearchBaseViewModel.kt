/*
 * Merges filter results for bookshelf search into the filter streams inherited from
 * BookFilterViewModel. Subclasses implement the query-based requests, and the LiveData overloads
 * attach a result as a source of the matching stream. Each response goes through handleResponse,
 * and the source is removed once that returns true. Tag and author pages build up in cachedTags
 * and cachedAuthors, so each posted list extends the previous one.
 */
package com.valnotra.reader.bookshelf.search

import androidx.lifecycle.LiveData
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import com.valnotra.reader.domain.model.request.GetTagsRequest
import app.AppDispatchers
import app.BookFilterViewModel

abstract class BookshelfSearchBaseViewModel(dispatchers: AppDispatchers) : BookFilterViewModel(dispatchers) {

    /**
     * A call with no argument resolves to this abstract overload, because the LiveData overload
     * has no default.
     */
    abstract fun requestFilterCategories(query: String? = null)
    abstract fun requestFilterTags(request: GetTagsRequest)
    abstract fun requestFilterAuthors(request: GetAuthorsRequest)

    // The source is dropped once handleResponse reports the response as handled
    fun requestFilterCategories(result: LiveData<Resource<List<BookCategory>>>) {
        // Categories are posted as they arrive, with no cache or merge, unlike tags and authors.
        _filterCategories.addSource(result) { response ->
            if (handleResponse(response) { _filterCategories.postValue(it) }) {
                _filterCategories.removeSource(result)
            }
        }
    }

    fun requestFilterTags(result: LiveData<Resource<PagedData<BookTag>>>) {
        _filterTags.addSource(result) { response ->
            if (handleResponse(response) { paged ->
                    val availableTags = arrayListOf<BookTag>()
                    // Read without getSearchFilters(), which would clear changedFilters.
                    val selectedTags = _selectedFilters?.tags
                    // Order is cached list, then current selection not already cached, then the
                    // new page. Example: 3 cached, 1 selected and 5 new give 9; the next 5-item
                    // page gives 9 + 5 = 14.
                    cachedTags.data?.let { availableTags.addAll(it) }
                    // Only the selection is checked against the list built so far. Items from the
                    // new page are appended without that check.
                    selectedTags?.let { tags -> availableTags.addAll(tags.filter { it !in availableTags }) }
                    paged!!.data!!.let { availableTags.addAll(it) }
                    // The incoming page object is given the merged list and becomes the cache, so
                    // the next page builds on it.
                    paged.data = availableTags
                    cachedTags = paged
                    _filterTags.postValue(SingleEvent(cachedTags))
            }) {
                _filterTags.removeSource(result)
            }
        }
    }

    fun requestFilterAuthors(result: LiveData<Resource<PagedData<BookAuthor>>>) {
        _filterAuthors.addSource(result) { response ->
            if (handleResponse(response) { paged ->
                    val availableAuthors = mutableListOf<BookAuthor>()
                    // Uses the same merge as tags. Example: 2 cached, 2 selected with 1 of them
                    // already cached, and 4 new give 2 + 1 + 4 = 7.
                    val selectedAuthors = _selectedFilters?.authors
                    cachedAuthors.data?.let { availableAuthors.addAll(it) }
                    selectedAuthors?.let { authors -> availableAuthors.addAll(authors.filter { it !in availableAuthors }) }
                    paged!!.data!!.let { availableAuthors.addAll(it) }
                    paged.data = availableAuthors
                    cachedAuthors = paged
                    _filterAuthors.postValue(SingleEvent(cachedAuthors))
            }) {
                _filterAuthors.removeSource(result)
            }
        }
    }
}
