/*
 * Pages through the books of one library category, looked up by its externalId, for Paging in
 * steps of 20. Each load writes the page number into the shared request, maps the body to domain
 * books and reads total-count to pick the next key.
 */
package com.valnotra.reader.data.remote.datasource.libraries

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.libraries.LibraryCategory
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.model.response.BookResponse

class LibraryCategoriesBooksRemoteDatasource(
    private val librariesDatasource: LibrariesDatasource,
    private val category: LibraryCategory,
    private val request: GetBooksRequest,
) : PagingSource<Int, Book>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        val position = params.key ?: 1
        return try {
            val response =
                librariesDatasource.getCategoryBooks(
                    category.externalId,
                    request.apply { page = position; perPage = 20 },
                )
            val body = response.body()
            val numItemsFromHeader = response.raw().headers.get("total-count")?.toInt()
            // A missing total-count header counts as 0, so the first page is also the last.
            val nextPageNumber =
                if ((numItemsFromHeader ?: 0) > position * 20) {
                    position + 1
                } else {
                    null
                }

            // A null body becomes an empty page, and prevKey is always null, so pages are only
            // appended forward.
            LoadResult.Page(
                body?.map(BookResponse::toDomain).orEmpty(),
                prevKey = null,
                nextKey = nextPageNumber,
            )
        } catch (exception: Exception) {
            // Any failure in the call, the header parsing or the mapping is reported to Paging as
            // an error state.
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Book>): Int? = null
}
