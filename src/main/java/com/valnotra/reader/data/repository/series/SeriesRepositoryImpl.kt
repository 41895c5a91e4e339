/*
 * Serves the user's book series by reading from the server when the session is online and from the
 * local database when it is offline. Writes go to the local table first with a sync status, and
 * network-bound resources then push them to the server. syncSeries later retries rows left as FAIL
 * or DELETED, calling back into addSeries, updateSeries and deleteSeries. Local queries are scoped
 * to the current user, whose id is looked up once and then kept in cachedUserId.
 */
package com.valnotra.reader.data.repository.series

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookPositionDao
import com.valnotra.reader.data.local.dao.series.SeriesBookCrossRefDao
import com.valnotra.reader.data.local.dao.series.SeriesDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.model.book.BookPositionEntity
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity
import com.valnotra.reader.data.model.series.SeriesEntity
import com.valnotra.reader.data.remote.datasource.series.SeriesBooksPagingDatasourceFactory
import com.valnotra.reader.data.remote.datasource.series.SeriesDatasource
import com.valnotra.reader.data.remote.datasource.series.SeriesPagingDatasourceFactory
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.series.AddSeriesRequest
import com.valnotra.reader.domain.model.series.GetSeriesBooksRequest
import com.valnotra.reader.domain.model.series.GetSeriesRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.model.series.UpdateSeriesRequest
import com.valnotra.reader.domain.repository.SeriesRepository
import com.valnotra.reader.domain.repository.book.BookRepository
import retrofit2.HttpException
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

