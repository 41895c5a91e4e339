/*
 * Loads pages of books from the remote datasource for the Paging library, filling each remote book
 * with the local id, path and status of the stored book that has the same external id. On the
 * first page it puts local books that are uploading or failed ahead of the remote ones and tells
 * the optional listener whether any remote books came back. The local records are synced with the
 * responses in a background coroutine that the load does not wait for. Keys are page numbers
 * starting at 1, every page asks for 20 books, and any exception becomes a LoadResult.Error.
 */
package com.valnotra.reader.data.remote.datasource.book

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import o.BooksListener
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.model.response.BookResponse
import com.valnotra.reader.domain.repository.book.BookRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BooksPagingRemoteDatasource(
    private val datasource: BookDatasource,
    private val repository: BookRepository,
    private val request: GetBooksRequest,
    private val onBooksCheckListener: BooksListener? = null,
) : PagingSource<Int, Book>() {
    /**
     * Returning null makes a refresh fall back to the default key in load, which restarts at page
     * 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Book>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        return try {
            // Start refresh at page 1 if undefined.
            val nextPage = params.key ?: 1
            // The shared request object is changed in place, so the page and size must be set
            // before getBooks reads it.
            request.page = nextPage
            request.perPage = 20
            val response = datasource.getBooks(request)
            val books = response.body()
            val total = response.raw().headers["total-count"]
            // With a total-count of 45, page 2 gives 45 > 40, so the next key is 3. Page 3 gives
            // 45 > 60, so the key is null and paging stops. A missing header also stops paging.
            val nextKey =
                if (total?.toInt() != null && total.toInt() > (nextPage * 20)) nextPage + 1 else null

            var remainingBooks = arrayListOf<Book>()

            if (books != null) {
                // Local books are keyed by their external id parsed as a Long so they match the
                // remote ids. A null or non-numeric external id throws, and the page loads as an
                // error.
                val localBooks = repository.getLocalBooksByExternalIds(books.map { it.id })
                    ?.associateBy { it.externalId!!.toLong() }
                val newLocalMap = hashMapOf<Long, BookResponse>()

                // Remote books are only merged when the local lookup succeeded.
                if (localBooks != null) {
                    books.forEach { bookResponse ->
                        val localBook = localBooks[bookResponse.id]
                        val book = bookResponse.toDomain().apply {
                            localBook?.let {
                                this.localId = it.localId
                                this.path = it.path
                                bookStatus = it.bookStatus
                            }
                        }
                        remainingBooks.add(book)
                        newLocalMap[bookResponse.id] = bookResponse
                    }

                    // The page is returned before this sync finishes, and its failures do not
                    // reach the surrounding catch.
                    GlobalScope.launch(Dispatchers.IO) {
                        repository.syncBooksWithResponses(localBooks, newLocalMap)
                    }
                }
            }

            val uploadedBooks = mutableSetOf<Book>()
            // Only the first page checks pending uploads and notifies the listener, so later pages
            // neither repeat those books nor fire the callbacks again.
            if (request.page == 1) {
                repository.getLocalBooks(
                    null,
                    arrayOf(BookStatus.UPLOADING, BookStatus.ERROR),
                    request
                )?.also {
                    uploadedBooks.addAll(it.filter {
                        it.uploadStatusCode != "upload_book_exists"
                    })
                }
                // A null body counts as empty. Other list types, or a search query with no list
                // type, give no callback.
                if (books.orEmpty().isEmpty()) {
                    when {
                        request.listType == BookListType.ALL -> onBooksCheckListener?.onNoBooksReceived()
                        request.listType == BookListType.CURRENT -> onBooksCheckListener?.onNoBooksReceived()
                        request.listType == null && request.searchQuery.isNullOrEmpty() -> onBooksCheckListener?.onNoBooksReceived()
                    }
                } else {
                    onBooksCheckListener?.onBooksReceived()
                }
            }
            // The set keeps the local uploading books first and adds a remote book only if no
            // equal Book is already there.
            uploadedBooks.addAll(remainingBooks)

            LoadResult.Page(
                data = uploadedBooks.toList(),
                prevKey = null, // Only paging forward.
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
