/*
 * Keeps one stored reader per signed-in user and reader type, and exposes it as observable domain
 * data. Each public method first resolves the user through currentUserId and does nothing without
 * one. getReader makes sure the row exists, then observes it. updateReader points a reader at new
 * settings, then removes the old settings row if it has no name.
 */
package com.valnotra.reader.data.repository.reader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.valnotra.reader.data.local.dao.reader.ReaderDao
import com.valnotra.reader.data.local.dao.reader.ReaderSettingsDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.reader.ReaderEntity
import com.valnotra.reader.domain.model.reader.Reader
import com.valnotra.reader.domain.repository.reader.ReaderRepository

import com.valnotra.reader.domain.model.reader.ReaderSettings
import com.valnotra.reader.domain.model.reader.ReaderType

class ReaderRepositoryImpl(
    private val userDao: UserDao,
    private val readerDao: ReaderDao,
    private val settingsDao: ReaderSettingsDao
) : ReaderRepository {

    /**
     * Filled by the first user found and never cleared here; stays null, and is queried again,
     * while no user exists.
     */
    private var cachedUserId: Long? = null

    suspend fun currentUserId(): Long? {
        cachedUserId?.let { return it }
        val entity = userDao.getCurrentUser().firstOrNull()
        cachedUserId = entity?.userId
        return cachedUserId
    }

    override suspend fun getReader(type: ReaderType): LiveData<Reader> {
        // Stays empty when no user is signed in
        val resultLiveData = MutableLiveData<ReaderEntity>()

        currentUserId()?.let { userId ->
            // home's createDefaults makes the user's readers, but a reader may open first (a file viewed from another app, a
            // VIEW intent home handles before the readers are made): this type's row is made here then, as createDefaults makes it
            saveReader(Reader(type = type))
            val liveReader = readerDao.getReaderByTypeObservable(userId, type)
            return liveReader.map { ReaderEntity.toDomain(it) }
        }

        // Nothing ever sets a value here, so without a user the returned LiveData never emits.
        return resultLiveData.map { ReaderEntity.toDomain(it) }
    }

    override suspend fun saveReader(reader: Reader) {
        val userId = currentUserId() ?: return
        // Inserts only when this user has no row of this type, so the call on every getReader
        // leaves an existing row and its settings id unchanged.
        val existing = readerDao.getReaderByType(userId, reader.type)
        if (existing == null) {
            readerDao.save(ReaderEntity.toEntity(reader, userId))
        }
    }

    override suspend fun updateReader(reader: Reader, newSettings: ReaderSettings) {
        val userId = currentUserId() ?: return
        val oldSettingsId = reader.readerSettingsId
        reader.readerSettingsId = newSettings.localId
        readerDao.update(ReaderEntity.toEntity(reader, userId))
        // The reader is updated first so it no longer refers to the old settings before they may
        // be deleted.
        if (oldSettingsId != newSettings.localId) deleteUnsavedSettingsIfExists(oldSettingsId)
    }

    private suspend fun deleteUnsavedSettingsIfExists(localId: Long?) {
        if (localId == null) return
        val entity = settingsDao.getReaderSettingsByLocalId(localId)
        // A missing row also takes this branch, so the delete still runs for that id.
        if (entity?.name == null) {
            settingsDao.deleteByLocalId(localId)
        }
    }
}