class SeriesRepositoryImpl(
    private val sessionProvider: SessionProvider,
    internal val seriesDatasource: SeriesDatasource,
    internal val seriesDao: SeriesDao,
    private val seriesBookCrossRefDao: SeriesBookCrossRefDao,
    private val userDao: UserDao,
    private val bookDao: BookDao,
    private val bookPositionDao: BookPositionDao,
    private val bookRepository: BookRepository
) : SeriesRepository {
    /**
     * Stays null until a current user is found, so while no user exists every call queries the
     * user table again.
     */
    private var cachedUserId: Long? = null

    override fun getPagedSeries(request: GetSeriesRequest): Flow<PagingData<Series>> {
        // Pages hold 20 items.
        val pagingConfig = PagingConfig(20)
        // Pager calls this factory each time it needs a new paging source, so the connection mode
        // is read again after every invalidation rather than once per flow.
        return Pager(pagingConfig) {
            SeriesPagingDatasourceFactory.Companion.create(
                sessionProvider.connectionMode,
                this,
                seriesDatasource,
                request
            )
        }.flow
    }

    override suspend fun getPagedSeries(page: Int, request: GetSeriesRequest): LiveData<Resource<PagedData<Series>>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                PagedSeriesRawNetworkBoundResource(page, this@SeriesRepositoryImpl, request).build().asLiveData()
            }
            ConnectionMode.OFFLINE -> {
                // Offline results are not paged: the whole filtered local list is returned as one
                // page, and a null result (no current user) becomes an empty list.
                val localResource: Resource<PagedData<Series>> =
                    Resource.success(PagedData(data = getLocalSeries(request) ?: emptyList()))
                // The LiveData starts with this value, so observers receive exactly one emission.
                MutableLiveData(localResource)
            }
        }
    }

    override fun getPagedSeriesBooks(series: Series, request: GetSeriesBooksRequest): Flow<PagingData<Book>> {
        val pagingConfig = PagingConfig(20)
        return Pager(pagingConfig) {
            SeriesBooksPagingDatasourceFactory.Companion.create(
                series,
                sessionProvider.connectionMode,
                this,
                bookRepository,
                seriesDatasource,
                request
            )
        }.flow
    }

    /**
     * A series that already has a localId, as when syncSeries retries one, reuses its existing
     * row, so retries do not insert duplicates.
     */
    override suspend fun addSeries(series: Series?, request: AddSeriesRequest): LiveData<Resource<Series>> {
        // A series without a local id is stored locally first, marked as not yet synced
        val localSeriesId = series?.localId ?: run {
            val seriesDomain = request.toDomain()
            // The new row is stored as FAIL and keeps that status until something updates it,
            // which is what lets syncSeries retry it later.
            saveSeries(seriesDomain, SyncStatus.FAIL)
        }
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                AddSeriesNetworkBoundResource(localSeriesId, this@SeriesRepositoryImpl, request).build().asLiveData()
            }
            ConnectionMode.OFFLINE -> {
                // Offline, the caller gets back the row just stored under localSeriesId.
                val entity = seriesDao.getSeriesByLocalId(localSeriesId)
                val localResource: Resource<Series> = Resource.success(data = SeriesEntity.toDomain(entity))
                MutableLiveData(localResource)
            }
        }
    }

    override suspend fun updateSeries(series: Series, request: UpdateSeriesRequest): LiveData<Resource<Series>> {
        // The row is marked FAIL before the network call, whatever the connection mode, so an
        // update that never reaches the server is retried by syncSeries. The localId must be set
        // or this throws.
        updateSeries(series.localId!!, series, SyncStatus.FAIL)
        return UpdateSeriesNetworkBoundResource(series, this, request).build().asLiveData()
    }

    override suspend fun saveSeries(series: Series, status: SyncStatus): Long {
        val userId = currentUserId()
        val entity = SeriesEntity.toEntity(series)
        // Throws if there is no current user, so saving requires a logged-in user.
        entity.userId = userId!!
        entity.syncStatus = status

        return seriesDao.save(entity)
    }

    /**
     * Upserts by externalId, which every item must have. Each passed Series is mutated so its
     * localId points at the row it now maps to.
     */
    override suspend fun saveSeries(list: List<Series>, status: SyncStatus) {
        list.forEach { series ->
            val entity = seriesDao.getSeriesByExternalId(series.externalId!!)
            if (entity == null) {
                series.localId = saveSeries(series, status)
            } else {
                updateSeries(entity.seriesId, series, status)
                series.localId = entity.seriesId
            }
        }
    }

    override suspend fun getLocalSeries(request: GetSeriesRequest): List<Series>? {
        // Null, not an empty list, signals that there is no current user.
        val userId = currentUserId() ?: return null
        // The first matching branch wins. For example, searchQuery "abc" with a null sortType
        // takes the second branch. Only the two search branches also filter by BookStatus.ADDED.
        val entities = when {
            request.searchQuery != null && request.sortType != null -> seriesDao.getSeries(
                userId,
                request.searchQuery!!,
                request.sortType!!,
                arrayOf(BookStatus.ADDED)
            )
            request.searchQuery != null -> seriesDao.getSeries(
                userId,
                request.searchQuery!!,
                arrayOf(BookStatus.ADDED)
            )
            request.sortType != null -> seriesDao.getSeries(userId, request.sortType!!)
            else -> seriesDao.getSeries(userId)
        }

        return entities?.map { SeriesEntity.toDomain(it) }
    }

    override suspend fun getLocalBooks(
        seriesId: Long,
        statuses: Array<BookStatus>,
        request: GetSeriesBooksRequest
    ): List<Book> {
        val result = mutableListOf<Book>()
        val bookEntities = bookDao.getBooksBySeries(seriesId, statuses)
        // Both guards return the same empty list: one when there is no user, one when the DAO
        // finds no books.
        val userId = currentUserId() ?: return result
        val seriesBooks = bookEntities ?: return result
        // Fetched once for the user and shared by every conversion below.
        val booksWithData = bookDao.getBookWithData(userId)
        val books = seriesBooks.map { bookEntity ->
            val position = bookPositionDao.getBookPosition(bookEntity.path.orEmpty())
            BookEntity.toDomain(bookEntity, booksWithData).apply {
                this.readingPosition = BookPositionEntity.toDomain(position)
            }
        }
        result.addAll(books)
        return result
    }

    override suspend fun syncSeries(): LiveData<Resource<Void>> {
        // The returned LiveData never emits, even on success. The work is done inside this suspend
        // call, and callers only know it finished when the call returns.
        val userId = currentUserId() ?: return MutableLiveData()
        // Retry series whose creation or update did not reach the server
        seriesDao.getSeriesByStatuses(
            userId,
            arrayOf(SyncStatus.FAIL)
        ).orEmpty().forEach { seriesEntity ->
            if (seriesEntity.externalId != null) {
                // A row with an externalId already exists on the server, so it is updated. A row
                // without one is created with a freshly generated random UUID string in the
                // request.
                updateSeries(SeriesEntity.toDomain(seriesEntity), UpdateSeriesRequest(title = seriesEntity.title))
            } else {
                addSeries(SeriesEntity.toDomain(seriesEntity), AddSeriesRequest(seriesEntity.title, UUID.randomUUID().toString()))
            }
        }
        // Finish deletions that were only applied locally
        seriesDao.getSeriesByStatuses(
            userId,
            arrayOf(SyncStatus.DELETED)
        ).orEmpty().forEach { series ->
            deleteSeries(SeriesEntity.toDomain(series))
        }
        return MutableLiveData()
    }

    /**
     * The row is marked DELETED first, so a delete that fails on the network is retried by
     * syncSeries.
     */
    override suspend fun deleteSeries(series: Series): LiveData<Resource<Void>> {
        updateSeries(series.localId!!, series, SyncStatus.DELETED)
        // A series that never reached the server gets no server call, and its row is removed
        // locally. The returned LiveData never emits.
        if (series.externalId == null) {
            deleteSeriesByLocalId(series.localId!!)
            return MutableLiveData()
        }
        val baseNetworkBoundResource = object : NetworkBoundResource<Void, Void>() {

            override fun processResponse(response: Void): Void = response

            // The server is always asked to delete, because nothing is read from local storage for
            // this resource.
            override fun shouldFetch(data: Void?): Boolean = true

            override fun createCallAsync(): Deferred<Void> {
                return seriesDatasource.deleteSeriesAsync(series.externalId!!)
            }

            // The local row and its series-book links are removed only after the server confirms
            // the deletion.
            override suspend fun saveCallResults(data: Void) {
                deleteSeriesByLocalId(series.localId!!)
            }

            // No local data backs this resource.
            override suspend fun loadFromDb(): Void? = null

            // A 404 counts as a finished deletion. Any other error leaves the DELETED row in place
            // for the next syncSeries.
            override suspend fun handleError(e: Exception) {
                // The series is already gone on the server
                if (e is HttpException && e.code() == 404) {
                    deleteSeriesByLocalId(series.localId!!)
                }
            }

            // An empty response is also treated as a successful deletion.
            override suspend fun handleEmptyResponse(data: Void?) {
                deleteSeriesByLocalId(series.localId!!)
            }
        }

        return baseNetworkBoundResource.build().asLiveData()
    }

    private suspend fun saveBooksForSeries(series: Series, list: List<Book>?) {
        val linkedBooks = list ?: return
        bookDao.getBooksByExternalIds(
            linkedBooks.map { it.externalId!! }
        ).orEmpty().forEach { book ->
            if (seriesBookCrossRefDao.getSeriesBook(series.localId!!, book.bookId) == null) {
                seriesBookCrossRefDao.save(
                    SeriesBookCrossRefEntity(
                        series.localId!!,
                        book.bookId
                    )
                )
            }
        }
    }

    /**
     * Does nothing when no row has this localId. Only externalId, title and status are copied onto
     * the stored row.
     */
    internal suspend fun updateSeries(localId: Long, series: Series, status: SyncStatus) {
        val seriesEntity = seriesDao.getSeriesByLocalId(localId)
        seriesEntity?.apply {
            externalId = series.externalId
            title = series.title
            syncStatus = status
            seriesDao.update(this)
        }
    }

    private suspend fun deleteSeriesByLocalId(localId: Long) {
        // Links are removed before the series row, so no series-book link is left pointing at a
        // removed series.
        seriesBookCrossRefDao.delete(localId)
        seriesDao.deleteByLocalId(localId)
    }

    // The current user's id is cached after the first lookup
    suspend fun currentUserId(): Long? {
        // The return inside run exits currentUserId itself. It yields the newly cached value,
        // which may still be null.
        return cachedUserId ?: run {
            // Only the first current-user row is used.
            val currentUser = userDao.getCurrentUser().firstOrNull()
            cachedUserId = currentUser?.userId

            return cachedUserId
        }
    }
}
