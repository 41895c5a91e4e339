package com.valnotra.reader.data.repository.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.series.SeriesBookCrossRefDao
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.repository.book.BookRepository
import session.ConnectionStatus
import session.SessionProvider

class BookRepositoryImpl(
        private val bookDao: BookDao,
        private val seriesBookCrossRefDao: SeriesBookCrossRefDao,
        private val sessionProvider: SessionProvider
) : BookRepository {

        // Matches each book by its external id, adds or updates it locally, links it to
        // the series and, when online, updates its bookshelves and series.
        override suspend fun updateBooks(
                series: Series,
                books: List<Book>
        ): LiveData<Resource<List<Book>>> {
                // Books without an external id are skipped here but still appear in the returned
                // list.
                books.forEach { book ->
                        book.externalId?.let { externalId ->

                                val existingBook = bookDao.getBookByExternalId(externalId)
                                var localBookId: Long? = null

                                if (existingBook == null) {
                                        localBookId = addBook(book, SyncStatus.FAIL)
                                } else {
                                        // The local id comes from the stored row, so it stays the
                                        // same across updates.
                                        localBookId = existingBook.bookId
                                        updateLocalBook(book, SyncStatus.FAIL)
                                }

                                // When addBook yields no id, the book is neither linked to the
                                // series nor pushed online. series.localId must be set before this
                                // point, because the !! below throws otherwise.
                                if (localBookId != null) {
                                        // BookInSeries

                                        val existingCrossBookById =
                                                seriesBookCrossRefDao.getSeriesBook(
                                                        series.localId!!,
                                                        localBookId
                                                )

                                        // The link is saved only when missing, so calling this
                                        // again for the same series and book adds no duplicate
                                        // row.
                                        if (existingCrossBookById == null) {
                                                val seriesBookCrossRef: SeriesBookCrossRefEntity =
                                                        SeriesBookCrossRefEntity(
                                                                series.localId!!,
                                                                localBookId
                                                        )
                                                seriesBookCrossRefDao.save(seriesBookCrossRef)
                                        }

                                        // When offline, only the local rows and series links
                                        // change.
                                        if (sessionProvider.connectionStatus() ==
                                                        ConnectionStatus.ONLINE
                                        ) {
                                                updateBookshelvesAndSeriesForBook(
                                                        localBookId,
                                                        book = book
                                                )
                                        }
                                }
                        }
                }
                // Every outcome returns the input list unchanged as a success.
                return MutableLiveData(Resource.success(books))
        }

}
