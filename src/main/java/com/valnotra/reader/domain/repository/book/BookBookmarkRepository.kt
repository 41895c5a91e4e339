/*
 * Declares the bookmark operations for a book. Observing goes through a Flow filtered by
 * SyncStatus, while fetching, adding, looking up and deleting are suspend calls that return
 * LiveData, mostly wrapped in Resource.
 */
package com.valnotra.reader.domain.repository.book

import androidx.lifecycle.LiveData
import com.valnotra.common.model.BookBookmark
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.request.AddBookBookmarkRequest
import kotlinx.coroutines.flow.Flow

interface BookBookmarkRepository {

    fun getBookBookmarks(book: Book, syncStatus: SyncStatus): Flow<List<BookBookmark>?>

    suspend fun getBookBookmarks(book: Book): LiveData<Resource<List<BookBookmark>>>

    /**
     * id defaults to null, so a caller that omits it must pass request by name.
     */
    suspend fun addBookBookmark(book: Book, id: Long? = null, request: AddBookBookmarkRequest): LiveData<Resource<BookBookmark>>

    suspend fun getBookBookmark(book: Book, bookmark: BookBookmark): LiveData<BookBookmark?>

    suspend fun deleteBookBookmark(book: Book, bookmark: BookBookmark): LiveData<Resource<BookBookmark>>
}
