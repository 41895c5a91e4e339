/*
 * Creates an EpubBookFont from an optional name and style.
 */
package com.valnotra.reader.epub.core.font

import android.content.Context

import com.valnotra.common.model.BookFontStyle
import com.valnotra.reader.epub.core.EpubBookFont

class EpubBookFontCreationFactory {
    companion object {
        /**
         * Without a name, a default font takes the given style. With a name, the app provider is
         * tried first and then the custom provider; if both return null, the result is a default
         * font without the style.
         */
        fun create(context: Context, name: String? = null, style: BookFontStyle? = null): EpubBookFont =
            if (name == null) EpubBookFont().also { it.style = style }
            else EpubAppBookFontCreationProvider().create(context, name, style) ?:
            EpubCustomBookFontCreationProvider().create(context, name, style) ?:
            EpubBookFont()
    }
}
