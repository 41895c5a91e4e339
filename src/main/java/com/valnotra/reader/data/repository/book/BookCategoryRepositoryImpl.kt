/*
 * Serves the current user's book categories from the remote source when online and from the local
 * database when offline. When online, getCategories builds a NetworkBoundResource that always
 * fetches, maps the responses to domain objects, saves them under the current user and reads them
 * back through getLocalCategories. When offline, it wraps the local list in LiveData directly. The
 * user id is cached in cachedUserId, which both saving and loading share.
 */
package com.valnotra.reader.data.repository.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnotra.reader.data.local.dao.book.BookCategoryDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.book.BookCategoryEntity
import com.valnotra.reader.data.model.book.BookCategoryEntity.Companion.toDomain
import com.valnotra.reader.data.model.book.BookCategoryEntity.Companion.toEntity
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.remote.datasource.book.BookCategoryDatasource
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.response.BookCategoryResponse
import com.valnotra.reader.domain.repository.book.BookCategoryRepository
import kotlinx.coroutines.Deferred
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider

class BookCategoryRepositoryImpl(
    private val categoryDatasource: BookCategoryDatasource,
    private val categoryDao: BookCategoryDao,
    private val userDao: UserDao,
    private val bookDao: BookDao,
    private val sessionProvider: SessionProvider,
    ) : BookCategoryRepository {
    /**
     * Holds the id from the first lookup that found a user; while it is null, every call queries
     * the DAO again.
     */
    private var cachedUserId: Long? = null

    override suspend fun getCategories(): LiveData<Resource<List<BookCategory>>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                // Declared locally so that its overrides can call this repository's saveCategories
                // and getLocalCategories.
                class Categories : NetworkBoundResource<List<BookCategory>, List<BookCategoryResponse>>() {
                    override fun processResponse(response: List<BookCategoryResponse>): List<BookCategory> {
                        return response.map { it.toDomain() }
                    }

                    override suspend fun saveCallResults(data: List<BookCategory>) {
                        if (data != null) {
                            saveCategories(data)
                        }
                    }

                    /**
                     * Returning true means every online request goes to the remote source,
                     * whatever the database already holds.
                     */
                    override fun shouldFetch(data: List<BookCategory>?): Boolean {
                        return true
                    }

                    override suspend fun loadFromDb(): List<BookCategory> {
                        return getLocalCategories()
                    }

                    override fun createCallAsync(): Deferred<List<BookCategoryResponse>> {
                        return categoryDatasource.getCategoriesAsync()
                    }
                }

                Categories().build().asLiveData()
            }
            ConnectionMode.OFFLINE -> {
                MutableLiveData(Resource.success(data = getLocalCategories()))
            }
        }
    }

    override suspend fun saveCategories(categories: List<BookCategory>) {
        // With no current user nothing is saved; otherwise each category gets the user id and is
        // stored with its own DAO call.
        val user = currentUserId() ?: return
        categories.forEach {
            val entity = it.toEntity()
            entity.userId = user
            categoryDao.save(entity)
        }
    }

    override suspend fun getLocalCategories(query: String?): List<BookCategory> {
        val categories = mutableListOf<BookCategory>()
        // Returns an empty list when no current user is found, in either connection mode.
        val user = currentUserId() ?: return categories
        val categoriesEntity: List<BookCategoryEntity>? = if (query == null) {
            categoryDao.getCategories(user)
        } else {
            categoryDao.getCategoriesByQuery(user, query)
        }
        when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                if (!categoriesEntity.isNullOrEmpty()) {
                    val defaultCategories = categoriesEntity.map {
                        it.toDomain()
                    }
                    categories.addAll(defaultCategories)
                }
            }
            ConnectionMode.OFFLINE -> {
                // Offline, a category is kept only if at least one book with status ADDED or
                // UPLOADING lists it. For example, categories A and B with one such book tagged A
                // yield only A. The match relies on equality between domain categories.
                val allBooks: List<BookEntity>? = bookDao.getBooksByStatuses(user, arrayOf(BookStatus.ADDED, BookStatus.UPLOADING))
                if (!allBooks.isNullOrEmpty()) {
                    categoriesEntity?.forEach { category ->
                        val categoryBook = allBooks.find {
                            it.categories?.contains(category.toDomain()) == true
                        }
                        if (categoryBook != null) {
                            categories.add(category.toDomain())
                        }
                    }
                }
            }
        }

        return categories
    }

    suspend fun currentUserId(): Long? {
        // When the cache is empty, takes the first row from getCurrentUser and stores its id,
        // which may be null.
        return cachedUserId ?: userDao.getCurrentUser().firstOrNull()?.userId.also { cachedUserId = it }
    }
}
