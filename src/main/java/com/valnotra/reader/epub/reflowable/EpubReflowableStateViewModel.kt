/*
 * Turns reader-settings actions (line height, margins, font, alignment, hyphenation, paragraph
 * spacing and theme colors) into updates of the current reader state held by the base view model.
 * Every public action does nothing when currentReaderState() returns null. Stepped settings copy
 * the current line height or margins and step the copy. A private helper then hands the copy,
 * together with the state's current value, to changePropertyIfNeeded. Color setters rebuild a
 * whole ReaderThemeColors from the current theme configuration with one color replaced, and
 * changeCustomTheme stores it on a copied ThemeConfiguration marked as custom.
 */
package com.valnotra.reader.epub.reflowable

import com.valnotra.common.model.BookFontStyle
import com.valnotra.common.model.BookParagraphSpacing
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.reader.epub.core.EpubLineHeight
import com.valnotra.reader.epub.core.EpubMargins
import com.valnotra.reader.epub.ui.EpubStateBaseViewModel

import androidx.core.graphics.ColorUtils
import app.AppDispatchers
import app.BookFontFamily
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.ReaderTheme
import com.valnotra.common.model.theme.SystemThemeType
import o.ThemeConfiguration

class EpubReflowableStateViewModel(
    private val dispatchers: AppDispatchers
) : EpubStateBaseViewModel(dispatchers) {

    fun increaseLineHeight() {
        currentReaderState()?.let {
            // Steps a copy rather than it.lineHeight itself, so the state still holds the old
            // value when both are passed to changePropertyIfNeeded.
            it.lineHeight.copy().apply {
                increase()
                changeLineHeightIfNeeded(this)
            }
        }
    }

    fun decreaseLineHeight() {
        currentReaderState()?.let {
            it.lineHeight.copy().apply {
                decrease()
                changeLineHeightIfNeeded(this)
            }
        }
    }

    /**
     * A null family is passed through as is, unlike changeFontStyle, which maps null to a default.
     */
    fun changeFontFamily(fontFamily: BookFontFamily?) {
        currentReaderState()?.let {
            changePropertyIfNeeded(fontFamily, it.fontFamily) { state, value ->
                state.fontFamily = value
            }
        }
    }

    fun changeFontStyle(style: BookFontStyle?) {
        currentReaderState()?.let {
            // A null style becomes BookFontStyle.REGULAR, so the stored preference here is never
            // set to null.
            changePropertyIfNeeded(style ?: BookFontStyle.REGULAR, it.fontStylePreference) { state, value ->
                state.fontStylePreference = value
            }
        }
    }

    fun decreaseVerticalMargin() {
        currentReaderState()?.let {
            // Same copy-then-step pattern as line height, so it.margins keeps its old value for
            // the comparison in changePropertyIfNeeded.
            it.margins.copy().apply {
                decreaseVertical()
                changeMarginsIfNeeded(this)
            }
        }
    }

    fun increaseVerticalMargin() {
        currentReaderState()?.let {
            it.margins.copy().apply {
                increaseVertical()
                changeMarginsIfNeeded(this)
            }
        }
    }

    fun decreaseHorizontalMargin() {
        currentReaderState()?.let {
            it.margins.copy().apply {
                decreaseHorizontal()
                changeMarginsIfNeeded(this)
            }
        }
    }

    fun increaseHorizontalMargin() {
        currentReaderState()?.let {
            it.margins.copy().apply {
                increaseHorizontal()
                changeMarginsIfNeeded(this)
            }
        }
    }

    fun changeTextAlignment(textAlignment: BookTextAlignment) {
        currentReaderState()?.let { state ->
            changePropertyIfNeeded(textAlignment, state.textAlignment) { state, value ->
                state.textAlignment = value
            }
        }
    }

    fun changeHyphenationMode(hyphenationMode: BookHyphenationMode) {
        currentReaderState()?.let {
            changePropertyIfNeeded(hyphenationMode, it.hyphenationMode) { state, value ->
                state.hyphenationMode = value
            }
        }
    }

    /**
     * A null spacing is forwarded unchanged to changePropertyIfNeeded.
     */
    fun changeParagraphSpacing(spacing: BookParagraphSpacing?) {
        currentReaderState()?.let {
            changePropertyIfNeeded(spacing, it.paragraphSpacing) { state, value ->
                state.paragraphSpacing = value
            }
        }
    }

    fun changeThemeTextColor(textColor: Int) {
        currentReaderState()?.let { state ->
            state.themeConfiguration?.let {
                // Colors missing from the configuration become 0, while the contrast color stays
                // nullable; with no readerThemeColors at all, a new text color is paired with
                // background 0 and link 0.
                val backgroundColor = it.readerThemeColors?.backgroundColor?.toInt() ?: 0
                val linkColor = it.readerThemeColors?.linkColor?.toInt() ?: 0
                val contrastColor = it.readerThemeColors?.highContrastColor
                val themeColors = ReaderThemeColors(backgroundColor, textColor, linkColor, contrastColor)
                changeCustomTheme(themeColors)
            }
        }
    }

    fun changeThemeLinkColor(linkColor: Int) {
        currentReaderState()?.let { state ->
            state.themeConfiguration?.let {
                val backgroundColor = it.readerThemeColors?.backgroundColor?.toInt() ?: 0
                // The current text color is read from itemsColor and passed in the text-color
                // position of the new ReaderThemeColors.
                val textColor = it.readerThemeColors?.itemsColor?.toInt() ?: 0
                val contrastColor = it.readerThemeColors?.highContrastColor
                val themeColors = ReaderThemeColors(backgroundColor, textColor, linkColor, contrastColor)
                changeCustomTheme(themeColors)
            }
        }
    }

    fun changeThemeBackgroundColor(backgroundColor: Int) {
        currentReaderState()?.let { state ->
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
        currentReaderState()?.let {
            changePropertyIfNeeded(height, it.lineHeight) { state, value ->
                state.lineHeight = value
            }
        }
    }

    private fun changeMarginsIfNeeded(margins: EpubMargins) {
        currentReaderState()?.let {
            changePropertyIfNeeded(margins, it.margins) { state, value ->
                state.margins = value
            }
        }
    }

    /**
     * Only the three color setters call this, and each does so only when the current state has a
     * theme configuration.
     */
    private fun changeCustomTheme(readerThemeColors: ReaderThemeColors) {
        currentReaderState()?.let { state ->
            val data = _readerState
            // A copy, so a snapshot that shares the old configuration still tells the change
            val configuration = ThemeConfiguration.copy(state.themeConfiguration)
            // Below half luminance counts as dark: black (0.0) and mid-gray 0x808080 (about 0.22)
            // give DARK, while white (1.0) gives LIGHT.
            val isDark = ColorUtils.calculateLuminance(readerThemeColors.backgroundColor) < 0.5
            configuration.systemThemeType = if (isDark) SystemThemeType.DARK else SystemThemeType.LIGHT
            // Any color edit switches the reader to the CUSTOM theme, whichever preset was
            // selected before.
            configuration.readerThemeType = ReaderTheme.CUSTOM
            configuration.readerThemeColors = readerThemeColors
            state.themeConfiguration = configuration
            // emitUnsavedReaderState runs first, and then the same already changed state object is
            // assigned back to _readerState's value.
            emitUnsavedReaderState()
            data.value = state
        }
    }
}
