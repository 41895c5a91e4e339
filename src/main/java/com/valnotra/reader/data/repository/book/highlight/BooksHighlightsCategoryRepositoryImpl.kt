/*
 * Serves book categories either from a remote call or from the local database, depending on the
 * session's connection mode. Online, a NetworkBoundResource is built that always fetches and keeps
 * the mapped result only in memory; offline, the locally stored categories are returned wrapped as
 * an immediate success. Local lookups need the current user id, which is read from the user table
 * once and then cached.
 */
package com.valnotra.reader.data.repository.book.highlight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnotra.reader.data.local.dao.book.BookCategoryDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.book.BookCategoryEntity.Companion.toDomain
import com.valnotra.reader.data.remote.datasource.book.highlights.BooksHighlightsCategoryDatasource
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.response.BookCategoryResponse
import com.valnotra.reader.domain.repository.book.highlight.BooksHighlightsCategoryRepository
import kotlinx.coroutines.Deferred
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.domain.session.ConnectionMode

class BooksHighlightsCategoryRepositoryImpl(
    private val categoryDatasource: BooksHighlightsCategoryDatasource,
    private val categoryDao: BookCategoryDao,
    private val userDao: UserDao,
    private val bookDao: BookDao,
    private val sessionProvider: SessionProvider,
) : BooksHighlightsCategoryRepository {

    /**
     * Holds the current user's id once found; a null result is not cached, so the lookup repeats
     * until a user exists.
     */
    private var cachedUserId: Long? = null

    override suspend fun getCategories(memberId: String?): LiveData<Resource<List<BookCategory>>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                object :
                    NetworkBoundResource<List<BookCategory>, List<BookCategoryResponse>>() {
                    private var response: List<BookCategory>? = null

                    override suspend fun saveCallResults(items: List<BookCategory>) {
                        response = items
                    }

                    /**
                     * Always true, so every call goes to the network regardless of what loadFromDb
                     * returns.
                     */
                    override fun shouldFetch(data: List<BookCategory>?): Boolean = true

                    /**
                     * Returns null before the first save, then the categories most recently saved
                     * by saveCallResults.
                     */
                    override suspend fun loadFromDb(): List<BookCategory>? = response

                    override fun createCallAsync(): Deferred<List<BookCategoryResponse>> =
                        categoryDatasource.getCategoriesAsync()

                    override fun processResponse(response: List<BookCategoryResponse>): List<BookCategory> =
                        response.map {
                            it.toDomain()
                        }
                }.build().asLiveData()
            }
            ConnectionMode.OFFLINE -> {
                // Wrapped in a LiveData already holding a success value, so observers receive it
                // at once without any network work.
                MutableLiveData(Resource.success(getLocalCategories()))
            }
        }
    }

    override suspend fun getLocalCategories(memberId: String?): List<BookCategory> {
        val result = mutableListOf<BookCategory>()
        // With no current user there is nothing to query, so an empty list is returned.
        val userId = currentUserId() ?: return result
        // A null memberId lists all of the user's categories; otherwise the query is filtered by
        // memberId.
        val categoryEntities =
            (if (memberId == null) {
                categoryDao.getCategories(userId)
            } else {
                categoryDao.getCategoriesByQuery(userId, memberId)
            })

        when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                // Null or empty DAO results leave the list empty.
                categoryEntities?.takeIf { it.isNotEmpty() }
                    ?.let { entities ->
                        result.addAll(entities.map { it.toDomain() })
                    }
            }
            ConnectionMode.OFFLINE -> {
                val bookEntities =
                    bookDao.getBooksByStatuses(userId, arrayOf(BookStatus.ADDED, BookStatus.UPLOADING))
                // Offline, only categories used by a locally available book are listed
                if (!bookEntities.isNullOrEmpty()) {
                    // Each category entity is added at most once, when any book's categories
                    // contain its domain form; for categories A and B where only a book in A
                    // exists, the result is [A].
                    categoryEntities?.forEach { category ->
                        bookEntities.find { category.toDomain() in it.categories.orEmpty() }
                            ?.let {
                                result.add(category.toDomain())
                            }
                    }
                }
            }
        }

        return result
    }

    suspend fun currentUserId(): Long? {
        if (cachedUserId != null) {
            return cachedUserId
        }
        // Takes the first row's userId; an empty table yields null.
        cachedUserId = userDao.getCurrentUser().firstOrNull()?.userId
        return cachedUserId
    }
}
