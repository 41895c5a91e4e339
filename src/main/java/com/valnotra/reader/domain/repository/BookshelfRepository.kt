/*
 * Declares bookshelf access: a list as LiveData of Resource, a local list filtered by SyncStatus,
 * a Flow of the shelf ids holding a book, and add, update and delete calls that take both the
 * Bookshelf and a request. Add accepts a null bookshelf, and the Resource results of add and
 * update may carry null.
 */
package com.valnotra.reader.domain.repository

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.UpdateBookshelfRequest
import kotlinx.coroutines.flow.Flow

interface BookshelfRepository {
    suspend fun getBookshelves(): LiveData<Resource<List<Bookshelf>?>>
    suspend fun getLocalBookshelves(status: SyncStatus): List<Bookshelf>?
    fun getBookshelvesIdsByBook(bookId: Long): Flow<List<Long>?>
    suspend fun addBookshelf(bookshelf: Bookshelf?, request: AddBookshelfRequest): LiveData<Resource<Bookshelf?>>
    suspend fun updateBookshelf(bookshelf: Bookshelf, request: UpdateBookshelfRequest): LiveData<Resource<Bookshelf?>>
    suspend fun deleteBookshelf(bookshelf: Bookshelf): LiveData<Resource<Void?>>
}
