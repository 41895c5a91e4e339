package com.valnotra.reader.data.repository.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookQueryBuilder
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.model.book.BookPositionEntity
import com.valnotra.reader.data.model.book.BookWithData
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.repository.book.BookRepository

// This file shows part 6 of 16 of the BookRepositoryImpl class. This part holds the
// local book queries: the list and count reads from the book DAO, with in-memory
// filtering when the request needs it. The members it uses from other parts are:
//   private fun requiresInMemoryFiltering(request: GetBooksRequest): Boolean
//   private fun filterBooksByCategories(list: ArrayList<Book>, request: GetBooksRequest, books: List<BookWithData>)
//   private fun filterBooksByTags(list: ArrayList<Book>, request: GetBooksRequest, books: List<BookWithData>)
//   suspend fun currentUserId(): Long?
class BookRepositoryImpl(
    private val bookDao: BookDao,
) : BookRepository {

    override suspend fun getLocalBooks(
        bookshelfId: Long?,
        statuses: Array<BookStatus>,
        request: GetBooksRequest,
    ): List<Book> {
        val list = arrayListOf<Book>()
        // Without a signed-in user, no query runs and the result is an empty list.
        val userId = currentUserId() ?: return list

        val query = BookQueryBuilder()
            .userId(userId)
            .bookshelfId(bookshelfId)
            .bookStatuses(statuses)
            .listType(request.listType)
            .searchQuery(request.searchQuery)
            .authorNames(request.authors)
            .sortType(request.sortType)

        val books = bookDao.getBooks(query)
        return if (!books.isNullOrEmpty()) {
            // When filtering is needed, the category and tag filters fill list from books and the
            // plain mapping below is skipped.
            if (requiresInMemoryFiltering(request)) {
                filterBooksByCategories(list, request, books)
                filterBooksByTags(list, request, books)
                list
            } else {
                books.forEach { bookRoom ->
                    val extractedBook = BookEntity.toDomain(bookRoom.bookEntity, books)
                    extractedBook.readingPosition =
                        BookPositionEntity.toDomain(bookRoom.bookEntity, books)
                    list.add(extractedBook)
                }
                list
            }
        } else {
            list
        }
    }

    override suspend fun getLocalBooksObservable(
        statuses: Array<BookStatus>,
    ): LiveData<List<Book>> {
        var bookEntitiesList = emptyList<BookWithData>()
        var lbooks: LiveData<List<BookWithData>> = MutableLiveData<List<BookWithData>>()

        currentUserId()?.let { userId ->
            val bookEntities = bookDao.getBookWithData(userId)
            bookEntitiesList = bookEntities
            lbooks = bookDao.getBooksByStatusesObservable(userId, statuses)
        }
        // The lookup list is read once here, and every later emission is mapped against that same
        // list. Without a user, lbooks never emits.
        return lbooks.map { BookEntity.toDomain(it, bookEntitiesList) }
    }

    override suspend fun getLocalBooks(
        bookshelfId: Long?,
        statuses: Array<BookStatus>,
        request: GetBooksRequest,
        limit: Int,
        offset: Int,
    ): List<Book> {
        val list = arrayListOf<Book>()
        val userId = currentUserId() ?: return list

        val query = BookQueryBuilder()
            .userId(userId)
            .bookshelfId(bookshelfId)
            .bookStatuses(statuses)
            .listType(request.listType)
            .searchQuery(request.searchQuery)
            .authorNames(request.authors)
            .sortType(request.sortType)
            .limit(limit)
            .offset(offset)

        val books = bookDao.getBooks(query)
        // A null or empty DAO result gives an empty list.
        if (books.isNullOrEmpty()) return list

        return if (requiresInMemoryFiltering(request)) {
            // Limit and offset were already applied in the query, so after in-memory filtering a
            // page can hold fewer than limit books.
            filterBooksByCategories(list, request, books)
            filterBooksByTags(list, request, books)
            list
        } else {
            books.forEach { bookRoom ->
                val extractedBook = BookEntity.toDomain(bookRoom.bookEntity, books)
                extractedBook.readingPosition = BookPositionEntity.toDomain(bookRoom.bookEntity, books)
                list.add(extractedBook)
            }
            list
        }
    }

    override suspend fun getTotalLocalBooks(
        bookshelfId: Long?,
        statuses: Array<BookStatus>,
        request: GetBooksRequest,
    ): Int {
        // Category and tag filters run only in memory, so the count must load the full filtered
        // list and count it instead of asking the database.
        if (requiresInMemoryFiltering(request)) {
            return getLocalBooks(bookshelfId, statuses, request).count()
        }

        val userId = currentUserId() ?: return 0

        val query = BookQueryBuilder()
            .userId(userId)
            .bookshelfId(bookshelfId)
            .bookStatuses(statuses)
            .listType(request.listType)
            .searchQuery(request.searchQuery)
            .authorNames(request.authors)

        // No limit or offset is set, so this is the total across all pages; sort order is left out
        // because it cannot change the count.
        return bookDao.getBooksCount(query)
    }

}
