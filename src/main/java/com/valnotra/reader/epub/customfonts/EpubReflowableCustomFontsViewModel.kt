/*
 * Backs the custom-fonts settings screen with two font lists and a selection event. User families
 * come from the repository's observed flow, sorted by family name; system families are fetched
 * once on the IO dispatcher at construction. Imports copy the picked file and then register it,
 * and every failure posts the same error message. Selection looks a name up in both lists and
 * emits the chosen family, or null, on fontSelected.
 */
package com.valnotra.reader.epub.customfonts

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.BookFontExtension
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.repository.reader.FontRepository
import com.valnotra.reader.epub.reflowable.R
import com.valnotra.reader.epub.reflowable.settings.general.font.CustomFontsViewModel
import kotlinx.coroutines.Job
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
import logcat.LogPriority
import logcat.logcat
import app.AppDispatchers
import app.BookFontFamily
import core.FilesProvider
import o.BaseViewModel

class EpubReflowableCustomFontsViewModel(private val dispatchers: AppDispatchers, private val filesProvider: FilesProvider, private val fontRepository: FontRepository) : BaseViewModel(), CustomFontsViewModel {
    private val _systemFontFamilies = MutableStateFlow<List<BookFontFamily>>(emptyList())

    override val systemFontFamilies: StateFlow<List<BookFontFamily>> = _systemFontFamilies.asStateFlow()

    /**
     * Has no replay, so a selection emitted while nothing collects is dropped rather than kept for
     * a later collector.
     */
    private val _fontSelected = MutableSharedFlow<BookFontFamily?>()

    override val fontSelected: SharedFlow<BookFontFamily?> = _fontSelected.asSharedFlow()

    override val userFontFamilies: StateFlow<List<BookFontFamily>>

    init {
        // Sorting uses plain String order, which is case-sensitive: "Zeta" sorts before "alpha".
        val userFamilyNameFlow = fontRepository.observeUserFontFamilies().map { fontFamilies -> fontFamilies.sortedBy { it.familyName } }
        // Eagerly starts collecting at once, so selectFont can read the latest list through value
        // without any UI subscriber.
        this.userFontFamilies = userFamilyNameFlow.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        loadSystemFonts()
    }

    private fun loadSystemFonts() {
        // Until this finishes the system list stays empty, and selectFont can match only user
        // families.
        viewModelScope.launch(dispatchers.io) { this@EpubReflowableCustomFontsViewModel.fontRepository.getSystemFontFamilies().let { fontFamilies -> _systemFontFamilies.value = fontFamilies } }
    }

    override fun importFontFile(context: Context, path: String, name: String, extension: BookFontExtension): Job = viewModelScope.launch(dispatchers.io) {
        // Copies the picked file into the app's "/fonts" directory; null means the copy failed
        val newPath = filesProvider.findUserFontPath(context, path, name, "/fonts")
        if (newPath == null) {
            // postValue is used because this runs on the IO dispatcher rather than the main
            // thread.
            _errorMessage.postValue(SingleEvent(R.string.epub_settings_font_incorrect))
        } else try {
            // Failures returned inside the Result go to onFailure, while exceptions thrown by the
            // call are caught below; both show the same message.
            this@EpubReflowableCustomFontsViewModel.fontRepository.addFontFile(newPath).fold(
                onSuccess = { bookFont -> logcat(LogPriority.DEBUG) { "Font ${bookFont.name} ${bookFont.style} imported to $newPath" } },
                onFailure = { e ->
                    logcat(LogPriority.ERROR) { "Font file not added: ${e.message}" }
                    _errorMessage.postValue(SingleEvent(R.string.epub_settings_font_incorrect))
                }
            )
        } catch (exception: Exception) {
            logcat(LogPriority.ERROR) { "Font import failed: ${exception.message}" }
            _errorMessage.postValue(SingleEvent(R.string.epub_settings_font_incorrect))
        }
    }

    override fun selectFont(familyName: String): Job = viewModelScope.launch(dispatchers.io) {
        // User families come first, so when a name exists in both lists the user family is the one
        // found.
        val fontFamily = (this@EpubReflowableCustomFontsViewModel.userFontFamilies.value + systemFontFamilies.value).firstOrNull { it.familyName == familyName }
        logcat(LogPriority.DEBUG) { "Select font family $familyName, found: $fontFamily" }
        // A chosen system family is stored in the repository as well
        if (fontFamily != null && systemFontFamilies.value.any { it.familyName == familyName }) {
            logcat(LogPriority.DEBUG) { "Adding system font family $familyName" }
            this@EpubReflowableCustomFontsViewModel.fontRepository.addSystemFontFamily(fontFamily)
        }
        // A family that is missing or has a null or empty fonts map is fetched again by name from
        // the repository, and a null result is emitted as is.
        val selectedFamily = if (fontFamily != null && !fontFamily.fonts.isNullOrEmpty()) {
            logcat(LogPriority.DEBUG) { "Selected family fonts: ${fontFamily.fonts.values.joinToString { "${it.name}:${it.style}" }}" }
            fontFamily
        } else {
            logcat(LogPriority.DEBUG) { "Loading font family $familyName from repository" }
            this@EpubReflowableCustomFontsViewModel.fontRepository.getFontFamily(familyName)
        }
        _fontSelected.emit(selectedFamily)
    }

    override fun deleteFontFamily(familyName: String): Job = viewModelScope.launch(dispatchers.io) { this@EpubReflowableCustomFontsViewModel.fontRepository.deleteFontFamily(familyName) }
}
