/*
 * Defines what the custom-font settings screen reads and calls: system and user font families as
 * state, a stream of the chosen family that may carry null, one-shot error events, and three
 * actions.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font

import android.content.Context
import androidx.lifecycle.LiveData
import app.BookFontFamily
import com.valnotra.common.model.BookFontExtension
import com.valnotra.common.utils.SingleEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface CustomFontsViewModel {
    val systemFontFamilies: StateFlow<List<BookFontFamily>>

    val userFontFamilies: StateFlow<List<BookFontFamily>>

    val fontSelected: SharedFlow<BookFontFamily?>

    val errorMessage: LiveData<SingleEvent<Any?>>

    /**
     * Each action returns its Job, so a caller can wait for it or cancel it.
     */
    fun selectFont(fontName: String): Job

    fun deleteFontFamily(fontName: String): Job

    fun importFontFile(context: Context, fileName: String, fontName: String, fontExtension: BookFontExtension): Job
}
