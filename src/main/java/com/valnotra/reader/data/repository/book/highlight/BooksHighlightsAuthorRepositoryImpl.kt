/*
 * Serves author lists according to the session's connection mode. Online, it fetches one page of
 * 20 from the remote datasource through a RawNetworkBoundResource. Offline, it wraps local
 * database results in a single success page. The online resource keeps its data in fields of a
 * throwaway object rather than the database: response headers give the total count, and saved
 * results are what loadFromDb returns. Local lookups need the current user's id, cached after the
 * first non-null read, and offline results are limited to authors of locally held books.
 */
package com.valnotra.reader.data.repository.book.highlight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnotra.reader.data.local.dao.book.BookAuthorDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.book.BookAuthorEntity
import com.valnotra.reader.data.remote.datasource.book.highlights.BooksHighlightsAuthorDatasource
import com.valnotra.reader.data.repository.RawNetworkBoundResource
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import com.valnotra.reader.domain.repository.book.highlight.BooksHighlightsAuthorRepository
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider
import okhttp3.Headers

/**
 * Implementation of [BooksHighlightsAuthorRepository]
 */
class BooksHighlightsAuthorRepositoryImpl(
    private val authorDatasource: BooksHighlightsAuthorDatasource,
    private val userDao: UserDao,
    private val bookDao: BookDao,
    private val authorDao: BookAuthorDao,
    private val sessionProvider: SessionProvider
) : BooksHighlightsAuthorRepository {

    /**
     * Holds the first non-null user id read by currentUserId; a null result is not kept, so the
     * query is retried on the next call.
     */
    private var cachedUserId: Long? = null

    override suspend fun getPagedAuthors(query: String?, pageNumber: Int): LiveData<Resource<PagedData<BookAuthor>>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                object : RawNetworkBoundResource<PagedData<BookAuthor>, List<BookAuthor>>() {

                    /**
                     * Captured so processResponse can read the total count, which the response
                     * body does not carry.
                     */
                    private var headers: Headers? = null
                    private var pagedData: PagedData<BookAuthor>? = null

                    override fun handleHeaders(headers: Headers) {
                        this.headers = headers
                    }

                    override fun processResponse(response: List<BookAuthor>): PagedData<BookAuthor> {
                        // A "total-count" header of 57 gives a total of 57, while a missing header
                        // or no captured headers gives 0.
                        val total = headers?.get("total-count")?.toInt() ?: 0
                        return PagedData(pageNumber, total, response)
                    }

                    override suspend fun saveCallResults(data: PagedData<BookAuthor>) {
                        pagedData = data
                    }

                    /**
                     * Fetching is always requested, so each call goes to the network.
                     */
                    override fun shouldFetch(data: PagedData<BookAuthor>?): Boolean {
                        return true
                    }

                    /**
                     * Returns only what saveCallResults stored on this instance, which is null
                     * before the first save.
                     */
                    override suspend fun loadFromDb(): PagedData<BookAuthor>? {
                        return pagedData
                    }

                    /**
                     * The page size is fixed at 20, with the caller's query and page number passed
                     * through.
                     */
                    override suspend fun createCall() =
                        authorDatasource.getAuthors(GetAuthorsRequest(query, pageNumber, 20))
                }.build().asLiveData()
            }
            ConnectionMode.OFFLINE -> {
                // Offline results are not paged: the whole filtered list is placed on the
                // requested page.
                val authors = getLocalAuthors(query)
                val pagedData = PagedData(pageNumber, data = authors)
                MutableLiveData(Resource.success(pagedData))
            }
        }

    }

    override suspend fun getLocalAuthors(query: String?): List<BookAuthor> {
        val authors = mutableListOf<BookAuthor>()
        // With no current user, the empty list is returned without touching the author tables.
        val userId = currentUserId() ?: return authors
        // A null query loads every author for the user, and any other value uses the query lookup.
        val localAuthors = if (query == null) authorDao.getAuthors(userId) else authorDao.getAuthorsByQuery(userId, query)
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                if (!localAuthors.isNullOrEmpty()) {
                    authors.addAll(localAuthors.map { BookAuthorEntity.toDomain(it) })
                }
                authors
            }
            ConnectionMode.OFFLINE -> {
                // Only books in the ADDED, UPLOADING or ERROR statuses count as locally held.
                val books = bookDao.getBooksByStatuses(userId, arrayOf(BookStatus.ADDED, BookStatus.UPLOADING, BookStatus.ERROR))
                if (!books.isNullOrEmpty()) {
                    // Keep only authors that belong to one of the local books
                    localAuthors?.forEach { author ->
                        val domainAuthor = BookAuthorEntity.toDomain(author)
                        // The match compares domain authors, so the entity is converted before the
                        // check, and it depends on BookAuthor equality.
                        if (books.any { it.authors?.contains(domainAuthor) == true }) {
                            authors.add(domainAuthor)
                        }
                    }
                }
                authors
            }
        }
    }

    /**
     * Reads the first row of the current-user query, and an empty result yields null.
     */
    suspend fun currentUserId(): Long? {
        cachedUserId?.let {
            return it
        }
        cachedUserId = userDao.getCurrentUser().firstOrNull()?.userId
        return cachedUserId
    }
}
