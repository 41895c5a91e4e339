/*
 * Declares the contract for book storage and sync. It covers paged book lists as Flow<PagingData>,
 * local books filtered by BookStatus or SyncStatus, and download and DRM download calls that
 * return a nullable Long. It also covers reading position and settings, keyed by Book, book id or
 * href, and reconciling local books with BookResponse lists. Results come back as plain suspend
 * values, Flow streams or LiveData, often wrapped in Resource. Several removals and lookups come
 * in variants keyed by download id, local id or external id.
 */
package com.valnotra.reader.domain.repository.book

import androidx.lifecycle.LiveData
import com.valnotra.common.model.BookPosition
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookResult
import com.valnotra.reader.domain.model.book.BookSettings
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BooksListType
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.request.DownloadDrmBookRequest
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.model.request.UpdateBookRequest
import com.valnotra.reader.domain.model.response.BookResponse
import com.valnotra.reader.domain.model.series.Series
import androidx.paging.PagingData
import java.io.UnsupportedEncodingException
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import o.BooksListener

interface BookRepository {

    /**
     * This is the suspend variant. getPagedBooks2 takes the same arguments without suspend, so it
     * can be called outside a coroutine. Both default booksListType and booksListener to null.
     */
    suspend fun getPagedBooks(bookshelf: Bookshelf?, request: GetBooksRequest, booksListType: BooksListType? = null, booksListener: BooksListener? = null): Flow<PagingData<Book>>

    fun getPagedBooks2(bookshelf: Bookshelf?, request: GetBooksRequest, booksListType: BooksListType? = null, booksListener: BooksListener? = null): Flow<PagingData<Book>>

    /**
     * This overload takes a Series; the next one takes a Bookshelf. Both take the list of books to
     * update.
     */
    suspend fun updateBooks(series: Series, books: List<Book>): LiveData<Resource<List<Book>>>

    suspend fun updateBooks(bookshelf: Bookshelf, books: List<Book>): LiveData<Resource<List<Book>>>

    suspend fun updateLocalBook(book: Book, status: SyncStatus)

    suspend fun markBookAsDeletedLocallyByDownloadId(downloadId: Long)

    suspend fun markBookAsDeletedLocallyByExternalId(externalId: Long)

    suspend fun updateBook(book: Book, request: UpdateBookRequest): LiveData<Resource<BookResult>>

    suspend fun deleteBook(book: Book): Flow<Resource<Unit>>

    suspend fun getBook(book: Book): LiveData<Book>

    suspend fun downloadBook(book: Book): Long?

    fun getBooks(status: BookStatus): Flow<List<Book>?>

    fun getBookSettings(bookId: Long): Flow<BookSettings?>

    @Throws(UnsupportedEncodingException::class)
    suspend fun downloadDrmBook(book: Book, request: DownloadDrmBookRequest): Long?

    suspend fun deleteBookByDownloadId(downloadId: Long)

    suspend fun deleteBookByLocalId(localId: Long)

    suspend fun deleteBookByExternalId(externalId: Long)

    suspend fun addBook(book: Book, status: SyncStatus): Long?

    suspend fun handleDownloadedBook(downloadId: Long, path: String, state: BookStatus)

    /**
     * The default state set ADDED, UPLOADING, ERROR is repeated on both getLocalBooks overloads
     * and on getTotalLocalBooks. Keep the copies identical so calls that rely on defaults filter
     * the same books.
     */
    suspend fun getLocalBooksObservable(
        states: Array<BookStatus> = arrayOf(
            BookStatus.ADDED,
            BookStatus.UPLOADING,
            BookStatus.ERROR
        )
    ): LiveData<List<Book>>

    /**
     * request follows two defaulted parameters, so a caller skipping bookshelfId or states must
     * pass request, offset and limit by name. offset and limit page the result, and the next
     * overload drops them.
     */
    suspend fun getLocalBooks(
        bookshelfId: Long? = null,
        states: Array<BookStatus> = arrayOf(
            BookStatus.ADDED,
            BookStatus.UPLOADING,
            BookStatus.ERROR
        ),
        request: GetBooksRequest,
        offset: Int,
        limit: Int
    ): List<Book>

    suspend fun getLocalBooks(
        bookshelfId: Long? = null,
        states: Array<BookStatus> = arrayOf(
            BookStatus.ADDED,
            BookStatus.UPLOADING,
            BookStatus.ERROR
        ),
        request: GetBooksRequest
    ): List<Book>

    /**
     * Takes the same filters as getLocalBooks without offset and limit, and returns a count
     * instead of rows.
     */
    suspend fun getTotalLocalBooks(
        bookshelfId: Long? = null,
        states: Array<BookStatus> = arrayOf(
            BookStatus.ADDED,
            BookStatus.UPLOADING,
            BookStatus.ERROR
        ),
        request: GetBooksRequest
    ): Int

    suspend fun sendBook(book: Book): LiveData<Resource<Unit>>

    suspend fun getBookPosition(book: Book): LiveData<Resource<BookPosition>>

    suspend fun updateBookPosition(bookId: Long, position: BookPosition): LiveData<Resource<BookPosition>>

    suspend fun getBooks(): LiveData<List<Book>>

    suspend fun getLocalBooksByExternalIds(externalIds: List<Long>): List<Book>?

    fun getLocalBooksByIdsObservable(ids: List<Long>): LiveData<List<Book>>

    suspend fun getBooks(syncStatus: SyncStatus): LiveData<List<Book>>

    suspend fun syncBooksWithResponses(bookResponses: List<BookResponse>)

    /**
     * Map-based overload in which the local books and the responses are each keyed by a Long,
     * passed as a Map and a java.util.HashMap.
     */
    suspend fun syncBooksWithResponses(localBooks: Map<Long, Book>, responses: HashMap<Long, BookResponse>)

    suspend fun syncBooks()

    suspend fun updateLocalBookContentUnits(bookId: Long, contentUnits: Int)

    suspend fun updateLocalBookListTypes(bookId: Long, types: List<BookListType>)

    suspend fun findBookByUrl(href: String): Book?

    fun getBookPosition(href: String): Flow<BookPosition?>

    suspend fun addBookPosition(href: String, position: BookPosition)

    suspend fun updateBookSettings(settings: BookSettings)

    suspend fun updateBookPosition(book: Book, position: BookPosition): LiveData<Resource<BookPosition>>
}
