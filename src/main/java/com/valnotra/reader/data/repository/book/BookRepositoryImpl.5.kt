package com.valnotra.reader.data.repository.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.valnotra.reader.data.local.dao.book.BookAuthorCrossRefDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.model.book.BookEntity.Companion.toDomain
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookResult
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.request.UpdateBookRequest
import com.valnotra.reader.domain.repository.book.BookRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BookRepositoryImpl(
    private val bookDao: BookDao,
    private val bookAuthorRefDao: BookAuthorCrossRefDao,
    ) : BookRepository {

    override suspend fun updateBook(book: Book, request: UpdateBookRequest): LiveData<Resource<BookResult>> {

        // A null localId yields a null entity, so the local cleanup below is skipped.
        val entity = book.localId?.let { bookDao.getBookByLocalId(it.toLong()) }

        // A known local book loses its author links and is marked as failed before the remote update
        entity?.let {
            bookAuthorRefDao.delete(it.bookId)
            updateLocalBook(book, SyncStatus.FAIL)
        }

        return updateBookResource(
            book = book, request = request, entity = entity
        ).build().asLiveData()
    }

    override suspend fun getBook(book: Book): LiveData<Book> {
        val currentUserId = currentUserId()
        val bookEntityLiveData:LiveData<BookEntity?> = when {
            // With no signed-in user this LiveData never emits, so observers of the mapped result
            // receive nothing.
            currentUserId == null -> MutableLiveData()
            book.bookStatus == BookStatus.LOCAL_FILE ||
                    book.bookStatus == BookStatus.MARKED_AS_READ ||
                    book.externalId == null -> bookDao.getBookByPathObservable(currentUserId, book.path!!)
            else -> bookDao.getBookByExternalIdObservable(book.externalId!!.toLong())
        }
        return Transformations.map(bookEntityLiveData) { entity -> entity.toDomain() }
    }

    override suspend fun getBooks(status: SyncStatus): LiveData<List<Book>> {
        val userId = currentUserId()
        // This list is read once, at call time, and reused for every later emission of the
        // observable below.
        val entityList = if (userId == null) emptyList() else bookDao.getBookWithData(userId)
        val entityWithMetaDataLiveData: LiveData<List<BookEntity>?> =
            if (userId == null) MutableLiveData() else bookDao.getBooksByStatusObservable(userId, status)

        return Transformations.map(entityWithMetaDataLiveData) { entity ->
            entity.toDomain(entityList)
        }
    }

    override fun getBooks(status: BookStatus): Flow<List<Book>?> {
        return flow {
            val userId = currentUserId()
            if (userId != null) {
                val entityList = bookDao.getBookWithData(userId)
                // Emits once per collection; null means no signed-in user, unlike an empty list.
                emit(
                    bookDao.getBooksByStatus(userId, status)?.map { entity ->
                        entity.toDomain(entityList)
                    }
                )
            } else emit(null)

        }
    }

}
