/*
 * Declares the highlight operations of the reader, both per book and across books. Changes (add,
 * update, delete) take the Book and the highlight and report through LiveData of Resource, while
 * local lookups return plain values, LiveData or Flows without Resource. Cross-book lists come as
 * BooksHighlight pairs, either as one list or as PagingData, and the same GetBookHighlightsRequest
 * drives both. Colors, tags, export formats, sync and authors are also served here.
 */
package com.valnotra.reader.domain.repository.book.highlight

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookHighlightColor
import com.valnotra.common.model.BookHighlightExportFormat
import com.valnotra.common.model.BookHighlightTag
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BooksHighlight
import com.valnotra.reader.domain.model.request.AddBookHighlightRequest
import com.valnotra.reader.domain.model.request.GetBookHighlightsRequest
import com.valnotra.reader.domain.model.request.UpdateBookHighlightRequest
import com.valnotra.reader.domain.model.response.BookHighlightResponse
import kotlinx.coroutines.flow.Flow
import java.io.File

interface BookHighlightRepository {
    suspend fun addBookHighlight(book: Book, highlight: BookHighlight, request: AddBookHighlightRequest): LiveData<Resource<BookHighlight>>
    suspend fun getBookHighlightById(localId: Long): LiveData<BookHighlight>
    suspend fun getBookHighlightByOffsets(book: Book, highlight: BookHighlight): LiveData<BookHighlight?>
    /**
     * Returns the local cross-book list in one piece; getPagedBooksHighlights takes the same
     * request but delivers it as PagingData.
     */
    suspend fun getLocalBooksHighlights(request: GetBookHighlightsRequest): List<BooksHighlight>
    suspend fun getBookHighlights(book: Book): LiveData<Resource<List<BookHighlight>>>
    /**
     * Overload without Resource: a Flow of the book's highlights in the given SyncStatus, possibly
     * null.
     */
    fun getBookHighlights(book: Book, syncStatus: SyncStatus): Flow<List<BookHighlight>?>
    fun getPagedBooksHighlights(request: GetBookHighlightsRequest): Flow<PagingData<BooksHighlight>>
    suspend fun updateBookHighlight(book: Book, highlight: BookHighlight, request: UpdateBookHighlightRequest): LiveData<Resource<BookHighlight>>
    suspend fun deleteBookHighlight(book: Book, highlight: BookHighlight): LiveData<Resource<Unit>>
    /**
     * Takes color strings and returns BookHighlightColor models directly, without the Resource
     * wrapping of getBookHighlightsColors.
     */
    suspend fun addLocalBookHighlightsColors(colors: List<String>): List<BookHighlightColor>
    suspend fun getBookHighlightsColors(): LiveData<Resource<List<BookHighlightColor>>>
    suspend fun getLocalBookHighlightsColors(): LiveData<List<BookHighlightColor>>
    suspend fun getBookHighlightsTags(searchQuery: String?): LiveData<Resource<List<BookHighlightTag>>>
    suspend fun getBookHighlightsExportFormats(): LiveData<Resource<List<BookHighlightExportFormat>>>
    /**
     * The export result is a File in the given format; filename may be null.
     */
    suspend fun getBookHighlightsForExport(book: Book, exportFormat: BookHighlightExportFormat, filename: String?): LiveData<Resource<File>>
    suspend fun syncBooksHighlights(booksHighlights: List<BookHighlightResponse>)
    suspend fun getPagedBooksHighlightsAuthors(searchQuery: String?, pageSize: Int): LiveData<Resource<PagedData<BookAuthor>>>
}
