/*
 * Supplies a single configuration, for the REGULAR slot only, whatever the font's style, unlike
 * the four slots of the app provider.
 */
package com.valnotra.reader.epub.core.font

import com.valnotra.common.model.BookFontStyle
import com.valnotra.reader.epub.core.EpubBookFont
import com.valnotra.reader.epub.core.EpubFontConfiguration

class EpubCustomBookFontConfigurationProvider(private val font: EpubBookFont) :
    EpubBookFontConfigurationProvider {

    override fun configurations(): List<EpubFontConfiguration> {
        return listOf(font.createConfiguration(BookFontStyle.REGULAR))
    }
}
