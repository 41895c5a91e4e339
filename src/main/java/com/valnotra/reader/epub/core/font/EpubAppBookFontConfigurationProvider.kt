/*
 * Builds the font configurations for one book font: always four, for the REGULAR, BOLD, ITALIC and
 * BOLD_ITALIC slots in that order. The font's own style decides the second style given to each
 * slot. That second style is the slot's style combined with the font's style, and it is left out
 * where the combination is the slot's style itself.
 */
package com.valnotra.reader.epub.core.font

import com.valnotra.common.model.BookFontStyle
import com.valnotra.reader.epub.core.EpubBookFont
import com.valnotra.reader.epub.core.EpubFontConfiguration

class EpubAppBookFontConfigurationProvider(private val font: EpubBookFont) :
    EpubBookFontConfigurationProvider {

    /**
     * For an ITALIC font, the BOLD slot gets BOLD_ITALIC (bold plus italic), while the ITALIC and
     * BOLD_ITALIC slots already include italic and take one argument. The else branch covers
     * REGULAR, a null style and any other value, and gives four single-argument slots.
     */
    override fun configurations(): List<EpubFontConfiguration> = when (font.style) {
        BookFontStyle.BOLD -> listOf(
            font.createConfiguration(
                BookFontStyle.REGULAR,
                BookFontStyle.BOLD
            ),
            font.createConfiguration(BookFontStyle.BOLD),
            font.createConfiguration(
                BookFontStyle.ITALIC,
                BookFontStyle.BOLD_ITALIC
            ),
            font.createConfiguration(BookFontStyle.BOLD_ITALIC)
        )
        BookFontStyle.ITALIC -> listOf(
            font.createConfiguration(
                BookFontStyle.REGULAR,
                BookFontStyle.ITALIC
            ),
            font.createConfiguration(
                BookFontStyle.BOLD,
                BookFontStyle.BOLD_ITALIC
            ),
            font.createConfiguration(BookFontStyle.ITALIC),
            font.createConfiguration(BookFontStyle.BOLD_ITALIC)
        )
        BookFontStyle.BOLD_ITALIC -> listOf(
            font.createConfiguration(
                BookFontStyle.REGULAR,
                BookFontStyle.BOLD_ITALIC
            ),
            font.createConfiguration(
                BookFontStyle.BOLD,
                BookFontStyle.BOLD_ITALIC
            ),
            font.createConfiguration(
                BookFontStyle.ITALIC,
                BookFontStyle.BOLD_ITALIC
            ),
            font.createConfiguration(BookFontStyle.BOLD_ITALIC)
        )
        else -> listOf(
            font.createConfiguration(BookFontStyle.REGULAR),
            font.createConfiguration(BookFontStyle.BOLD),
            font.createConfiguration(BookFontStyle.ITALIC),
            font.createConfiguration(BookFontStyle.BOLD_ITALIC)
        )
    }
}
