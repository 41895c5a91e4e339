/*
 * Finds fonts for the reader's font settings on the IO dispatcher and delivers each result to
 * observers as a one-shot event. User fonts are listed from a "fonts" folder under the storage
 * base directory. System fonts come from the platform font list, filtered by extension, and a
 * single user font is resolved by path on request. Results are posted rather than set because the
 * work runs off the main thread, and a font that cannot be found posts an error message instead.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font

import android.content.Context
import android.graphics.fonts.SystemFonts
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.BookFontExtension
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.epub.core.EpubBookFont
import com.valnotra.reader.epub.reflowable.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class EpubReflowableCustomFontsViewModel(
    private val dispatchers: AppDispatchers,
    private val filesProvider: FontStorage
) : BaseViewModel() {

    private val _systemFonts = MediatorLiveData<SingleEvent<Set<EpubBookFont>>>()
    val systemFonts: LiveData<SingleEvent<Set<EpubBookFont>>> = _systemFonts

    private val _userFont = MediatorLiveData<SingleEvent<EpubBookFont>>()
    val userFont: LiveData<SingleEvent<EpubBookFont>> = _userFont

    private val _userFonts = MediatorLiveData<SingleEvent<Set<EpubBookFont>>>()
    val userFonts: LiveData<SingleEvent<Set<EpubBookFont>>> = _userFonts

    fun requestUserFonts(context: Context) {
        viewModelScope.launch(dispatchers.io) {
            // With no base directory the coroutine ends and nothing is posted.
            val basePath = filesProvider.getBaseDir(context) ?: return@launch
            val fonts = File("$basePath/fonts")
                .listFiles()?.map { it.fontFromFile(FontSource.USER) }

            // An empty or unlistable folder posts nothing, so observers keep their previous value.
            if (!fonts.isNullOrEmpty()) {
                _userFonts.postValue(SingleEvent(fonts.sortedBy { it.name }.toHashSet()))
            }
        }
    }

    fun requestSystemFonts() {
        // SystemFonts is only available from Android Q, so older versions get an empty set and
        // observers still receive a result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            _systemFonts.postValue(SingleEvent(emptySet()))
            return
        }

        viewModelScope.launch(dispatchers.io) {
            // Keep only files with a known, single-font extension (font collections are skipped)
            val files = SystemFonts.getAvailableFonts().mapNotNull { it.file }.filter { file ->
                val extension = file.extensionOf() ?: return@filter false
                // The extension is upper-cased to match the enum constant names, so "ttf" maps to
                // TTF; one that matches no constant is skipped.
                when (BookFontExtension.values().find { it.name == extension.uppercase() }) {
                    null, BookFontExtension.NONE, BookFontExtension.TTC -> false
                    else -> true
                }
            }

            _systemFonts.postValue(
                SingleEvent(files.map { it.fontFromFile(FontSource.SYSTEM) }
                    .toSortedSet { l, r -> (l.name ?: "").compareTo(r.name ?: "") })
            )
        }
    }

    /**
     * The returned Job lets the caller wait for or cancel the lookup, and the result arrives
     * through userFont or errorMessage.
     */
    fun prepareUsersFont(context: Context, path: String, name: String, extension: BookFontExtension): Job {
        return viewModelScope.launch(dispatchers.io) {
            val fontPath = filesProvider.findUserFontPath(context, path, name, "/fonts")
            if (fontPath != null) {
                _userFont.postValue(
                    SingleEvent(
                        EpubBookFont(
                            fontPath.nameOf(),
                            fontPath,
                            extension,
                            source = FontSource.USER
                        )
                    )
                )
            } else {
                _errorMessage.postValue(SingleEvent(R.string.epub_settings_font_incorrect))
            }
        }
    }

    /**
     * valueOf needs the upper-cased extension to equal a constant name, so "otf" becomes OTF.
     */
    private fun File.fontFromFile(source: FontSource): EpubBookFont {
        val path = absolutePath
        return EpubBookFont(
            path.nameOf(),
            path,
            BookFontExtension.valueOf(extensionOf()!!.uppercase()),
            source = source
        )
    }
}
