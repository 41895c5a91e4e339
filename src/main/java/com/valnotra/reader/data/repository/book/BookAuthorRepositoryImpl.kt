/*
 * Supplies book authors as a Paging 3 flow, as a single page wrapped in LiveData, or as a plain
 * list from the local database, picking network or local storage by the session's connection mode.
 * Online page requests run through a RawNetworkBoundResource that keeps the parsed page in memory
 * instead of a table. Offline and local reads are scoped to the current user, whose id is looked
 * up once through UserDao and then reused.
 */
package com.valnotra.reader.data.repository.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.valnotra.reader.data.local.dao.book.BookAuthorDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.book.BookAuthorEntity
import com.valnotra.reader.data.remote.datasource.book.author.BookAuthorDatasource
import com.valnotra.reader.data.remote.datasource.book.author.BookAuthorsPagingDatasourceFactory
import com.valnotra.reader.data.repository.RawNetworkBoundResource
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.request.GetAuthorsRequest
import com.valnotra.reader.domain.repository.book.BookAuthorRepository
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider
import kotlinx.coroutines.flow.Flow
import okhttp3.Headers

class BookAuthorRepositoryImpl(
    private val authorDatasource: BookAuthorDatasource,
    private val authorDao: BookAuthorDao,
    private val userDao: UserDao,
    private val sessionProvider: SessionProvider
) : BookAuthorRepository {
    /**
     * Stays null until a user row is found, so lookups repeat while no current user exists.
     */
    private var cachedUserId: Long? = null

    override suspend fun getPagedAuthors(initialList: List<BookAuthor>?, query: String?): Flow<PagingData<BookAuthor>> {
        // Pages of 20; the Pager calls this lambda whenever it needs a fresh source, passing the
        // repository itself, the current connection mode and the optional initial list.
        val config = PagingConfig(20)
        return Pager(config) {
            BookAuthorsPagingDatasourceFactory.companion.create(
                sessionProvider.connectionMode, this@BookAuthorRepositoryImpl, authorDatasource, GetAuthorsRequest(query), initialList
            )
        }.flow
    }

    override suspend fun getPagedAuthors(
        searchQuery: String?,
        pageNumber: Int
    ): LiveData<Resource<PagedData<BookAuthor>>> {
        return when (sessionProvider.connectionMode) {
            // The "database" here is only the pagedData field, so loadFromDb gives null before the
            // first save and, with shouldFetch always true, each call goes to the network.
            ConnectionMode.ONLINE -> object :
                RawNetworkBoundResource<PagedData<BookAuthor>, List<BookAuthor>>() {
                private var pagedData: PagedData<BookAuthor>? = null
                override suspend fun createCall() =
                    authorDatasource.getAuthors(GetAuthorsRequest(searchQuery, pageNumber, 20))

                override suspend fun loadFromDb(): PagedData<BookAuthor>? {
                    return pagedData
                }

                override fun shouldFetch(data: PagedData<BookAuthor>?): Boolean {
                    return true
                }

                override suspend fun saveCallResults(data: PagedData<BookAuthor>) {
                    pagedData = data
                }

                private var headers: Headers? = null
                // processResponse reads this field, so the total is only seen if headers arrive
                // before the response is processed.
                override fun handleHeaders(headers: Headers) {
                    this.headers = headers
                }

                // A missing header gives a total of 0, while a non-numeric value makes toInt
                // throw.
                override fun processResponse(response: List<BookAuthor>): PagedData<BookAuthor> {
                    // The total number of authors comes from the response headers
                    val total = headers?.get("total-count")?.toInt() ?: 0
                    return PagedData(pageNumber, total, response)
                }

            }.build().asLiveData()
            ConnectionMode.OFFLINE -> {
                val data = getLocalAuthors(searchQuery)
                // Offline returns every match as one page, for example 35 local authors become
                // PagedData(0, 0, list of 35).
                val pagedData = PagedData(0, 0, data)
                MutableLiveData(Resource.success(pagedData))
            }
        }
    }

    override suspend fun getLocalAuthors(query: String?): List<BookAuthor> {
        // Without a current user no DAO query is made.
        val userId = currentUserId() ?: return emptyList()
        val entities = if (query == null) {
            authorDao.getAuthors(userId)
        } else {
            authorDao.getAuthorsByQuery(userId, query)
        }
        return entities?.map { BookAuthorEntity.toDomain(it) } ?: emptyList()
    }

    suspend fun currentUserId(): Long? {
        if (cachedUserId != null) {
            return cachedUserId
        }
        // Uses the first row of the current-user query; an empty result leaves the cache null.
        cachedUserId = userDao.getCurrentUser()
            .firstOrNull()
            ?.userId
        return cachedUserId
    }
}
