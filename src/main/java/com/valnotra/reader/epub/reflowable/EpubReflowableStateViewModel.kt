package com.valnotra.reader.epub.reflowable

import com.valnotra.common.model.BookFontStyle
import com.valnotra.common.model.BookParagraphSpacing
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.reader.epub.core.EpubLineHeight
import com.valnotra.reader.epub.core.EpubMargins
import com.valnotra.reader.epub.ui.EpubStateBaseViewModel

import shared.AppDispatchers
import shared.ContrastCheck
import shared.ReaderFontFamily
import shared.ReaderHyphenationMode
import shared.ReaderTextAlignment
import shared.ReaderThemeConfiguration
import shared.ReaderThemeType
import shared.SystemThemeType

/**
 * Reading-settings actions for reflowable EPUBs. Each action does nothing while readerState is
 * null, and writes only through changePropertyIfNeeded or changeCustomTheme.
 */
class EpubReflowableStateViewModel(
    private val dispatchers: AppDispatchers
) : EpubStateBaseViewModel(dispatchers) {

    fun increaseLineHeight() {
        readerState?.let {
            // Steps a copy rather than it.lineHeight itself, so the stepped value can be compared
            // with the one still held in the state.
            it.lineHeight.copy().apply {
                increase()
                changeLineHeightIfNeeded(this)
            }
        }
    }

    fun decreaseLineHeight() {
        readerState?.let {
            it.lineHeight.copy().apply {
                decrease()
                changeLineHeightIfNeeded(this)
            }
        }
    }

    fun changeFontFamily(fontFamily: ReaderFontFamily?) {
        readerState?.let {
            changePropertyIfNeeded(fontFamily, it.fontFamily) { state, value ->
                state.fontFamily = value
            }
        }
    }

    fun changeFontStyle(style: BookFontStyle?) {
        readerState?.let {
            // A null style is stored as REGULAR, whereas a null font family or paragraph spacing
            // is passed on as null.
            changePropertyIfNeeded(style ?: BookFontStyle.REGULAR, it.fontStylePreference) { state, value ->
                state.fontStylePreference = value
            }
        }
    }

    fun decreaseVerticalMargin() {
        readerState?.let {
            // As with line height, the margin is stepped on a copy and then compared with the
            // current margins.
            it.margins.copy().apply {
                decreaseVertical()
                changeMarginsIfNeeded(this)
            }
        }
    }

    fun increaseVerticalMargin() {
        readerState?.let {
            it.margins.copy().apply {
                increaseVertical()
                changeMarginsIfNeeded(this)
            }
        }
    }

    fun decreaseHorizontalMargin() {
        readerState?.let {
            it.margins.copy().apply {
                decreaseHorizontal()
                changeMarginsIfNeeded(this)
            }
        }
    }

    fun increaseHorizontalMargin() {
        readerState?.let {
            it.margins.copy().apply {
                increaseHorizontal()
                changeMarginsIfNeeded(this)
            }
        }
    }

    fun changeTextAlignment(textAlignment: ReaderTextAlignment) {
        readerState?.let { state ->
            changePropertyIfNeeded(textAlignment, state.textAlignment) { state, value ->
                state.textAlignment = value
            }
        }
    }

    fun changeHyphenationMode(hyphenationMode: ReaderHyphenationMode) {
        readerState?.let {
            changePropertyIfNeeded(hyphenationMode, it.hyphenationMode) { state, value ->
                state.hyphenationMode = value
            }
        }
    }

    fun changeParagraphSpacing(spacing: BookParagraphSpacing?) {
        readerState?.let {
            changePropertyIfNeeded(spacing, it.paragraphSpacing) { state, value ->
                state.paragraphSpacing = value
            }
        }
    }

    /**
     * Does nothing while the state has no theme configuration.
     */
    fun changeThemeTextColor(textColor: Int) {
        readerState?.let { state ->
            state.themeConfiguration?.let {
                // Only the text color comes from the argument. Colors missing from the current
                // theme become 0, and the contrast color is carried over unchanged.
                val backgroundColor = it.readerThemeColors?.backgroundColor?.toInt() ?: 0
                val linkColor = it.readerThemeColors?.linkColor?.toInt() ?: 0
                val contrastColor = it.readerThemeColors?.highContrastColor
                val themeColors = ReaderThemeColors(backgroundColor, textColor, linkColor, contrastColor)
                changeCustomTheme(themeColors)
            }
        }
    }

    fun changeThemeLinkColor(linkColor: Int) {
        readerState?.let { state ->
            state.themeConfiguration?.let {
                val backgroundColor = it.readerThemeColors?.backgroundColor?.toInt() ?: 0
                // The current text color is read from itemsColor.
                val textColor = it.readerThemeColors?.itemsColor?.toInt() ?: 0
                val contrastColor = it.readerThemeColors?.highContrastColor
                val themeColors = ReaderThemeColors(backgroundColor, textColor, linkColor, contrastColor)
                changeCustomTheme(themeColors)
            }
        }
    }

    fun changeThemeBackgroundColor(backgroundColor: Int) {
        readerState?.let { state ->
            state.themeConfiguration?.let {
                val textColor = it.readerThemeColors?.itemsColor?.toInt() ?: 0
                val linkColor = it.readerThemeColors?.linkColor?.toInt() ?: 0
                val contrastColor = it.readerThemeColors?.highContrastColor
                val themeColors = ReaderThemeColors(backgroundColor, textColor, linkColor, contrastColor)
                changeCustomTheme(themeColors)
            }
        }
    }

    private fun changeLineHeightIfNeeded(height: EpubLineHeight) {
        readerState?.let {
            changePropertyIfNeeded(height, it.lineHeight) { state, value ->
                state.lineHeight = value
            }
        }
    }

    private fun changeMarginsIfNeeded(margins: EpubMargins) {
        readerState?.let {
            changePropertyIfNeeded(margins, it.margins) { state, value ->
                state.margins = value
            }
        }
    }

    /**
     * Any color edit switches the theme type to CUSTOM and recomputes the system theme type from
     * the new background color.
     */
    private fun changeCustomTheme(readerThemeColors: ReaderThemeColors) {
        readerState?.let { state ->
            val data = _readerState
            // Falls back to a default configuration when the state has none yet
            val configuration = ReaderThemeConfiguration.orDefault(state.themeConfiguration)
            // isDarkColor can return null, and that case is treated as a light background.
            val isDark = ContrastCheck.isDarkColor(readerThemeColors.backgroundColor)
            configuration.systemThemeType = SystemThemeType.fromDarkColor(isDark ?: false)
            configuration.readerThemeType = ReaderThemeType.CUSTOM
            configuration.readerThemeColors = readerThemeColors
            state.themeConfiguration = configuration
            // The unsaved state is emitted before the updated state is pushed into _readerState.
            emitUnsavedReaderState()
            data.value = state
        }
    }
}
