package com.valnotra.reader.pdf.ui

import android.content.Context
import app.ColorHelpers
import com.valnotra.common.model.ReaderTheme
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.common.model.theme.SystemThemeType
import o.ThemeConfiguration
import com.valnotra.reader.ui.common.utils.ReaderTheme as NamedReaderTheme

/**
 * The PDF reader's theme: a named theme's own palette, or the given colours with the system
 * theme that goes with them (a custom theme follows its background).
 */
class PdfReaderTheme(val themeConfiguration: ThemeConfiguration) {

    companion object {
        fun from(context: Context, readerTheme: ReaderTheme, colors: ReaderThemeColors): PdfReaderTheme {
            // a named theme takes its own palette from the shared lookup, as the EPUB reader's theme does
            NamedReaderTheme.Companion(null).from(context, readerTheme, colors)
                ?.let { return PdfReaderTheme(it.themeConfiguration) }
            val systemTheme = when (readerTheme) {
                ReaderTheme.GRAY, ReaderTheme.BLACK -> SystemThemeType.DARK
                ReaderTheme.CUSTOM -> if (ColorHelpers.isLight(colors.backgroundColor)) SystemThemeType.LIGHT else SystemThemeType.DARK
                else -> SystemThemeType.LIGHT
            }
            return PdfReaderTheme(ThemeConfiguration(systemTheme, readerTheme, colors))
        }
    }
}
