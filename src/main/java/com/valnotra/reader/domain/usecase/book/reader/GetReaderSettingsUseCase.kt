/*
 * Forwards reader-settings lookups to ReaderSettingsRepository unchanged, choosing between a
 * remote fetch for a Reader and two local reads.
 */
package com.valnotra.reader.domain.usecase.book.reader

import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.reader.Reader
import com.valnotra.reader.domain.repository.reader.ReaderSettingsRepository

class GetReaderSettingsUseCase(private val repository: ReaderSettingsRepository) {

    suspend fun remote(reader: Reader) = repository.getSettings(
        reader = reader,
    )

    /**
     * The default null syncStatus is handed to getLocalSettings as is.
     */
    suspend fun local(
        syncStatus: Array<SyncStatus>? = null,
    ) = repository.getLocalSettings(
        syncStatus,
    )

    /**
     * Not suspending, so callers outside a coroutine can get the repository's observable settings
     * for an id.
     */
    fun local(id: Long) = repository.getLocalSettingsObservable(
        id,
    )
}
