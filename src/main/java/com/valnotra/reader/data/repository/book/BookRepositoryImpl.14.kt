package com.valnotra.reader.data.repository.book

import com.valnotra.reader.data.local.dao.book.BookAuthorCrossRefDao
import com.valnotra.reader.data.local.dao.book.BookAuthorDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.model.book.BookAuthorCrossRefEntity
import com.valnotra.reader.data.model.book.BookAuthorEntity
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.repository.book.BookRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BookRepositoryImpl(
    private val bookDao: BookDao,
    private val authorDao: BookAuthorDao,
    private val bookAuthorRefDao: BookAuthorCrossRefDao,
) : BookRepository {

    private val mutex = Mutex()

    /**
     * Stores each named author of the book for the book's user, reusing an existing author with
     * the same name, and links it to the book when no link exists.
     */
    private suspend fun saveAuthorsIfExist(bookEntity: BookEntity, book: Book) {
        val bookId = bookEntity.bookId
        // Nothing is linked unless the book row is already stored.
        bookDao.getBookByLocalId(bookId) ?: return
        val authorsItems = book.authors

        if (authorsItems.isNullOrEmpty()) return

        for (author in authorsItems) {
            author ?: continue
            val authorName = author.name

            if (authorName.isNullOrEmpty()) {
                logEvent("Author name is NULL, externalId: ${book.externalId}")
                continue
            }

            var authorId = 0L

            // The lock makes lookup-then-insert one step, so concurrent saves through this
            // repository cannot insert the same author name twice for one user.
            mutex.withLock {
                val existingAuthor = authorDao.getAuthorByName(bookEntity.userId, authorName)

                authorId = if (existingAuthor != null) {
                    existingAuthor.bookAuthorId
                } else {
                    val authorForSave = BookAuthorEntity.toEntity(author).also { entity ->
                        entity.userId = bookEntity.userId
                    }
                    // The value returned by save becomes the new author's id.
                    authorDao.save(authorForSave)
                }

                try {
                    val existingCrossRef = bookAuthorRefDao.get(bookEntity.userId, authorId)

                    if (existingCrossRef == null) {
                        val crossRef = BookAuthorCrossRefEntity(
                            bookId = bookEntity.bookId,
                            authorId = authorId,
                        )
                        bookAuthorRefDao.save(crossRef)
                    }
                } catch (e: Exception) {
                    // Log whether the author and the book are still stored, then rethrow.
                    val check2 = authorDao.getAuthorByName(bookEntity.userId, authorName)
                    val existingBook = bookDao.getBookByLocalId(bookEntity.bookId)
                    val authorIsExist = check2?.let { "true" } ?: "false"
                    val bookIsExist = existingBook?.let { "true" } ?: "false"

                    logEvent("authorId: $authorId/'$authorName' ($authorIsExist), book: ${bookEntity.bookId}/${book.externalId} ($bookIsExist)")

                    // withLock releases the lock on this exception; authors handled in earlier
                    // iterations stay saved.
                    throw e
                }
            }
        }
    }

}
