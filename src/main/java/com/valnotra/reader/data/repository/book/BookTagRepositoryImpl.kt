/*
 * Serves book tags from the network or the local database, depending on the session's connection
 * mode. Online, a network-bound resource fetches one page of tags and reads the total count from
 * the response headers. It saves each tag locally under the current user and returns that saved
 * page as its result. Offline, tags come from the local store, filtered to those used by added or
 * uploading books. The current user id is cached once it has been found.
 */
package com.valnotra.reader.data.repository.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookTagDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.book.BookTagEntity
import com.valnotra.reader.data.remote.datasource.book.BookTagDatasource
import com.valnotra.reader.data.repository.RawNetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.domain.model.request.GetTagsRequest
import com.valnotra.reader.domain.model.response.BookTagResponse
import com.valnotra.reader.domain.repository.book.BookTagRepository
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider
import okhttp3.Headers

class BookTagRepositoryImpl(
    val tagDatasource: BookTagDatasource,
    private val tagDao: BookTagDao,
    private val userDao: UserDao,
    private val bookDao: BookDao,
    private val sessionProvider: SessionProvider
) : BookTagRepository {

    /**
     * Stays null until a user is found, so a failed lookup is retried on the next call.
     */
    private var cachedUserId: Long? = null

    override suspend fun getTags(request: GetTagsRequest): LiveData<Resource<PagedData<BookTag>>> =
        when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> object : RawNetworkBoundResource<PagedData<BookTag>, List<BookTagResponse>>() {
                private var pagedData: PagedData<BookTag>? = null
                private var headers: Headers? = null

                override fun handleHeaders(headers: Headers) {
                    this.headers = headers
                }

                override fun processResponse(item: List<BookTagResponse>): PagedData<BookTag> {
                    // The request must carry a page number; a null page throws here.
                    val page = request.page!!
                    // An absent header gives 0, but a non-numeric value makes toInt throw.
                    val totalCount = headers?.get("total-count")?.toInt() ?: 0
                    val tags = item.map(BookTagResponse::toDomain)
                    return PagedData(pageNumber = page, totalCount = totalCount, data = tags)
                }

                override suspend fun saveCallResults(item: PagedData<BookTag>) {
                    saveTags(item.data ?: emptyList(), SyncStatus.SUCCESS)
                    // loadFromDb returns this field, so the page delivered is the one just saved
                    // rather than a fresh database read.
                    pagedData = item
                }

                override suspend fun loadFromDb(): PagedData<BookTag>? = pagedData

                // apply changes the caller's request object itself, fixing the page size at 20 for
                // this and later uses.
                override suspend fun createCall() =
                    tagDatasource.getTags(request.apply { perPage = 20 })

                override fun shouldFetch(data: PagedData<BookTag>?): Boolean = true
            }.build().asLiveData()

            ConnectionMode.OFFLINE -> {
                // Offline results are an immediate success with only the data set; the page number
                // and total count keep their defaults.
                MutableLiveData(Resource.success(PagedData(data = getLocalTags(request.searchQuery))))
            }
        }


    override suspend fun saveTags(list: List<BookTag>, syncStatus: SyncStatus) {
        // Without a current user, the whole list is dropped silently.
        val userId = currentUserId() ?: return
        list.forEach { tag ->
            val entity = BookTagEntity.toEntity(tag)
            entity.userId = userId
            tagDao.save(entity)
        }
    }


    override suspend fun getLocalTags(search: String?): List<BookTag> {
        val list = ArrayList<BookTag>()
        val userId = currentUserId() ?: return list
        // Only a null search lists every tag; any non-null string, even an empty one, goes through
        // the query.
        val tags = when (search) {
            null -> tagDao.getTags(userId)
            else -> tagDao.getTagsByQuery(userId, search)
        }
        val books = bookDao.getBooksByStatuses(
            userId,
            arrayOf(BookStatus.ADDED, BookStatus.UPLOADING)
        )
        // Only tags attached to at least one added or uploading book are returned
        if (!books.isNullOrEmpty()) {
            // A tag is kept if any book's tag list contains its name. For example, "poetry"
            // survives if a single uploading book lists it. Null books or null tag lists count as
            // not containing it.
            tags?.forEach { tag ->
                val contained = books
                    ?.firstOrNull { it?.tags?.contains(tag.name) ?: false }
                    ?.let { true } ?: false
                if (contained) {
                    list.add(BookTagEntity.toDomain(tag))
                }
            }
        }
        return list
    }

    suspend fun currentUserId() : Long? {
        if (cachedUserId != null) return cachedUserId!!
        cachedUserId = userDao.getCurrentUser().firstOrNull()?.userId
        return cachedUserId
    }
}
