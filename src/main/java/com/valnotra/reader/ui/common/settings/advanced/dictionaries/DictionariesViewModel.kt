/*
 * Keeps the state for a settings screen where the user picks one dictionary app and one
 * translation app from two LookupProvider instances. load fills the maps of supported items and
 * their status, initialize sets the starting selections once, and the select methods change a
 * selection and then announce both current ids on toUpdateSelection. selectedDictionary and
 * selectedTranslate resolve the chosen ids back to provider entries. The open methods pass
 * whichever id is selected at call time, even null, to the matching provider.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.BookDictionaryStatus
import com.valnotra.common.model.theme.ReaderThemeColors
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DictionariesViewModel(
    private val dictionariesProvider: LookupProvider,
    private val translatesProvider: LookupProvider,
) : ViewModel() {

    /**
     * Set by the first initialize call so later calls cannot overwrite selections the user made
     * since.
     */
    private var isInitialized = false

    private val _dictionaries: MutableStateFlow<Map<DictionaryItem, BookDictionaryStatus>> =
        MutableStateFlow(emptyMap())
    val dictionaries: StateFlow<Map<DictionaryItem, BookDictionaryStatus>> =
        _dictionaries.asStateFlow()

    private val _translates: MutableStateFlow<Map<DictionaryItem, BookDictionaryStatus>> =
        MutableStateFlow(emptyMap())
    val translates: StateFlow<Map<DictionaryItem, BookDictionaryStatus>> =
        _translates.asStateFlow()

    private val _selectedDictionaryPackageId: MutableStateFlow<String?> = MutableStateFlow(null)
    val selectedDictionaryPackageId: StateFlow<String?> =
        _selectedDictionaryPackageId.asStateFlow()

    private val _selectedTranslatePackageId: MutableStateFlow<String?> = MutableStateFlow(null)
    val selectedTranslatePackageId: StateFlow<String?> =
        _selectedTranslatePackageId.asStateFlow()

    private val _themeColors: MutableStateFlow<ReaderThemeColors?> = MutableStateFlow(null)
    val themeColors: StateFlow<ReaderThemeColors?> = _themeColors.asStateFlow()

    /**
     * Built with no replay and no buffer, so an update emitted while nothing collects is dropped,
     * and emit suspends until current collectors take it.
     */
    private val _toUpdateSelection: MutableSharedFlow<DictionarySelectionUpdate> =
        MutableSharedFlow()
    val toUpdateSelection: SharedFlow<DictionarySelectionUpdate> =
        _toUpdateSelection.asSharedFlow()

    /**
     * WhileSubscribed keeps the lookup running for STOP_TIMEOUT_MILLIS after the last collector
     * leaves, and null is seen until the first mapped value arrives or when no id is selected.
     */
    val selectedDictionary = _selectedDictionaryPackageId.map {
        it?.let { dictionariesProvider.getByPackageId(it) }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(STOP_TIMEOUT_MILLIS),
        initialValue = null,
    )

    val selectedTranslate = _selectedTranslatePackageId.map {
        it?.let { translatesProvider.getByPackageId(it) }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(STOP_TIMEOUT_MILLIS),
        initialValue = null,
    )

    /**
     * Only the first call has effect; any later call returns at once, whatever ids it passes.
     */
    fun initialize(
        dictionaryPackageId: String?,
        translatePackageId: String?,
    ) {
        if (isInitialized) return
        isInitialized = true
        _selectedDictionaryPackageId.value = dictionaryPackageId
        _selectedTranslatePackageId.value = translatePackageId
    }

    fun setThemeColors(themeColors: ReaderThemeColors) {
        _themeColors.value = themeColors
    }

    /**
     * Calls both providers directly on the caller's thread, and until it runs both maps stay
     * empty, so both exists checks return false.
     */
    fun load(context: Context) {
        _dictionaries.value = dictionariesProvider.allSupported(context)
        _translates.value = translatesProvider.allSupported(context)
    }

    /**
     * The provider gets the current selection, which may be null if nothing was chosen or
     * initialized.
     */
    fun openDictionary(context: Context, searchTerm: String) {
        dictionariesProvider.openIfExists(
            context,
            _selectedDictionaryPackageId.value,
            searchTerm,
        )
    }

    fun openTranslate(context: Context, searchTerm: String) {
        translatesProvider.openIfExists(
            context,
            _selectedTranslatePackageId.value,
            searchTerm,
        )
    }

    fun selectDictionary(packageId: String) {
        _selectedDictionaryPackageId.value = packageId

        emitSelectionUpdate()
    }

    fun selectTranslate(packageId: String) {
        _selectedTranslatePackageId.value = packageId

        emitSelectionUpdate()
    }

    /**
     * Launched so the select methods need not suspend, and it reads both ids when the coroutine
     * runs, so each update carries the dictionary and the translate selection together.
     */
    private fun emitSelectionUpdate() {
        viewModelScope.launch {
            _toUpdateSelection.emit(
                DictionarySelectionUpdate(
                    dictionaryPackageId = _selectedDictionaryPackageId.value,
                    translatePackageId = _selectedTranslatePackageId.value,
                ),
            )
        }
    }

    /**
     * Needs both a matching packageId and availableOnDevice; an entry for "x" marked not available
     * makes existsDictionary("x") return false.
     */
    fun existsDictionary(packageId: String): Boolean {
        val data = _dictionaries.value
        if (data.isEmpty()) return false

        return data.entries.any { (dictionaryPackage, bookDictionaryStatus) ->
            packageId == dictionaryPackage.packageId && bookDictionaryStatus.availableOnDevice
        }
    }

    /**
     * Same rule as existsDictionary, applied to the translate map.
     */
    fun existsTranslate(packageId: String): Boolean {
        val data = _translates.value
        if (data.isEmpty()) return false

        return data.entries.any { (dictionaryPackage, bookDictionaryStatus) ->
            packageId == dictionaryPackage.packageId && bookDictionaryStatus.availableOnDevice
        }
    }

    companion object {
        private const val STOP_TIMEOUT_MILLIS = 5000L
    }
}
