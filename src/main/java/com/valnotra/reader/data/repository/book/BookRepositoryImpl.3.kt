package com.valnotra.reader.data.repository.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.model.bookshelf.BookshelfBookCrossRefEntity
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.repository.book.BookRepository
import common.ConnectionState
import common.SessionProvider

class BookRepositoryImpl(
    private val bookDao: BookDao,
    private val bookshelfBookCrossRefDao: BookshelfBookCrossRefDao,
    private val sessionProvider: SessionProvider,
) : BookRepository {

    // Syncs each book of the list into the local store, links it to the bookshelf
    // and returns the list as live data.
    override suspend fun updateBooks(
        bookshelf: Bookshelf,
        books: List<Book>,
    ): LiveData<Resource<List<Book>>> {
        for (book in books) {
            // Books without an external id are never stored or linked, yet they stay in the
            // returned list.
            val bookExternalId = book.externalId ?: continue
            val foundBook = bookDao.getBookByExternalId(bookExternalId)
            val bookId: Long? = if (foundBook == null) {
                addBook(book, SyncStatus.FAIL)
            } else {
                val id = foundBook.bookId
                updateLocalBook(book, SyncStatus.FAIL)
                id
            }

            if (bookId != null) {
                // Throws if the bookshelf has no local id.
                val crossRef: BookshelfBookCrossRefEntity? = bookshelfBookCrossRefDao.getBookshelfBook(
                    bookshelf.localId!!.toLong(),
                    bookId,
                )
                // Links only when no cross-reference exists yet, so running this again for the
                // same bookshelf adds no duplicate link.
                if (crossRef == null) {
                    bookshelfBookCrossRefDao.save(
                        BookshelfBookCrossRefEntity(
                            bookshelf.localId!!.toLong(),
                            bookId,
                        ),
                    )
                }
            }
            // Bookshelf and series data is refreshed only while online; offline, the book is still
            // stored and linked.
            if (bookId != null && sessionProvider.getConnectionState() == ConnectionState.ONLINE) {
                updateBookshelvesAndSeriesForBook(bookId, book)
            }
        }
        // Returns the input list as given, not the stored rows.
        return MutableLiveData(Resource.success(books))
    }

}
