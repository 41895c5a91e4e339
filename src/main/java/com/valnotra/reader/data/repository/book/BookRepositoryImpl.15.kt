package com.valnotra.reader.data.repository.book

import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao
import com.valnotra.reader.data.local.dao.bookshelf.BookshelfDao
import com.valnotra.reader.data.local.dao.series.SeriesBookCrossRefDao
import com.valnotra.reader.data.local.dao.series.SeriesDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.model.bookshelf.BookshelfBookCrossRefEntity
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity
import com.valnotra.reader.data.model.series.SeriesEntity
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.repository.book.BookRepository
import java.io.File

class BookRepositoryImpl(
    private val bookshelfDao: BookshelfDao,
    internal val bookshelfBookCrossRefDao: BookshelfBookCrossRefDao,
    private val seriesDao: SeriesDao,
    private val seriesBookCrossRefDao: SeriesBookCrossRefDao,
) : BookRepository {
    // Links the book to each of its bookshelves, creating bookshelves that are not stored yet.
    private suspend fun saveBookshelvesIfExist(
        entity: BookEntity,
        book: Book,
    ) {
        // A null bookshelf list links nothing. Each bookshelf needs an externalId that parses as a
        // Long, or this throws. A new bookshelf takes the book's userId.
        book.bookshelves?.forEach { bookshelf ->
            val bookshelfId =
                bookshelfDao.getBookshelfByExternalId(bookshelf.externalId!!.toLong())?.bookshelfId
                    ?: bookshelfDao.save(
                        BookshelfEntity.toEntity(
                            bookshelf,
                        ).also { it.userId = entity.userId },
                    )
            // The lookup before saving keeps a repeated save of the same book from adding a second
            // link row for this bookshelf.
            if (bookshelfBookCrossRefDao.getBookshelfBook(bookshelfId, entity.bookId) == null) {
                bookshelfBookCrossRefDao.save(BookshelfBookCrossRefEntity(bookshelfId, entity.bookId))
            }
        }
    }

    // Links the book to each of its series, creating series that are not stored yet.
    private suspend fun saveSeriesIfExist(
        entity: BookEntity,
        book: Book,
    ) {
        // A null series list links nothing. Each series needs an externalId that parses as a Long,
        // or this throws.
        book.series?.forEach { series ->
            val seriesId =
                seriesDao.getSeriesByExternalId(series.externalId!!.toLong())?.seriesId
                    ?: seriesDao.save(
                        SeriesEntity.toEntity(
                            series,
                        ).also { it.userId = entity.userId },
                    )
            // The lookup before saving keeps a repeated save from adding a second link row for
            // this series.
            if (seriesBookCrossRefDao.getSeriesBook(seriesId, entity.bookId) == null) {
                seriesBookCrossRefDao.save(SeriesBookCrossRefEntity(seriesId, entity.bookId))
            }
        }
    }

    /**
     * Only builds the path without creating the file, so "/books/a.epub" gives
     * "/books/a.epub.download".
     */
    private fun buildTempFile(filePath: String): File {
        val downloadTempPath = "$filePath.download"
        val downloadTempFile = File(downloadTempPath)
        return downloadTempFile
    }
}
