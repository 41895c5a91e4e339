/*
 * Declares reader settings storage: local reads by a Long local id or by sync status, writes that
 * link settings to a Reader under a SyncStatus, and calls that return LiveData of Resource.
 */
package com.valnotra.reader.domain.repository.reader

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.reader.Reader
import com.valnotra.reader.domain.model.reader.ReaderSettings

interface ReaderSettingsRepository {
    /**
     * Observable form of the single read below; its value may be null, while the suspend read
     * returns a non-null ReaderSettings.
     */
    fun getLocalSettingsObservable(readerSettingLocalId: Long): LiveData<ReaderSettings?>
    suspend fun getLocalSettings(readerSettingLocalId: Long): ReaderSettings
    /**
     * The Array parameter, null by default, sets this overload apart from the Long one, and it
     * returns a list.
     */
    suspend fun getLocalSettings(statuses: Array<SyncStatus>? = null): List<ReaderSettings>

    suspend fun syncAllSettings()

    /**
     * These three methods take the same arguments and each returns a Long (null without a signed-in user).
     */
    suspend fun saveSettingsAndLinkToReader(
        reader: Reader,
        settings: ReaderSettings,
        syncStatus: SyncStatus
    ): Long?

    suspend fun saveUnsavedSettingsAndLinkToReader(
        reader: Reader,
        settings: ReaderSettings,
        syncStatus: SyncStatus
    ): Long?

    suspend fun syncSettings(
        reader: Reader,
        settings: ReaderSettings,
        syncStatus: SyncStatus
    ): Long?

    suspend fun markSettingsAsDeletedLocallyByLocalId(localId: Long)

    suspend fun addSettings(reader: Reader, settings: ReaderSettings): LiveData<Resource<ReaderSettings>>
    suspend fun updateSettings(
        reader: Reader,
        settings: ReaderSettings
    ): LiveData<Resource<ReaderSettings>>

    suspend fun getSettings(reader: Reader): LiveData<Resource<List<ReaderSettings>>>
    /**
     * Void? in the Resource means a finished delete carries no payload.
     */
    suspend fun deleteSettings(settings: ReaderSettings): LiveData<Resource<Void?>>
}
