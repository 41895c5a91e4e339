/*
 * Serves highlight tags either from the network in pages or from the local tag table, depending on
 * the session's connection mode. When online, getPagedTags wraps a single datasource call in a
 * network-bound resource that keeps the mapped page in memory, not in the database. When offline,
 * it wraps getLocalTags in an already-successful LiveData. getLocalTags finds the user through
 * currentUserId, which caches the first stored user's id. When offline, it narrows the tags to
 * those used by books still on the device.
 */
package com.valnotra.reader.data.repository.book.highlight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookTagDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.book.BookTagEntity
import com.valnotra.reader.data.remote.datasource.book.highlights.BooksHighlightsTagDatasource
import com.valnotra.reader.data.repository.RawNetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.request.GetBooksHighlightsTagsRequest
import com.valnotra.reader.domain.model.response.BookHighlightTagResponse
import com.valnotra.reader.domain.repository.book.highlight.BooksHighlightsTagRepository

import okhttp3.Headers

import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider

class BooksHighlightsTagRepositoryImpl(
    val tagsDatasource: BooksHighlightsTagDatasource,
                                       private val tagDao: BookTagDao,
                                       private val userDao: UserDao,
                                       private val bookDao: BookDao,
                                       private val sessionProvider: SessionProvider) :
    BooksHighlightsTagRepository {

    /**
     * This is filled lazily by currentUserId. It stays null while no user row exists, so the
     * lookup repeats on each call until a user appears.
     */
    private var cachedUserId: Long? = null

    override suspend fun getPagedTags(query: String?,
                                      page: Int): LiveData<Resource<PagedData<BookTag>>> =
        when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> object : RawNetworkBoundResource<PagedData<BookTag>,
                    List<BookHighlightTagResponse>>() {
                // Holds the page built from the last response so that loadFromDb can return it.
                // Nothing here writes tags to the database.
                private var pagedData: PagedData<BookTag>? = null

                private var headers: Headers? = null

                // Keeps the response headers because processResponse reads the total count from
                // them.
                override fun handleHeaders(headers: Headers) {
                    this.headers = headers
                }

                override fun processResponse(data: List<BookHighlightTagResponse>): PagedData<BookTag> {
                    // If the header is missing or no headers were stored, the total is 0. For
                    // example, "total-count: 57" on page 2 gives PagedData(2, 57, mapped tags).
                    val total = headers?.get("total-count")?.toInt() ?: 0
                    return PagedData(page, total, data.map { it.toDomain() })
                }

                override suspend fun saveCallResults(item: PagedData<BookTag>) {
                    pagedData = item
                }

                override suspend fun loadFromDb(): PagedData<BookTag>? = pagedData

                // Requests pages of 20 tags and passes the query on unchanged, including null.
                override suspend fun createCall() =
                    tagsDatasource.getPagedTags(GetBooksHighlightsTagsRequest(query,
                                                                              false,
                                                                              page,
                                                                              20))

                // Always returns true, so every online request goes to the network.
                override fun shouldFetch(data: PagedData<BookTag>?): Boolean = true
            }.build().asLiveData()
            ConnectionMode.OFFLINE ->
                MutableLiveData(Resource.success(PagedData(page, 0, getLocalTags(query))))
        }

    override suspend fun getLocalTags(searchText: String?): List<BookTag> {
        val list = mutableListOf<BookTag>()
        // With no current user, the result is an empty list and the tag table is never queried.
        val userId = currentUserId() ?: return list
        val dbList = if (searchText == null) tagDao.getTags(userId)
            else tagDao.getTagsByQuery(userId, searchText)
        when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                if (!dbList.isNullOrEmpty()) {
                    list.addAll(dbList.map { BookTagEntity.toDomain(it) })
                }
            }
            ConnectionMode.OFFLINE -> {
                // Offline, only tags used by books stored on the device are returned
                val books = bookDao.getBooksByStatuses(userId,
                    arrayOf(BookStatus.ADDED, BookStatus.UPLOADING))
                if (!books.isNullOrEmpty()) {
                    // A tag is kept when at least one ADDED or UPLOADING book lists its name.
                    // Matching is by tag name, and each tag entry is added at most once.
                    dbList?.forEach { tag ->
                        if (books.any { it.tags?.contains(tag.name) == true }) {
                            list.add(BookTagEntity.toDomain(tag))
                        }
                    }
                }
            }
        }
        return list
    }

    suspend fun currentUserId(): Long? {
        if (cachedUserId == null) {
            // Takes the first row of the current-user query. An empty result leaves the cache
            // null.
            cachedUserId = userDao.getCurrentUser().firstOrNull()?.userId
        }
        return cachedUserId
    }
}
