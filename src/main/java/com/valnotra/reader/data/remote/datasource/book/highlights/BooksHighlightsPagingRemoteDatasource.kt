/*
 * Loads pages of book highlights from a remote datasource for the Paging library, 30 items per
 * page. Each load writes the page number and size into the shared request object, then works out
 * the next key from the "total-count" response header. Each highlighted book is merged with its
 * locally stored copy, matched by external id. The raw page is stored through the highlight
 * repository in a background coroutine, while the merged list is returned straight away.
 * Exceptions come back as LoadResult.Error instead of being thrown.
 */
package com.valnotra.reader.data.remote.datasource.book.highlights

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.book.BooksHighlight
import com.valnotra.reader.domain.model.request.GetBookHighlightsRequest
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BooksHighlightsPagingRemoteDatasource constructor(
    private val datasource: BookHighlightDatasource,
    private val bookRepository: BookRepository,
    private val bookHighlightRepository: BookHighlightRepository,
    private val request: GetBookHighlightsRequest,
) : PagingSource<Int, BooksHighlight>() {
    private val perPage: Int = 30

    /**
     * Returning null makes a refresh restart from page 1 rather than near the last position the
     * user viewed.
     */
    override fun getRefreshKey(state: PagingState<Int, BooksHighlight>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BooksHighlight> {
        return try {
            // A null key marks the initial load.
            val currentPage = params.key ?: 1
            request.page = currentPage
            request.perPage = perPage
            val apiResponse = datasource.getBooksHighlights(request)
            if (!apiResponse.isSuccessful) {
                return LoadResult.Error(
                    IllegalStateException("Highlights request failed with code ${apiResponse.code()}")
                )
            }
            val data = apiResponse.body()
            // Example: with total-count 75, page 2 covers 60 items, so page 3 follows; page 3
            // covers 90, so nextPage is null. A missing header counts as zero, which ends paging.
            val nextPage = if ((apiResponse.headers()["total-count"]?.toInt()
                    ?: 0) > currentPage.times(perPage)
            ) {
                currentPage.plus(1)
            } else null
            val booksHighlights = arrayListOf<BooksHighlight>()
            val list = data?.let {
                // Built once per page so each item needs only one map lookup; books with no local
                // copy keep only their remote fields.
                val localBookMap =
                    bookRepository.getLocalBooksByExternalIds(it.map { item -> item.book!!.id })
                        ?.associateBy { item -> item.externalId!! }
                it.forEach { bookHighlightResponse ->

                    val localBook = localBookMap?.get(bookHighlightResponse.book!!.id)
                    val currentBook = bookHighlightResponse.book!!.toDomain().also { book ->
                        localBook?.run {
                            book.localId = this.localId
                            book.path = this.path
                            book.bookStatus = this.bookStatus
                        }
                    }
                    val highlightResponse = bookHighlightResponse.toDomain()

                    booksHighlights += BooksHighlight(currentBook, highlightResponse)
                }
                // Store the fetched highlights locally in the background
                GlobalScope.launch(Dispatchers.IO) {
                    bookHighlightRepository.syncBooksHighlights(it)
                }
                booksHighlights
            } ?: booksHighlights
            LoadResult.Page(
                data = list,
                prevKey = if (currentPage == 1) null else currentPage.minus(1),
                nextKey = if (list.isEmpty()) null else nextPage
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
