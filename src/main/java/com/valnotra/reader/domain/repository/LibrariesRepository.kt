/*
 * Declares library data operations: listing joined and all libraries, browsing categories, books,
 * authors and tags, joining or leaving a library, and checking or borrowing a book. Lists come
 * back in two styles, either as Paging Flows for paged lists or as LiveData wrapping a Resource.
 * In the LiveData style the caller pages by passing an offset itself. Every method suspends, so
 * callers must invoke it from a coroutine.
 */
package com.valnotra.reader.domain.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.book.PagedBooks
import com.valnotra.reader.domain.model.libraries.BoorowBookResult
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.libraries.LibraryCategory
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.model.request.GetLibrariesRequest
import com.valnotra.reader.domain.model.request.GetLibraryCategoriesRequest
import com.valnotra.reader.domain.model.request.GetTagsRequest
import kotlinx.coroutines.flow.Flow

interface LibrariesRepository {
    suspend fun getMyLibraries(): LiveData<Resource<List<Library>>>
    suspend fun getPagedAllLibraries(request: GetLibrariesRequest): Flow<PagingData<Library>>
    suspend fun getPagedCategories(
        library: Library,
        request: GetLibraryCategoriesRequest
    ): Flow<PagingData<LibraryCategory>>
    suspend fun getPagedBooks(
        library: Library,
        request: GetBooksRequest
    ): Flow<PagingData<Book>>
    /**
     * Takes a whole Book rather than a request object, and returns related books as one unpaged
     * list.
     */
    suspend fun getRelatedBooks(
        request: Book
    ): LiveData<Resource<List<Book>>>
    suspend fun getPagedBooks(
        category: LibraryCategory,
        request: GetBooksRequest
    ): Flow<PagingData<Book>>
    /**
     * Adding an offset turns the streamed Flow overload into a single page delivered as LiveData,
     * so the caller advances the offset itself.
     */
    suspend fun getPagedBooks(
        category: LibraryCategory,
        offset: Int,
        request: GetBooksRequest
    ): LiveData<Resource<PagedBooks>>
    /**
     * The defaults fetch the first page with no query filter.
     */
    suspend fun getPagedAuthors(
        library: Library,
        query: String? = null,
        offset: Int = 0
    ): LiveData<Resource<PagedData<BookAuthor>>>
    /**
     * The Void type parameter means the Resource carries no value, only the outcome; the same
     * holds for leaveLibrary.
     */
    suspend fun joinLibrary(
        library: Library
    ): LiveData<Resource<Void>>
    suspend fun leaveLibrary(
        library: Library
    ): LiveData<Resource<Void>>
    /**
     * Shares its result type with borrowBook, so one handler can process both the check and the
     * actual borrow.
     */
    suspend fun checkBorrowBook(
        book: Book
    ): LiveData<Resource<BoorowBookResult>>
    suspend fun borrowBook(
        book: Book
    ): LiveData<Resource<BoorowBookResult>>
    suspend fun getCategories(library: Library): LiveData<Resource<List<BookCategory>>>
    suspend fun getTags(library: Library, request: GetTagsRequest): LiveData<Resource<PagedData<BookTag>>>
    /**
     * This is the only method whose LiveData itself is nullable, so callers must handle a null
     * return as well as a failed Resource.
     */
    suspend fun getBook(request: GetBooksRequest): LiveData<Resource<Book>>?
}
