package com.valnotra.reader.data.repository.book

import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.bookshelf.BookshelfDao
import com.valnotra.reader.data.toRequest
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.request.UpdateBookRequest
import com.valnotra.reader.domain.model.request.UpdateBookSeriesIndexRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.repository.book.BookRepository
import javax.inject.Inject

class BookRepositoryImpl @Inject constructor(
    private val bookDao: BookDao,
    private val bookshelfDao: BookshelfDao,
    private val bookshelfBookCrossRefDao: BookshelfBookCrossRefDao
) : BookRepository {
    // Sends only the book's bookshelves, series indices and cover path to the server.
    private suspend fun updateBookshelvesAndSeriesForBook(bookId: Long, book: Book) {
        val bookshelfIds = findBookshelvesForBook(bookId)
        val series = findSeriesForBook(bookId)
        // When series is null, the request's series is null too.
        val seriesIndices = series?.map { UpdateBookSeriesIndexRequest(it.externalId, it.index) }

        updateBook(book, UpdateBookRequest(
            bookshelfIds = bookshelfIds,
            series = seriesIndices,
            coverFilePath = book.coverFilePath,
        ))
    }

    // Sends the full book together with its bookshelves and series to the server.
    private suspend fun updateBookWithBookshelvesAndSeries(bookId: Long, book: Book) {
        val bookshelfIds = findBookshelvesForBook(bookId)
        val series = findSeriesForBook(bookId)

        // This sets series on the caller's Book before toRequest, so the request carries them and
        // the caller sees the change.
        book.series = series
        val bookRequest = book.toRequest()
        bookRequest.bookshelfIds = bookshelfIds

        updateBook(book, bookRequest)
    }

    // Returns the external ids of the synced bookshelves that hold the book.
    private suspend fun findBookshelvesForBook(bookId: Long): List<Long>? {
        // A null cross-ref result makes bookshelfIds null rather than an empty list.
        val localAssignments = bookshelfBookCrossRefDao.getBookshelfBooks(bookId) ?: return null
        // Shelves without an externalId are dropped, so unsynced shelves are never sent.
        val shelves = bookshelfDao.getBookshelvesByLocalIds(localAssignments.map { it.bookshelfId })
        return shelves
            ?.filter { it.externalId != null }
            ?.map { it.externalId!!.toLong() }
    }

    private suspend fun findSeriesForBook(bookId: Long): List<Series>? {
        val userId = currentUserId() ?: return null
        // This loads every book with data for the user and picks this one, so a book not in that
        // list yields null series.
        return bookDao.getBookWithData(userId)
            .find { it.bookEntity.bookId == bookId }
            ?.seriesEntities
            ?.map { Series(externalId = it.externalId!!) }
    }

}
