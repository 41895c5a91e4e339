package com.valnotra.reader.data.repository.book

import com.valnotra.reader.data.local.dao.book.BookCategoryDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookTagDao
import com.valnotra.reader.data.model.book.BookCategoryEntity
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.model.book.BookTagEntity
import com.valnotra.reader.data.model.book.BookWithData
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.repository.book.BookRepository

class BookRepositoryImpl(
    private val bookDao: BookDao,
    private val categoryDao: BookCategoryDao,
    private val tagDao: BookTagDao,
) : BookRepository {

    // Stores the book flagged as deleted; an existing record keeps its id, path and digest.
    private suspend fun markBookAsDeleted(book: Book) {
        // Without a current user nothing is stored and the call returns quietly.
        val userId = currentUserId() ?: return
        if (book.localId == null) {
            // A book with no local id must carry an external id, otherwise this throws.
            val entity = bookDao.getBookByExternalId(book.externalId!!)
            if (entity == null) {
                bookDao.save(BookEntity.toEntity(book).apply {
                    this.userId = userId
                    this.bookStatus = BookStatus.NONE
                    this.syncStatus = SyncStatus.DELETED
                })
            } else {
                BookEntity.toEntity(book).apply {
                    this.userId = userId
                    // Reusing the stored row's id makes the update target that row, and copying
                    // path and digest keeps the file details the incoming book may lack.
                    this.bookId = entity.bookId
                    this.path = entity.path
                    this.digest = entity.digest
                    this.bookStatus = BookStatus.NONE
                    this.syncStatus = SyncStatus.DELETED
                }.also { bookDao.update(it) }
            }
        } else {
            val entity = bookDao.getBookByLocalId(book.localId!!)
            if (entity == null) {
                bookDao.save(BookEntity.toEntity(book).apply {
                    this.userId = userId
                    this.bookStatus = BookStatus.NONE
                    this.syncStatus = SyncStatus.DELETED
                })
            } else {
                BookEntity.toEntity(book).apply {
                    this.userId = userId
                    this.bookId = entity.bookId
                    this.path = entity.path
                    this.digest = entity.digest
                    this.bookStatus = BookStatus.NONE
                    this.syncStatus = SyncStatus.DELETED
                }.also { bookDao.update(it) }
            }
        }
    }

    private fun filterBooksByCategories(
        response: ArrayList<Book>,
        request: GetBooksRequest,
        list: List<BookWithData>,
    ) {
        // A null or empty category list leaves response unchanged.
        request.categoryIds?.let {
            if (it.isNotEmpty()) {
                // The match depends on BookCategory equality with a probe built from only the id
                // and an empty name.
                request.categoryIds!!.forEach { categoryId ->
                    list.forEach { bookWithData ->
                        if (bookWithData.bookEntity.categories?.let { categories ->
                                categories.contains(
                                    BookCategory(
                                        categoryId,
                                        ""
                                    )
                                )
                            } == true) {
                            // Each match is appended, so a book in several requested categories
                            // appears once per category, and response is not deduplicated.
                            response.add(
                                BookEntity.toDomain(
                                    bookWithData.bookEntity,
                                    list
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun filterBooksByTags(
        response: ArrayList<Book>,
        request: GetBooksRequest,
        list: List<BookWithData>,
    ) {
        // A null or empty tag list leaves response unchanged.
        request.tags?.let {
            if (it.isNotEmpty()) {
                request.tags!!.forEach { tag ->
                    list.forEach { bookWithData ->
                        if (bookWithData.bookEntity.tags?.let { tags ->
                                tags.contains(tag)
                            } == true) {
                            // A book carrying several requested tags is appended once per matching
                            // tag.
                            response.add(
                                BookEntity.toDomain(
                                    bookWithData.bookEntity,
                                    list
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private suspend fun saveCategoriesIfExist(bookEntity: BookEntity, book: Book) {
        // Null categories save nothing.
        book.categories?.forEach { category ->
            categoryDao.save(BookCategoryEntity.toEntity(category).apply {
                // Categories take the owner from the saved entity, so its userId must be set
                // before this is called.
                this.userId = bookEntity.userId
            })
        }
    }

    private suspend fun saveTagsIfExist(bookEntity: BookEntity, book: Book) {
        // Null tags save nothing. Each tag is stored under the entity's userId.
        book.tags?.forEach { tag ->
            tagDao.save(BookTagEntity.toEntity(BookTag(tag)).apply {
                this.userId = bookEntity.userId
            })
        }
    }
}
