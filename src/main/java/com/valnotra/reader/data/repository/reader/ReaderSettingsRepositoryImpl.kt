/*
 * Keeps reader settings in a local database and mirrors them to a remote service, picking the
 * network or local path from the session's connection mode. Each add or update first writes the
 * local row with a sync status: FAIL for a new row and UPDATED for an edit. When online, a
 * NetworkBoundResource then sends the change and rewrites the row as SUCCESS from the server's
 * reply. Rows left pending are pushed later by syncAllSettings, which dispatches on each row's
 * status. A reader points at its settings through readerSettingsId, and a row with a null name is
 * treated as an unsaved copy that may be replaced or deleted.
 */
package com.valnotra.reader.data.repository.reader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.valnotra.reader.data.local.dao.reader.ReaderDao
import com.valnotra.reader.data.local.dao.reader.ReaderSettingsDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.reader.ReaderEntity
import com.valnotra.reader.data.model.reader.ReaderSettingsEntity
import com.valnotra.reader.data.remote.datasource.ReaderSettingsDatasource
import com.valnotra.reader.data.repository.BaseNetworkBoundResource
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.data.toRequest
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.reader.Reader
import com.valnotra.reader.domain.model.reader.ReaderSettings
import com.valnotra.reader.domain.model.response.ReaderSettingsResponse
import com.valnotra.reader.domain.repository.reader.ReaderSettingsRepository
import com.valnotra.reader.domain.session.ConnectionMode
import kotlinx.coroutines.Deferred
import retrofit2.HttpException
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.session.SessionProvider
import java.util.UUID

