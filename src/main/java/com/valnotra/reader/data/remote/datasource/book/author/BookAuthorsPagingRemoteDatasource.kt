/*
 * Loads authors from the remote author service twenty at a time. Before each call it writes the
 * page number into the shared request, and it reads the response's total-count header to decide
 * whether another page exists. Selected authors are put at the top of the first page only, and
 * they are filtered out of every fetched page.
 */
package com.valnotra.reader.data.remote.datasource.book.author

import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import logcat.LogPriority
import logcat.logcat
import androidx.paging.PagingSource
import androidx.paging.PagingState

class BookAuthorsPagingRemoteDatasource(
    private val authorService: BookAuthorDatasource,
    private val authorsRequest: GetAuthorsRequest,
    private val selectedAuthors: List<BookAuthor>?
) : PagingSource<Int, BookAuthor>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BookAuthor> {
        try {
            val currentPageNumber = params.key ?: 1
            // The request object is changed in place, so each load overwrites the page and perPage
            // values left by the previous load.
            authorsRequest.page = currentPageNumber
            authorsRequest.perPage = 20
            val response = authorService.getAuthors(authorsRequest)
            var booksAuthors = response.body()
            // A missing header counts as 0, so only page 1 is loaded. A non-numeric header makes
            // toInt throw, and the catch below turns that into an error result.
            val totalCount = response.raw().headers.get("total-count")?.toInt() ?: 0

            // With total-count 45: page 1 gives next page 2 (45 > 20), page 2 gives 3 (45 > 40),
            // and page 3 gives null (45 ≤ 60).
            val nextPageNumber =
                if (totalCount > (currentPageNumber * 20)) currentPageNumber + 1 else null

            val filteredBooksAuthors = when(selectedAuthors.isNullOrEmpty()) {
                true -> booksAuthors
                false -> booksAuthors?.filter { it !in selectedAuthors } // remove the selected authors
            }
            val authorsList = ArrayList<BookAuthor>()
            if (currentPageNumber == 1) authorsList.addAll(selectedAuthors ?: listOf()) // if current page is first page
            authorsList.addAll(filteredBooksAuthors ?: listOf())
            return LoadResult.Page(authorsList, null, nextPageNumber)
        } catch (e: Exception) {
            logcat(LogPriority.ERROR) { e.message ?: "" }
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BookAuthor>): Int? = null

}
