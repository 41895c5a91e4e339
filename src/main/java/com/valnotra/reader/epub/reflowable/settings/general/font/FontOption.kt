/*
 * Closed set of font choices: default, custom fonts, or one built-in family.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font

import app.BookFontFamily

sealed class FontOption {
    object Default : FontOption()
    object CustomFonts : FontOption()
    data class BuiltIn(val fontFamily: BookFontFamily) : FontOption()
}