class ReaderSettingsRepositoryImpl(
    private val settingsDatasource: ReaderSettingsDatasource,
    private val crashlyticsProvider: CrashlyticsProvider,
    private val userDao: UserDao,
    private val readerDao: ReaderDao,
    private val settingsDao: ReaderSettingsDao,
    private val sessionProvider: SessionProvider
) : ReaderSettingsRepository {

    /**
     * Set by currentUserId. Once it is non-null it is returned without querying again, and nothing
     * in this class resets it.
     */
    private var cachedUserId: Long? = null

    override suspend fun addSettings(
        reader: Reader,
        holder: ReaderSettings
    ): LiveData<Resource<ReaderSettings>> {
        // A token is assigned only when missing, so calling addSettings again with the same holder
        // keeps its existing token.
        holder.apply {
            creationToken = creationToken ?: UUID.randomUUID().toString()
        }
        // The row is stored as FAIL so that, if the request below never succeeds, syncAllSettings
        // sends it through add again.
        val localSettingsId = saveSettingsAndLinkToReader(
            reader,
            holder,
            SyncStatus.FAIL
        )

        return when (sessionProvider.connectionMode) {
            // Requires a current user. Without one, localSettingsId is null and the !! throws.
            ConnectionMode.ONLINE -> addSettingsRemotely(localSettingsId!!, holder)
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(getLocalSettings(localSettingsId!!)))
        }
    }

    override suspend fun updateSettings(
        reader: Reader,
        holder: ReaderSettings
    ): LiveData<Resource<ReaderSettings>> {
        val localSettingsId = saveSettingsAndLinkToReader(
            reader,
            holder,
            SyncStatus.UPDATED
        )

        // Settings with no externalId are unknown to the server, so they stay UPDATED locally.
        // syncAllSettings later sends UPDATED rows without an externalId through add.
        if (holder.externalId == null) {
            return MutableLiveData(Resource.success(getLocalSettings(localSettingsId!!)))
        }

        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> updateSettingsRemotely(localSettingsId!!, holder)
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(getLocalSettings(localSettingsId!!)))
        }
    }

    override suspend fun getSettings(reader: Reader): LiveData<Resource<List<ReaderSettings>>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                // shouldFetch is always true, so this path always issues the remote call. The
                // reply is mapped to domain objects and merged by syncReceivedSettings.
                return object : NetworkBoundResource<List<ReaderSettings>, List<ReaderSettingsResponse>>() {
                    override suspend fun saveCallResults(holder: List<ReaderSettings>) {
                        holder?.let {
                            syncReceivedSettings(reader, holder, SyncStatus.SUCCESS)
                        }
                    }

                    override fun processResponse(response: List<ReaderSettingsResponse>): List<ReaderSettings> {
                        return response.map { it.toDomain() }
                    }

                    /**
                     * Reads the user's SUCCESS, UPDATED and FAIL rows through the defaulting
                     * overload.
                     */
                    override suspend fun loadFromDb(): List<ReaderSettings>? {
                        return getLocalSettings()
                    }

                    override fun createCallAsync(): Deferred<List<ReaderSettingsResponse>> {
                        return settingsDatasource.getReaderSettingsAsync()
                    }

                    override fun shouldFetch(holder: List<ReaderSettings>?) = true
                }.build().asLiveData()
            }
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(getLocalSettings()))
        }
    }


    /**
     * Merges one server item by externalId. An unknown item is inserted; a known one is
     * overwritten only if the server's updatedAt is newer, with null counted as 0. Example: server
     * 200 over local 150 updates the row, while server 200 over local 200 leaves it unchanged.
     * Both cases return the existing local id.
     */
    override suspend fun syncSettings(
        reader: Reader,
        holder: ReaderSettings,
        status: SyncStatus
    ): Long? {
        currentUserId()?.let { userId ->
            val externalId = holder.externalId!!

            val entity = settingsDao.getReaderSettingsByExternalId(
                externalId
            )

            if (entity == null) {
                return saveSettings(userId, holder, status)
            } else {
                val localId = entity.readerSettingsId
                val updatedAt = holder.updatedAt ?: 0L
                val entityUpdatedAt = entity.updatedAt ?: 0L

                if (updatedAt > entityUpdatedAt) {
                    updateSettings(userId, holder, entity, status)
                    if (reader.readerSettingsId != null) {
                        // Runs only when the reader is linked to the row that was just
                        // overwritten.
                        if (reader.readerSettingsId == localId) {
                            // Keep the reader's settings as an unsaved local copy
                            entity.apply {
                                readerSettingsId = 0L
                                this.externalId = null
                                name = null
                            }
                            // entity still holds the values read before updateSettings, because
                            // updateSettings writes a separate object built from holder. The
                            // unsaved copy therefore keeps the reader's pre-sync values.
                            val settings = ReaderSettingsEntity.toDomain(entity)
                            saveUnsavedSettingsAndLinkToReader(
                                reader = reader,
                                holder = settings,
                                status = SyncStatus.SUCCESS
                            )
                            deleteSettings(localSettingsId = entity.readerSettingsId)
                        }
                    }
                    return localId
                }

                return localId
            }
        }

        return null
    }

    /**
     * Updates the holder's row when it has a localId (that row must exist, because of the !!),
     * otherwise inserts a new one. It then links the reader and drops the reader's previous
     * unsaved row. Example: a reader on unnamed row 5 saves settings as row 9, so the reader moves
     * to 9 and row 5 is deleted. If row 5 had a name, it would be kept.
     */
    override suspend fun saveSettingsAndLinkToReader(
        reader: Reader,
        holder: ReaderSettings,
        status: SyncStatus
    ): Long? {
        val localSettingsId = currentUserId()?.let { userId ->
            holder.localId?.let { localSettingsId ->
                val entity: ReaderSettingsEntity? =
                    settingsDao.getReaderSettingsByLocalId(localSettingsId)
                updateSettings(
                    currentUserId = userId,
                    holder = holder,
                    entity = entity!!,
                    status = status
                )
                holder.localId
            } ?: saveSettings(userId, holder, status)
        }

        // Captured before linkToReader, which overwrites reader.readerSettingsId.
        val oldLocalSettingsId = reader.readerSettingsId
        linkToReader(reader, localSettingsId)

        // takeIf stops the row that was just linked from being deleted when the old and new ids
        // are equal.
        deleteUnsavedSettingsIfExists(oldLocalSettingsId.takeIf { it != localSettingsId })
        return localSettingsId
    }

    /**
     * Reuses the reader's current row only when it exists and has no name. In that case the reader
     * already points there, so no relink is done. In every other case a new row is inserted and
     * linked.
     */
    override suspend fun saveUnsavedSettingsAndLinkToReader(
        reader: Reader,
        holder: ReaderSettings,
        status: SyncStatus
    ): Long? {
        return currentUserId()?.let { userId ->
            val readerSettingsId: Long? = reader.readerSettingsId
            if (readerSettingsId == null) {
                val localSettingsId = saveSettings(userId, holder, status)
                linkToReader(reader, localSettingsId)
                localSettingsId
            } else {
                val entity: ReaderSettingsEntity? =
                    settingsDao.getReaderSettingsByLocalId(readerSettingsId)
                if (entity == null) {
                    val localSettingsId = saveSettings(userId, holder, status)
                    linkToReader(reader, localSettingsId)
                    localSettingsId
                } else {
                    if (entity.name == null) {
                        val localSettingsId = entity.readerSettingsId
                        updateSettings(
                            currentUserId = userId,
                            holder = holder,
                            entity = entity,
                            status = status
                        )
                        localSettingsId
                    } else {
                        val localSettingsId = saveSettings(userId, holder, status)
                        linkToReader(reader, localSettingsId)
                        localSettingsId
                    }
                }
            }
        }
    }

    /**
     * A null statuses defaults to SUCCESS, UPDATED and FAIL, which hides rows marked DELETED.
     * Returns an empty list when there is no user or the DAO returns null.
     */
    override suspend fun getLocalSettings(statuses: Array<SyncStatus>?): List<ReaderSettings> {
        currentUserId()?.let { userId ->
            val entities = if (statuses != null) {
                settingsDao.getReaderSettingsByUserIdAndStatuses(userId, statuses)
            } else {
                settingsDao.getReaderSettingsByUserIdAndStatuses(
                    userId, arrayOf(
                        SyncStatus.SUCCESS, SyncStatus.UPDATED, SyncStatus.FAIL
                    )
                )
            }

            val holders = entities?.map { ReaderSettingsEntity.toDomain(it) } ?: emptyList()
            return holders
        }

        return emptyList()
    }

    /**
     * The id must refer to an existing row, or the !! throws.
     */
    override suspend fun getLocalSettings(localId: Long): ReaderSettings {
        val entity = settingsDao.getReaderSettingsByLocalId(localId)
        return ReaderSettingsEntity.toDomain(entity!!)
    }

    override fun getLocalSettingsObservable(localId: Long): LiveData<ReaderSettings?> {
        val entity = settingsDao.getReaderSettingsByLocalIdObservable(localId)
        // Each emission is mapped, so the observer gets null while the row is absent or after it
        // is deleted.
        return entity.map {
            it?.let { settingsEntity -> ReaderSettingsEntity.toDomain(settingsEntity) }
        }
    }

    /**
     * Takes the first user from getCurrentUser. A null result is not remembered, so the next call
     * queries again.
     */
    suspend fun currentUserId(): Long? {
        cachedUserId?.let {
            return it
        }

        val user = userDao.getCurrentUser().firstOrNull()
        cachedUserId = user?.userId
        return cachedUserId
    }

    /**
     * Pushes every pending row of the user. UPDATED rows without an externalId go to add and those
     * with one go to update. DELETED rows go to delete and FAIL rows go to add. The LiveData each
     * call returns is discarded here.
     */
    override suspend fun syncAllSettings() {
        currentUserId()?.let { userId ->
            val entities: List<ReaderSettingsEntity>? =
                settingsDao.getReaderSettingsByUserIdAndStatuses(
                    userId, arrayOf(
                        SyncStatus.UPDATED,
                        SyncStatus.DELETED,
                        SyncStatus.FAIL
                    )
                )
            if (entities.isNullOrEmpty()) {
                return
            }

            entities.forEachIndexed { _, entity ->
                val holder = ReaderSettingsEntity.toDomain(entity)
                when (entity.syncStatus) {
                    SyncStatus.UPDATED -> {
                        if (holder.externalId == null) {
                            addSettingsRemotely(entity.readerSettingsId, holder)
                        } else {
                            updateSettingsRemotely(entity.readerSettingsId, holder)
                        }
                    }
                    SyncStatus.DELETED -> {
                        deleteSettingsRemotely(holder)
                    }
                    SyncStatus.FAIL -> {
                        addSettingsRemotely(entity.readerSettingsId, holder)
                    }
                    else -> Unit
                }
            }
        }
    }

    override suspend fun deleteSettings(settings: ReaderSettings): LiveData<Resource<Void?>> {
        // Settings that never reached the server are only removed locally.
        if (settings.externalId != null) {
            // The local row is removed or marked DELETED according to the outcome, inside
            // deleteSettingsRemotely.
            return deleteSettingsRemotely(settings)
        } else {
            // Local-only settings must carry a localId.
            deleteSettings(localSettingsId = settings.localId!!)
        }
        return MutableLiveData(Resource.success(null))
    }

    /**
     * A soft delete that syncAllSettings later retries remotely. A missing row is silently
     * ignored.
     */
    override suspend fun markSettingsAsDeletedLocallyByLocalId(localSettingsId: Long) {
        val entity: ReaderSettingsEntity = settingsDao.getReaderSettingsByLocalId(localSettingsId)
            ?: return
        entity.syncStatus = SyncStatus.DELETED
        settingsDao.update(entity)
    }

    private suspend fun syncReceivedSettings(
        reader: Reader,
        settings: List<ReaderSettings>,
        status: SyncStatus
    ) {
        // Every received item must have an externalId.
        val externalIds = settings.map {
            it.externalId!!
        }

        // The query receives the received external ids and SUCCESS. Each row it returns is treated
        // as no longer present on the server.
        val entities: List<ReaderSettingsEntity>? =
            settingsDao.getReaderSettingsNotInExternalIdsAndStatuses(
                externalIds, arrayOf(SyncStatus.SUCCESS)
            )
        entities?.forEach {
            val localSettingsId = it.readerSettingsId
            reader.readerSettingsId?.let { readerSettingId ->
                if (readerSettingId == it.readerSettingsId) {
                    // Keep the reader's settings as an unsaved local copy
                    it.apply {
                        readerSettingsId = 0L
                        externalId = null
                        name = null
                    }
                    val settings = ReaderSettingsEntity.toDomain(it)
                    saveUnsavedSettingsAndLinkToReader(
                        reader = reader,
                        holder = settings,
                        status = SyncStatus.SUCCESS
                    )
                }
            }
            // The reader's id is re-read here because saveUnsavedSettingsAndLinkToReader may have
            // relinked it. Example: the reader is on named row 7, so a copy is inserted as row 12
            // and linked, and since 12 differs from 7, row 7 is deleted. If row 7 had no name, it
            // is updated in place, the reader stays on 7, and it is kept.
            if (reader.readerSettingsId != localSettingsId) {
                deleteSettings(localSettingsId = localSettingsId)
            }
        }

        // Upserts happen after the cleanup, so rows for the received ids are inserted or
        // refreshed.
        settings.forEach {
            syncSettings(reader, it, status)
        }
    }

    /**
     * Mutates the given Reader and writes it back. With no current user, neither the reader nor
     * the database changes.
     */
    private suspend fun linkToReader(reader: Reader, localSettingsId: Long?) {
        currentUserId()?.let { userId ->
            reader.readerSettingsId = localSettingsId
            val entity = ReaderEntity.toEntity(reader, userId)
            readerDao.update(entity)
        }
    }

    private suspend fun saveSettings(
        currentUserId: Long,
        holder: ReaderSettings,
        status: SyncStatus
    ): Long {
        // Returns the id that settingsDao.save reports for the new row.
        val entity = ReaderSettingsEntity.toEntity(holder, currentUserId, status)
        return settingsDao.save(entity)
    }

    /**
     * Overwrites the row entirely from holder and keeps only the local id of the given entity.
     */
    private suspend fun updateSettings(
        currentUserId: Long,
        holder: ReaderSettings,
        entity: ReaderSettingsEntity,
        status: SyncStatus
    ) {
        val updateEntity = ReaderSettingsEntity.toEntity(holder, currentUserId, status)
        updateEntity.readerSettingsId = entity.readerSettingsId
        settingsDao.update(updateEntity)
    }

    /**
     * Looks up the row by holder.localId, which the remote callbacks set just before calling this.
     */
    private suspend fun updateSettings(holder: ReaderSettings, status: SyncStatus) {
        val currentUserId = currentUserId() ?: return
        val entity = settingsDao.getReaderSettingsByLocalId(holder.localId!!)!!

        val settingsEntity = ReaderSettingsEntity.toEntity(holder, currentUserId, status)
        settingsEntity.readerSettingsId = entity.readerSettingsId
        settingsDao.update(settingsEntity)
    }

    private suspend fun deleteUnsavedSettingsIfExists(localId: Long?) {
        if (localId == null) {
            return
        }
        val entity = settingsDao.getReaderSettingsByLocalId(localId)
        // A null name marks an unsaved row. A missing row also counts as unsaved, so
        // deleteSettings still runs and unlinks any readers.
        val wasSavedOnServer = entity?.name != null
        if (!wasSavedOnServer) {
            deleteSettings(localSettingsId = localId)
        }
    }

    private suspend fun deleteSettings(localSettingsId: Long) {
        // Readers are unlinked first so that none keeps an id pointing at the row deleted below.
        readerDao.getReaderBySettingsId(localSettingsId)?.let {
            it.forEach { entity ->
                entity.readerSettingsId = null
                readerDao.update(entity)
            }
        }

        settingsDao.deleteByLocalId(localSettingsId)
    }

    /**
     * Posts the settings to the server. The reply is given the local id and rewrites that row as
     * SUCCESS with the server's values.
     */
    private suspend fun addSettingsRemotely(
        localSettingsId: Long,
        settings: ReaderSettings
    ): LiveData<Resource<ReaderSettings>> {
        return object : NetworkBoundResource<ReaderSettings, ReaderSettingsResponse>() {
            override suspend fun saveCallResults(holder: ReaderSettings) {
                holder?.let {
                    holder.localId = localSettingsId
                    updateSettings(holder, SyncStatus.SUCCESS)
                }
            }

            override suspend fun loadFromDb(): ReaderSettings {
                return getLocalSettings(localSettingsId)
            }

            override fun processResponse(response: ReaderSettingsResponse): ReaderSettings {
                return response.toDomain()
            }

            override fun createCallAsync(): Deferred<ReaderSettingsResponse> {
                return settingsDatasource.addReaderSettingsAsync(
                    settings.toRequest()
                )
            }

            override fun shouldFetch(holder: ReaderSettings?): Boolean {
                return true
            }
        }.build().asLiveData()
    }

    /**
     * Same flow as addSettingsRemotely, but it sends an update addressed by externalId, which must
     * be non-null.
     */
    private suspend fun updateSettingsRemotely(
        localSettingsId: Long,
        settings: ReaderSettings,
    ): LiveData<Resource<ReaderSettings>> {
        return object : NetworkBoundResource<ReaderSettings, ReaderSettingsResponse>() {
            override suspend fun saveCallResults(holder: ReaderSettings) {
                holder?.let {
                    holder.localId = localSettingsId
                    updateSettings(holder, SyncStatus.SUCCESS)
                }
            }

            override suspend fun loadFromDb(): ReaderSettings {
                return getLocalSettings(localSettingsId)
            }

            override fun processResponse(response: ReaderSettingsResponse): ReaderSettings {
                return response.toDomain()
            }

            override fun createCallAsync(): Deferred<ReaderSettingsResponse> {
                return settingsDatasource.updateReaderSettingsAsync(
                    settings.externalId!!,
                    settings.toRequest()
                )
            }

            override fun shouldFetch(holder: ReaderSettings?): Boolean {
                return true
            }
        }.build().asLiveData()
    }

    private suspend fun deleteSettingsRemotely(
        settings: ReaderSettings
    ): LiveData<Resource<Void?>> {
        // There is no response body, so loadFromDb and processResponse carry no data. The outcome
        // is handled in the error and empty-response hooks.
        return object : NetworkBoundResource<Void?, Void>() {
            override suspend fun saveCallResults(v: Void?) {
            }

            override suspend fun loadFromDb(): Void? {
                return null
            }

            override fun processResponse(v: Void): Void? {
                return v
            }

            override suspend fun handleError(e: Exception) {
                logEvent("deleteReaderSettings. handleError: $e")
                val ex = e as? HttpException
                val localId = settings.localId!!
                // A 404 means the server has no such settings, so the row is removed locally. Any
                // other error marks the row DELETED for a later retry by syncAllSettings.
                if (ex != null && ex.code() == 404) {
                    deleteSettings(localId)
                    return
                }

                markSettingsAsDeletedLocallyByLocalId(localId)
            }

            override suspend fun handleEmptyResponse(v: Void?) {
                logEvent("deleteReaderSettings. handleEmptyResponse: $settings")
                // When this hook runs, the local row is removed and readers are unlinked. Nothing
                // happens if the settings have no localId.
                settings.localId?.let {
                    deleteSettings(it)
                }
            }

            override fun createCallAsync(): Deferred<Void> {
                return settingsDatasource.deleteReaderSettingsAsync(
                    settings.externalId!!
                )
            }

            override fun shouldFetch(v: Void?): Boolean {
                return true
            }

        }.build().asLiveData()
    }

    private fun logEvent(log: String) {
        // Every entry is tagged with this class.
        crashlyticsProvider.log(ReaderSettingsRepositoryImpl::class.java, log)
    }
}
