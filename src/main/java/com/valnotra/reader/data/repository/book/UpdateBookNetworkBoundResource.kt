/*
 * Runs a book update through NetworkBoundResource; shouldFetch always returns true, and outcomes
 * are recorded in an object reference the caller holds. A successful response becomes a SUCCESS
 * result, is stored in that reference and is written to the local store. Errors store FAIL or
 * RESET in the same reference instead. loadFromDb and parseError just return the reference's
 * current value.
 */
package com.valnotra.reader.data.repository.book

import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.remote.NetworkConnectionInterceptor
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookResult
import com.valnotra.reader.domain.model.book.ResultType
import com.valnotra.reader.domain.model.request.UpdateBookRequest
import com.valnotra.reader.domain.model.response.BookResponse
import java.io.File
import java.io.Reader
import java.text.ParseException
import kotlin.jvm.internal.Ref

class UpdateBookNetworkBoundResource(
    private val bookResult: Ref.ObjectRef<BookResult?>,
    private val localBook: BookEntity?,
    private val bookRepository: BookRepositoryImpl,
    private val book: Book,
    private val request: UpdateBookRequest
) : NetworkBoundResource<BookResult, BookResponse>() {

    override suspend fun handleError(e: Exception) {
        // A lost connection for a book with no local row yields RESET. Any other error, or a lost
        // connection when a local row exists, yields FAIL.
        bookResult.element = if (e is NetworkConnectionInterceptor.NoConnectionException) {
            if (localBook != null) {
                BookResult(book, ResultType.FAIL)
            } else {
                BookResult(book, ResultType.RESET)
            }
        } else {
            BookResult(book, ResultType.FAIL)
        }
    }


    override fun shouldFetch(bookResult: BookResult?) = true

    override suspend fun loadFromDb() = this.bookResult.element

    /**
     * externalId must be set, or this throws before any request is made.
     */
    override fun createCallAsync() =
        bookRepository.bookDatasource.updateBookAsync(book.externalId!!, request)

    @Throws(ParseException::class)
    override fun processResponse(response: BookResponse): BookResult {
        return BookResult(response.toDomain(), ResultType.SUCCESS)
    }

    override suspend fun saveCallResults(bookResult: BookResult) {
        this.bookResult.element = bookResult
        // Cross-reference rows for the old local book id are deleted before the local book is
        // rewritten.
        localBook?.let {
            bookRepository.bookshelfBookCrossRefDao.deleteByBookId(it.bookId)
        }
        bookRepository.updateLocalBook(bookResult.book!!, SyncStatus.SUCCESS)

        //Delete cover file
        book.coverFilePath?.let {
            // The input book's cover file is removed only after the update has been saved locally.
            val coverFile = File(it)
            if (coverFile.exists()) {
                coverFile.delete()
            }
        }
    }

    override suspend fun parseError(error: Reader?) = this.bookResult.element

}
