/*
 * Holds reader-settings state and requests for the settings screens. The current settings and the
 * full list are kept as plain LiveData. The new, default and delete requests are wrapped in
 * SingleEvent before being posted. Old and new settings pairs go out on a SharedFlow from a
 * coroutine on the main dispatcher. The LiveData setters assign value directly, so they must run
 * on the main thread.
 */
package com.valnotra.reader.ui.common.settings.readersettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.AppDispatchers
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.model.reader.ReaderSettings
import o.BaseViewModel

class ReaderSettingsViewModel(
    private val dispatchers: AppDispatchers,
    private val crashlyticsProvider: CrashlyticsProvider
) : BaseViewModel() {
    /**
     * Nullable so observers can see "no current settings" before setCurrentReaderSettings is first
     * called.
     */
    private val _currentReaderSettings = MutableLiveData<ReaderSettings?>()
    val currentReaderSettings: LiveData<ReaderSettings?>
        get() = _currentReaderSettings
    private val _newReaderSettings = MutableLiveData<SingleEvent<ReaderSettings>>()
    val newReaderSettings: LiveData<SingleEvent<ReaderSettings>>
        get() = _newReaderSettings
    /**
     * Created with no replay and no buffer, so a pair emitted while nothing is collecting is lost,
     * and a late collector gets no earlier pair.
     */
    private val _updatedReaderSettingsState = MutableSharedFlow<Pair<ReaderSettings?, ReaderSettings>>()
    val updatedReaderSettingsState: SharedFlow<Pair<ReaderSettings?, ReaderSettings>> =
        _updatedReaderSettingsState.asSharedFlow()
    private val _defaultReaderSettings = MutableLiveData<SingleEvent<ReaderSettings>>()
    val defaultReaderSettings: LiveData<SingleEvent<ReaderSettings>>
        get() = _defaultReaderSettings
    private val _readerSettings = MutableLiveData<List<ReaderSettings>>()
    val readerSettings: LiveData<List<ReaderSettings>>
        get() = _readerSettings
    private val _toDeleteReaderSettings = MutableLiveData<SingleEvent<ReaderSettings>>()
    val toDeleteReaderSettings: LiveData<SingleEvent<ReaderSettings>>
        get() = _toDeleteReaderSettings

    fun setCurrentReaderSettings(readerSettings: ReaderSettings) {
        _currentReaderSettings.value = readerSettings
    }

    fun resetToDefaultReaderSettings(readerSettings: ReaderSettings) {
        // Each call wraps a new SingleEvent, so resetting to equal settings twice still posts two
        // separate events.
        _defaultReaderSettings.value = SingleEvent(readerSettings)
    }

    fun createReaderSettings(readerSettings: ReaderSettings) {
        // Like the reset and delete requests, this is posted as a fresh SingleEvent per call
        // rather than stored as state.
        _newReaderSettings.value = SingleEvent(readerSettings)
    }

    fun updateCurrentReaderSettings(oldReaderSettings: ReaderSettings?, newReaderSettings: ReaderSettings) {
        // Runs in viewModelScope, so an emission still waiting on a slow collector is cancelled
        // when the view model is cleared.
        viewModelScope.launch(dispatchers.main) {
            _updatedReaderSettingsState.emit(Pair(oldReaderSettings, newReaderSettings))
        }
    }

    fun setReaderSettings(readerSettings: List<ReaderSettings>) {
        // Replaces the whole list; observers receive the new list instance, not a diff.
        _readerSettings.value = readerSettings
    }

    fun deleteReaderSettings(readerSettings: ReaderSettings) {
        // Deletion is only requested here; this view model keeps no storage, and observers of
        // toDeleteReaderSettings act on the event.
        _toDeleteReaderSettings.value = SingleEvent(readerSettings)
    }
}
