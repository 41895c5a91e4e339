/*
 * Exposes the repository's locally stored highlights for the request as one page. A null result
 * becomes an empty list, and both page keys are null, so paging stops after this single load.
 */
package com.valnotra.reader.data.remote.datasource.book.highlights

import com.valnotra.reader.domain.model.book.BooksHighlight
import com.valnotra.reader.domain.model.request.GetBookHighlightsRequest
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository
import androidx.paging.PagingSource
import androidx.paging.PagingState

class BooksHighlightsPagingLocalDatasource(
    private val repository: BookHighlightRepository,
    private val request: GetBookHighlightsRequest
) : PagingSource<Int, BooksHighlight>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BooksHighlight> {
        try {
            val data = repository.getLocalBooksHighlights(request) ?: listOf()
            return LoadResult.Page(data, null, null)
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * Returning null means a refresh starts again from an initial load with no key, which still
     * yields the full list.
     */
    override fun getRefreshKey(state: PagingState<Int, BooksHighlight>): Int? = null

}
