package com.valnotra.reader.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.reader.Reader
import com.valnotra.reader.domain.repository.reader.FontRepository
import com.valnotra.reader.domain.usecase.book.reader.AddReaderSettingsUseCase
import com.valnotra.reader.domain.usecase.book.reader.DeleteReaderSettingsUseCase
import com.valnotra.reader.domain.usecase.book.reader.GetReaderSettingsUseCase
import com.valnotra.reader.domain.usecase.book.reader.GetReaderUseCase
import com.valnotra.reader.domain.usecase.book.reader.SyncReaderSettingsUseCase
import com.valnotra.reader.domain.usecase.book.reader.UpdateReaderSettingsUseCase
import com.valnotra.reader.domain.usecase.book.reader.UpdateReaderUseCase
import kotlinx.coroutines.launch
import app.AppDispatchers
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.model.reader.ReaderSettings
import com.valnotra.reader.domain.model.reader.ReaderType
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider
import o.BaseViewModel

/**
 * Holds the current reader, its active settings and the user's list of saved settings as LiveData.
 * Work that calls use cases or the font repository runs on the io dispatcher. Work that adds or
 * removes LiveData sources switches to the main dispatcher.
 */
class ReaderViewModel constructor(
    val dispatchers: AppDispatchers,
    private val sessionProvider: SessionProvider,
    @Suppress("UNUSED_PARAMETER")
    private val crashlyticsProvider: CrashlyticsProvider,
    val fontRepository: FontRepository,
    private val getReaderUseCase: GetReaderUseCase,
    val updateReaderUseCase: UpdateReaderUseCase,
    private val addReaderSettingsUseCase: AddReaderSettingsUseCase,
    val updateReaderSettingsUseCase: UpdateReaderSettingsUseCase,
    val getReaderSettingsUseCase: GetReaderSettingsUseCase,
    private val deleteReaderSettingsUseCase: DeleteReaderSettingsUseCase,
    private val syncReaderSettingsUseCase: SyncReaderSettingsUseCase
) : BaseViewModel() {

    /**
     * Filled only by the sources that requestReader adds. It is itself the source that drives both
     * settings streams below.
     */
    private val _reader: MediatorLiveData<Reader> = MediatorLiveData()
    /**
     * Every write goes through emitCurrentReaderSettings, so observers receive settings whose font
     * has already been resolved.
     */
    private val _currentReaderSettings: MediatorLiveData<ReaderSettings> = MediatorLiveData()
    /**
     * Stays null until requestReaderSettings gets a non-loading result with data. Until then the
     * add and delete helpers keep it null.
     */
    private val _readerSettings: MediatorLiveData<List<ReaderSettings>?> = MediatorLiveData()

    val currentReader: LiveData<Reader> = _reader
    val currentReaderSettings: LiveData<ReaderSettings> = _currentReaderSettings
    val readerSettings: LiveData<List<ReaderSettings>?> = _readerSettings

    /**
     * Links the current settings to _reader at construction, so a later reader emission is enough
     * to load its settings.
     */
    init {
        requestCurrentReaderSettings()
    }

    /**
     * Runs on the main dispatcher because MediatorLiveData sources are added there. The use case's
     * LiveData is forwarded as is, so each value it emits replaces the current reader.
     */
    fun requestReader(readerType: ReaderType) =
        viewModelScope.launch(dispatchers.main) {
            _reader.addSource(getReaderUseCase(readerType)) {
                _reader.value = it
            }
        }

    /**
     * For each reader emission, loads the settings it points to. If the reader has no settings id,
     * or the local lookup yields null, it falls back to a default ReaderSettings().
     */
    fun requestCurrentReaderSettings() {
        _currentReaderSettings.addSource(_reader) {
            val readerSettingsId = it.readerSettingsId

            if (readerSettingsId != null) {
                val source = getReaderSettingsUseCase.local(readerSettingsId)

                // A one-shot source: it is removed on its first value, so later changes to that
                // stored row are not pushed here.
                _currentReaderSettings.addSource(source) { readerSettings ->
                    _currentReaderSettings.removeSource(source)

                    emitCurrentReaderSettings(readerSettings ?: ReaderSettings())
                }
            } else {
                emitCurrentReaderSettings(ReaderSettings())
            }

        }
    }

    fun requestReaderSettings() {
        // Removing first means a repeated call replaces the earlier observer instead of stacking a
        // second one on _reader.
        _readerSettings.removeSource(_reader)

        // Each reader emission starts a new remote fetch. Its result is observed until the status
        // leaves LOADING. A result without data leaves the list unchanged.
        _readerSettings.addSource(_reader) { reader ->
            viewModelScope.launch(dispatchers.io) {
                val readerSettings = getReaderSettingsUseCase.remote(reader!!)

                // Back on main because addSource must not be called from the io dispatcher.
                viewModelScope.launch(dispatchers.main) {
                    _readerSettings.addSource(readerSettings) { resource ->
                        if (resource != null && resource.status != Resource.Status.LOADING) {
                            _readerSettings.removeSource(readerSettings)
                            resource.data?.let { _readerSettings.postValue(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves new settings remotely. When the call finishes with data, those settings become current
     * and are appended to the loaded list.
     */
    fun addSettings(
        reader: Reader,
        readerSettings: ReaderSettings
    ) = viewModelScope.launch(dispatchers.io) {
        val source = addReaderSettingsUseCase.remote(reader, readerSettings)

        viewModelScope.launch(dispatchers.main) {
            _currentReaderSettings.addSource(source) { resource ->
                if (resource != null && resource.status != Resource.Status.LOADING) {
                    _currentReaderSettings.removeSource(source)

                    // An error without data (a failed server call) leaves both unchanged.
                    resource.data?.let { data ->
                        emitCurrentReaderSettings(data)

                        // Appending copies the current list. If the list was never loaded, the ?.
                        // chain posts null, so the list stays unloaded.
                        _readerSettings.postValue(_readerSettings.value?.toMutableList()?.apply { add(data) })
                    }
                }
            }
        }
    }

    /**
     * Points the reader at the given settings through updateReaderUseCase, then makes them
     * current. Its body matches the two-argument updateSettings.
     */
    fun changeToDefaultSettings(
        reader: Reader,
        readerSettings: ReaderSettings
    ) = viewModelScope.launch(dispatchers.io) {
        updateReaderUseCase(reader, readerSettings)

        emitCurrentReaderSettings(readerSettings)
    }

    fun updateSettings(
        reader: Reader,
        readerSettings: ReaderSettings
    ) = viewModelScope.launch(dispatchers.io) {
        updateReaderUseCase(reader, readerSettings)

        emitCurrentReaderSettings(readerSettings)
    }

    /**
     * With no old settings it only re-points the reader. Otherwise it updates the old settings
     * object on the server and applies the result.
     */
    fun updateSettings(
        reader: Reader,
        oldReaderSettings: ReaderSettings?,
        newReaderSettings: ReaderSettings
    ) = viewModelScope.launch(dispatchers.io) {
        if (oldReaderSettings == null) {
            updateReaderUseCase(reader, newReaderSettings)

            emitCurrentReaderSettings(newReaderSettings)
            return@launch
        }

        // Mutates oldReaderSettings in place. It takes the ids and name from newReaderSettings and
        // keeps its own remaining fields. Callers holding that object see the change.
        val source = updateReaderSettingsUseCase(reader, oldReaderSettings.apply {
            localId = newReaderSettings.localId
            externalId = newReaderSettings.externalId
            name = newReaderSettings.name
        })

        viewModelScope.launch(dispatchers.main) {
            _currentReaderSettings.addSource(source) { resource ->
                if (resource != null && resource.status != Resource.Status.LOADING) {
                    _currentReaderSettings.removeSource(source)

                    resource.data?.let { data ->
                        emitCurrentReaderSettings(data)

                        // The returned data is appended, not swapped for an entry already in the
                        // list.
                        _readerSettings.postValue(_readerSettings.value?.toMutableList()?.apply { add(data) })
                    }
                }
            }
        }
    }

    /**
     * Stores the settings as unsaved. The returned local id is written into the same object before
     * it becomes current.
     */
    fun changeToUnsavedSettings(
        reader: Reader,
        readerSettings: ReaderSettings
    ) = viewModelScope.launch(dispatchers.io) {
        readerSettings.localId = addReaderSettingsUseCase.unsaved(reader, readerSettings)

        emitCurrentReaderSettings(readerSettings)
    }

    /**
     * In any connection mode other than ONLINE this does nothing.
     */
    fun syncReaderSettings() = viewModelScope.launch(dispatchers.io) {
        if (sessionProvider.connectionMode == ConnectionMode.ONLINE) {
            syncReaderSettingsUseCase()
        }
    }

    fun deleteReaderSettings(settings: ReaderSettings) =
        viewModelScope.launch(dispatchers.io) {
            val source = deleteReaderSettingsUseCase(settings)

            viewModelScope.launch(dispatchers.main) {
                // Once the call leaves LOADING, the settings are removed from the list whatever
                // the final status is. Removal matches entries with equals.
                _readerSettings.addSource(source) { resource ->
                    if (resource.status != Resource.Status.LOADING) {
                        _readerSettings.removeSource(source)

                        _readerSettings.postValue(_readerSettings.value?.toMutableList()?.apply { remove(settings) })
                    }
                }
            }
        }

    /**
     * Mutates the given object. A null fontFamily gives a null resolvedFontFamily. postValue lets
     * the io coroutine publish the result, which is delivered on the main thread.
     */
    private fun emitCurrentReaderSettings(readerSettings: ReaderSettings) {
        viewModelScope.launch(dispatchers.io) {
            readerSettings.resolvedFontFamily =
                readerSettings.fontFamily?.let { fontRepository.getFontFamily(it) }

            _currentReaderSettings.postValue(readerSettings)
        }
    }
}
