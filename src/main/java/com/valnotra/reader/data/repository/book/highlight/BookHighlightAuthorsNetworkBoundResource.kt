/*
 * Fetches one page of at most 20 authors, filtered by an optional search query, without touching
 * the database. processResponse builds the page from the kept response headers, so it relies on
 * handleHeaders having run first. saveCallResults holds the resulting PagedData in memory, and
 * loadFromDb returns it.
 */
package com.valnotra.reader.data.repository.book.highlight

import com.valnotra.reader.data.repository.RawNetworkBoundResource
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import okhttp3.Headers

internal class BookHighlightAuthorsNetworkBoundResource(
    private val pageNumber: Int,
    private val repository: BookHighlightRepositoryImpl,
    private val searchQuery: String?,
) : RawNetworkBoundResource<PagedData<BookAuthor>, List<BookAuthor>>() {

    /**
     * The in-memory result stays null until saveCallResults runs, so each instance serves exactly
     * one page.
     */
    private var pagedData: PagedData<BookAuthor>? = null

    private var headers: Headers? = null

    override fun shouldFetch(data: PagedData<BookAuthor>?) = true

    override suspend fun createCall() = repository.highlightDatasource.getBooksHighlightsAuthors(
            GetAuthorsRequest(searchQuery, pageNumber, 20))

    override suspend fun loadFromDb(): PagedData<BookAuthor>? {
        return pagedData
    }

    override fun handleHeaders(headers: Headers) {
        this.headers = headers
    }

    override fun processResponse(response: List<BookAuthor>): PagedData<BookAuthor> {
        // A missing total-count header gives a total of 0, and a non-numeric value makes toInt
        // throw. For example, a header of "57" gives PagedData(pageNumber, 57, response).
        return PagedData(pageNumber, headers?.get("total-count")?.toInt() ?: 0, response)
    }

    override suspend fun saveCallResults(data: PagedData<BookAuthor>) {
        pagedData = data
    }
}
