/*
 * Holds a reader theme choice: system theme, reader theme and optional colors, defaulting to light
 * and white.
 */
package com.valnotra.reader.epub.core

import com.valnotra.common.model.ReaderTheme
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.common.model.theme.SystemThemeType

data class EpubTheme(
    var systemTheme: SystemThemeType = SystemThemeType.LIGHT,
    var readerTheme: ReaderTheme = ReaderTheme.WHITE,
    var themeColors: ReaderThemeColors? = null,
) {
    // Theme colors are left out of equality and hashing on purpose.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null javaClass, so it returns false.
        if (javaClass != other?.javaClass) return false

        other as EpubTheme

        if (systemTheme != other.systemTheme) return false
        if (readerTheme != other.readerTheme) return false

        return true
    }

    /**
     * Mirrors equals: two LIGHT/WHITE themes with different colors are equal and hash alike.
     */
    override fun hashCode(): Int {
        var result = systemTheme.hashCode()
        result = 31 * result + readerTheme.hashCode()
        return result
    }
}
