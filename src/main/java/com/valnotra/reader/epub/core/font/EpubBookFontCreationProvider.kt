/*
 * Contract for building an EpubBookFont by name; the factory treats a null result as a signal to
 * try the next provider.
 */
package com.valnotra.reader.epub.core.font

import android.content.Context

import com.valnotra.common.model.BookFontStyle
import com.valnotra.reader.epub.core.EpubBookFont

interface EpubBookFontCreationProvider {
    fun create(context: Context, name: String, style: BookFontStyle? = null): EpubBookFont?
}
