/*
 * Keeps a user's bookshelves in a local database and, when it can, reconciles them with a remote
 * service through NetworkBoundResource subclasses. Each write lands locally first with a sync
 * status: FAIL while an add or update is pending, and DELETED while a delete is pending. It then
 * goes to the server when the session is online (for adds) or when the shelf has an external id
 * (for updates and deletes). Callers get LiveData of Resource back. The current user id is read
 * from the user table and cached for later calls.
 */
package com.valnotra.reader.data.repository.bookshelf

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.bookshelf.BookshelfDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.bookshelf.BookshelfBookCrossRefEntity
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity
import com.valnotra.reader.data.remote.datasource.bookshelf.BookshelfDatasource
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.SyncStatus.DELETED
import com.valnotra.reader.domain.model.SyncStatus.FAIL
import com.valnotra.reader.domain.model.SyncStatus.SUCCESS
import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.UpdateBookshelfRequest
import com.valnotra.reader.domain.repository.BookshelfRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import kotlinx.coroutines.Deferred
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider

class BookshelfRepositoryImpl internal constructor(
    internal val bookshelfDatasource: BookshelfDatasource,
    internal val bookshelfDao: BookshelfDao,
    private val bookshelfBookCrossRefDao: BookshelfBookCrossRefDao,
    private val bookDao: BookDao,
    private val userDao: UserDao,
    private val sessionProvider: SessionProvider
) : BookshelfRepository {

    /**
     * This is set only by a non-null lookup, so while no user is stored every call queries the
     * user table again.
     */
    private var cachedUserId: Long? = null
    
    /**
     * This returns the cached id if there is one, else the id of the first row from
     * getCurrentUser, or null when that list is empty.
     */
    suspend fun currentUserId(): Long? {
        if (cachedUserId != null) return cachedUserId
        cachedUserId = userDao.getCurrentUser().firstOrNull()?.userId
        
        return cachedUserId
    }

    /**
     * When online, GetBookshelvesResource does the fetch with this repository. When offline, only
     * SUCCESS rows are returned, wrapped in an already-completed success whose data is null when
     * no user is stored.
     */
    override suspend fun getBookshelves(): LiveData<Resource<List<Bookshelf>?>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> GetBookshelvesResource(this).build().asLiveData() as LiveData<Resource<List<Bookshelf>?>>
            ConnectionMode.OFFLINE -> getExistingBookshelves().let {
                MutableLiveData(Resource.success(it))
            }
        }
    }

    /**
     * This returns null when there is no current user or when the DAO returns null.
     */
    override suspend fun getLocalBookshelves(status: SyncStatus): List<Bookshelf>? {
        return (currentUserId() ?: return null).let {
            bookshelfDao.getBookshelvesByStatus(it, status)
        }?.map { BookshelfEntity.toDomain(it) }
    }

    /**
     * This throws if no book has this external id, or if a linked shelf has no external id. When
     * links exist, the ids are emitted; otherwise a null is emitted.
     */
    override fun getBookshelvesIdsByBook(bookId: Long): Flow<List<Long>?> = flow {
        bookDao.getBookByExternalId(bookId).let {
            // The argument is looked up as an external id, but the cross references are keyed by
            // the book's local id. The shelves are then loaded by local id and mapped back to
            // their external ids.
            bookshelfBookCrossRefDao.getBookshelfBooks(it!!.bookId)
        }?.let { crossRefs ->
            bookshelfDao.getBookshelvesByLocalIds(crossRefs.map(BookshelfBookCrossRefEntity::bookshelfId))
                ?.let { emit(it.map { bookshelf -> bookshelf.externalId!! }) } ?: emit(null)
        }
            // Emits null when the book has no shelf links
            ?: emit(null)
    }

    override suspend fun addBookshelf(bookshelf: Bookshelf?, request: AddBookshelfRequest): LiveData<Resource<Bookshelf?>> {
        // A shelf that already has a local id is not saved again. Otherwise the request is stored
        // as a new FAIL row, and its local id is used below.
        val localId = bookshelf?.localId ?: saveBookshelf(request.toDomain(), FAIL)
        return when (sessionProvider.connectionMode) {
            // AddBookshelfResource gets the local id so it can find the pending row it works on.
            ConnectionMode.ONLINE -> AddBookshelfResource(localId, this, request).let { it.build().asLiveData() as LiveData<Resource<Bookshelf?>> }
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(BookshelfEntity.toDomain(bookshelfDao.getBookshelfByLocalId(localId))))
        }
    }

    override suspend fun updateBookshelf(
        bookshelf: Bookshelf,
        request: UpdateBookshelfRequest
    ): LiveData<Resource<Bookshelf?>> {
        // The row is marked FAIL before any remote call. A shelf without an external id has never
        // reached the server, so its update stays local and the caller's object is returned as it
        // is.
        updateBookshelf(bookshelf.localId!!, bookshelf, FAIL)
        return if (bookshelf.externalId == null) {
            MutableLiveData(Resource.success(bookshelf))
        } else {
            UpdateBookshelfResource(bookshelf, this, request).build().asLiveData() as LiveData<Resource<Bookshelf?>>
        }
    }

    override suspend fun deleteBookshelf(bookshelf: Bookshelf): LiveData<Resource<Void?>> {
        // A DELETED row drops out of the SUCCESS queries used for listing. Without an external id
        // the row stays marked DELETED, and success is reported at once.
        updateBookshelf(bookshelf.localId!!, bookshelf, DELETED)
        
        return if (bookshelf.externalId == null) {
            MutableLiveData(Resource.success(null))
        } else {
            object : NetworkBoundResource<Void?, Void?>() {
                /**
                 * The remote delete is always attempted, and loadFromDb has nothing to show.
                 */
                override fun createCallAsync(): Deferred<Void> = bookshelfDatasource.deleteBookshelfAsync(bookshelf.externalId!!)

                override suspend fun loadFromDb(): Void? = null

                override fun shouldFetch(data: Void?): Boolean = true

                /**
                 * The local row and its links are removed only after the remote delete succeeds.
                 */
                override suspend fun saveCallResults(item: Void?) = deleteBookshelfByLocalId(bookshelf.localId!!)

                override fun processResponse(response: Void?): Void? = response
                
                override suspend fun handleError(e: Exception) {
                    // A shelf already gone on the server is removed locally as well
                    if(e is HttpException && e.code() == 404) {
                        deleteBookshelfByLocalId(bookshelf.localId!!)
                    }
                }
            }.build().asLiveData()
        }
    }
    
    private suspend fun getExistingBookshelves(): List<Bookshelf>? {
        val userId = currentUserId() ?: return null
        return bookshelfDao.getBookshelvesByStatus(userId, SUCCESS)?.map { BookshelfEntity.toDomain(it) }
    }

    private suspend fun deleteBookshelfByLocalId(localId: Long) {
        // The shelf's book links are removed first, then the shelf row itself.
        bookshelfBookCrossRefDao.delete(localId)
        bookshelfDao.deleteByLocalId(localId)
    }

    /**
     * This returns the local id the DAO gives the new row. It throws if there is no current user.
     */
    private suspend fun saveBookshelf(bookshelf: Bookshelf, status: SyncStatus): Long = currentUserId().let { userId ->
        BookshelfEntity.toEntity(bookshelf).let {
            it.userId = userId!!
            it.syncStatus = status
            bookshelfDao.save(it)
        }
    }

    /**
     * This defaults to SUCCESS and is used for rows that come from the server.
     */
    private suspend fun saveBookshelf(userId: Long, bookshelf: Bookshelf, status: SyncStatus = SUCCESS) {
        BookshelfEntity.toEntity(bookshelf).also {
            it.userId = userId
            it.syncStatus = status
            bookshelfDao.save(it)
        }
    }

    /**
     * This overload writes onto an entity already loaded, so it needs no lookup by local id.
     */
    private suspend fun updateBookshelf(bookshelf: Bookshelf, bookshelfEntity: BookshelfEntity, status: SyncStatus = SUCCESS) {
        bookshelfEntity.externalId = bookshelf.externalId
        bookshelfEntity.name = bookshelf.name
        bookshelfEntity.syncStatus = status
        bookshelfDao.update(bookshelfEntity)
    }

    /**
     * This does nothing when no row has that local id.
     */
    internal suspend fun updateBookshelf(bookshelfLocalId: Long, bookshelf: Bookshelf, status: SyncStatus) {
        bookshelfDao.getBookshelfByLocalId(bookshelfLocalId)?.let { 
            it.externalId = bookshelf.externalId
            it.name = bookshelf.name
            it.syncStatus = status
            bookshelfDao.update(it)
        }
    }

    /**
     * Only local SUCCESS rows take part, so FAIL and DELETED rows are never matched or deleted
     * here. An empty or null remote list deletes every local SUCCESS row. If there are no local
     * SUCCESS rows, every remote shelf is saved as new.
     */
    internal suspend fun syncBookshelves(bookshelves: List<Bookshelf>?) {
        val userId = currentUserId() ?: return
        val localBookshelves = bookshelfDao.getBookshelvesByStatus(userId, SUCCESS)?.toMutableList()
        if (bookshelves.isNullOrEmpty() || localBookshelves.isNullOrEmpty()) {
            if (!bookshelves.isNullOrEmpty()) {
                bookshelves.forEach { saveBookshelf(userId, it) }
            } else {
                localBookshelves?.forEach { deleteBookshelfByLocalId(it.bookshelfId) }
            }
        } else {
            // Match remote shelves by creation token, else by external id; unmatched local shelves are deleted
            bookshelves.forEach { bookshelf ->
                bookshelf.creationToken?.let { creationToken ->
                    localBookshelves.find { it.creationToken == creationToken }?.let {
                        // A remote shelf whose token matches no local row is saved as a new row,
                        // even if some local row shares its external id. That local row is then
                        // left unmatched.
                        it.externalId = bookshelf.externalId
                        it.name = bookshelf.name
                        it.syncStatus = SUCCESS
                        bookshelfDao.update(it)
                        // Matched rows are taken out of the list, so what remains after the loop
                        // is exactly the local rows the server no longer has.
                        localBookshelves.remove(it)
                    } ?: saveBookshelf(userId, bookshelf)
                } ?: localBookshelves.find { it.externalId == bookshelf.externalId }?.let { entity ->
                    updateBookshelf(bookshelf, entity)
                    localBookshelves.remove(entity)
                } ?: saveBookshelf(userId, bookshelf)
            }
            // Example: remote A has token t1, and remote B has no token and external id 7. Local
            // L1 has token t1, L2 has external id 7, and L3 has external id 9. A updates L1, B
            // updates L2, and L3 is left over and deleted.
            localBookshelves.forEach { deleteBookshelfByLocalId(it.bookshelfId) }
        }
    }
}
