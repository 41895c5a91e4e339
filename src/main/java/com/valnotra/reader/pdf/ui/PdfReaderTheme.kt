package com.valnotra.reader.pdf.ui

import android.content.Context
import app.ColorHelpers
import com.valnotra.common.model.ReaderTheme
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.common.model.theme.SystemThemeType
import o.ThemeConfiguration

/**
 * The PDF reader's theme: the reader theme with its colours and the system theme that goes with
 * it (white, sepia and light gray are light; gray and black dark; a custom theme follows its
 * background).
 */
class PdfReaderTheme(val themeConfiguration: ThemeConfiguration) {

    companion object {
        fun from(context: Context, readerTheme: ReaderTheme, colors: ReaderThemeColors): PdfReaderTheme {
            val systemTheme = when (readerTheme) {
                ReaderTheme.GRAY, ReaderTheme.BLACK -> SystemThemeType.DARK
                ReaderTheme.CUSTOM -> if (ColorHelpers.isLight(colors.backgroundColor)) SystemThemeType.LIGHT else SystemThemeType.DARK
                else -> SystemThemeType.LIGHT
            }
            return PdfReaderTheme(ThemeConfiguration(systemTheme, readerTheme, colors))
        }
    }
}
