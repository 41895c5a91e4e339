/*
 * Reads books from the repository, split into local lookups and paged remote loading. The local
 * overloads differ only by argument: a BookStatus, SyncStatus, id list or status array, or none.
 * Both remote variants take the same four arguments, pass them through unchanged and return a Flow
 * of PagingData.
 */
package com.valnotra.reader.domain.usecase.book

import androidx.paging.PagingData
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BooksListType
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.repository.book.BookRepository
import kotlinx.coroutines.flow.Flow
import o.BooksListener

class GetBooksUseCase(private val repository: BookRepository) {

    /*** Local operations ***/
    fun local(status: BookStatus) = repository.getBooks(status)

    /**
     * This shares its name with the BookStatus overload above but suspends, so the argument type
     * alone picks which repository call runs.
     */
    suspend fun local(status: SyncStatus) = repository.getBooks(status)

    suspend fun local() = repository.getBooks()

    fun local(ids: List<Long>) = repository.getLocalBooksByIdsObservable(ids)
    suspend fun local(statuses: Array<BookStatus>) = repository.getLocalBooksObservable(statuses)

    suspend fun findByUrl(url: String) = repository.findBookByUrl(url)

    /*** Paged remote operations ***/
    suspend fun remote(
        bookshelf: Bookshelf?,
        request: GetBooksRequest = GetBooksRequest(),
        byListType: BooksListType? = null,
        booksListener: BooksListener? = null
    ): Flow<PagingData<Book>> {
        return repository.getPagedBooks(bookshelf, request, byListType, booksListener)
    }

    /**
     * Unlike remote, this is not a suspend function, so it can be called outside a coroutine.
     */
    fun remote2(
        bookshelf: Bookshelf?,
        request: GetBooksRequest = GetBooksRequest(),
        byListType: BooksListType? = null,
        booksListener: BooksListener? = null
    ): Flow<PagingData<Book>> {
        return repository.getPagedBooks2(bookshelf, request, byListType, booksListener)
    }
}
