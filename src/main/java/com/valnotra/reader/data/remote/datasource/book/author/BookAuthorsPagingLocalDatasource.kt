/*
 * Supplies authors from the local repository that match the request's search query as one page,
 * with the selected authors placed first and removed from the fetched results so none appears
 * twice.
 */
package com.valnotra.reader.data.remote.datasource.book.author

import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import com.valnotra.reader.domain.repository.book.BookAuthorRepository
import androidx.paging.PagingSource
import androidx.paging.PagingState

class BookAuthorsPagingLocalDatasource (
    private val authorRepository: BookAuthorRepository,
    private val authorsRequest: GetAuthorsRequest,
    private val selectedAuthors: List<BookAuthor>?
) : PagingSource<Int, BookAuthor>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BookAuthor> {
        try {
            val booksAuthors = authorRepository.getLocalAuthors(authorsRequest.searchQuery)
            val filteredBooksAuthors = when(selectedAuthors == null || selectedAuthors.isEmpty()) {
                true -> booksAuthors
                false -> booksAuthors?.filter { it !in selectedAuthors } // remove the selected authors
            }
            val authorsList = ArrayList<BookAuthor>()
            // Selected authors are added even when the repository returns null, so they stay in
            // the list whatever the search query matches.
            authorsList.addAll(selectedAuthors ?: listOf())
            authorsList.addAll(filteredBooksAuthors ?: listOf())
            // Both keys are null, so the whole list is one page and paging never asks for more;
            // for example, selected [A] and fetched [A, B] give [A, B].
            return LoadResult.Page(authorsList, null, null)
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BookAuthor>): Int? = null

}
