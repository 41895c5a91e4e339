/*
 * Pages through the books of one library, identified by its slug, for Paging in steps of 20. Each
 * body is mapped to domain books, and paging ends when the total-count header shows no items past
 * the current page.
 */
package com.valnotra.reader.data.remote.datasource.libraries

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.model.response.BookResponse

class LibraryBooksRemoteDatasource(
    private val librariesDatasource: LibrariesDatasource,
    private val library: Library,
    private val request: GetBooksRequest,
) : PagingSource<Int, Book>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        val position = params.key ?: 1
        return try {
            // The request's page and perPage are set in place before the call, and perPage must
            // stay equal to the 20 used in the next-page check below.
            val response = librariesDatasource.getLibraryBooks(library.slug, request.apply { page = position; perPage = 20 })
            val body = response.body()
            // A non-numeric header makes toInt throw, which the catch turns into LoadResult.Error.
            val numItemsFromHeader = response.raw().headers.get("total-count")?.toInt()
            val nextPageNumber =
                if ((numItemsFromHeader ?: 0) > position * 20) {
                    position + 1
                } else {
                    null
                }

            LoadResult.Page(
                body?.map(BookResponse::toDomain).orEmpty(),
                prevKey = null,
                nextKey = nextPageNumber,
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Book>): Int? = null
}
