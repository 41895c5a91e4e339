/*
 * Serves books from local storage to the Paging library page by page, with book offsets as keys.
 * Each load fetches up to 20 books at the current offset and tells an optional listener whether
 * any came back. Paging stops once the next offset reaches a total count that is fetched once per
 * instance.
 */
package com.valnotra.reader.data.remote.datasource.book

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.State
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.repository.book.BookRepository
import o.BooksListener

internal class BooksPagingLocalDatasource(
    private val bookRepository: BookRepository,
    private val bookshelf: Bookshelf?,
    private val request: GetBooksRequest,
    private val onBooksCheckListener: BooksListener? = null
) : PagingSource<Int, Book>() {
    /**
     * Cached so the count query runs only on the first load of this source.
     */
    private var total: Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        // The key is the offset of the first book on the page
        val nextPageNumber = params.key ?: 0
        // A non-null local id is passed only for a bookshelf in the REAL state.
        val localId = if (bookshelf?.state == State.REAL) bookshelf?.localId else null

        if (total == null) {
            // This runs before the try, so a failure here is thrown from load rather than returned
            // as an error result.
            total = bookRepository.getTotalLocalBooks(localId, request = request)
        }

        return try {
            val books = bookRepository.getLocalBooks(
                localId,
                request = request,
                limit = PAGE_SIZE,
                offset = nextPageNumber
            ) ?: emptyList()
            if (books.isEmpty()) {
                // An empty page calls onNoBooksReceived for the ALL and CURRENT list types, or
                // when there is no list type and no search query. An empty search result gives no
                // callback.
                if (request.listType == BookListType.ALL || request.listType == BookListType.CURRENT) {
                    onBooksCheckListener?.onNoBooksReceived()
                } else if (request.listType == null && request.searchQuery.isNullOrEmpty()) {
                    onBooksCheckListener?.onNoBooksReceived()
                }
            } else {
                onBooksCheckListener?.onBooksReceived()
            }

            val nextOffset = nextPageNumber + PAGE_SIZE
            // Offset 40 with a total of 45 gives 60, past the total, so paging stops. A total of
            // exactly 40 also stops at offset 40, so no empty page is loaded.
            val nextKey = if (nextOffset >= (total ?: 0)) {
                null
            } else {
                nextOffset
            }
            // The previous key is always null, so pages load only forward.
            LoadResult.Page(books, null, nextKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh always restarts from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Book>): Int? = null

    companion object {
        private const val PAGE_SIZE = 20
    }
}
