/*
 * Chooses how a book's pages are spread. A per-item manifest property overrides the book's own
 * spread type, and display options pick a spread by platform, checking the device-specific entry
 * first and the wildcard entry after it.
 */
package com.valnotra.reader.epub.core.utils

import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubBookSpreadType

/**
 * On iPad the "ipad" entry is checked, otherwise "iphone". An entry that is present decides alone:
 * enabled gives LANDSCAPE or PORTRAIT, and disabled gives NONE. Only when it is absent does "*"
 * give BOTH.
 */
internal fun spreadFromDisplayOption(
    book: EpubBook,
    isIpad: Boolean
): EpubBookSpreadType {
    if (isIpad) {
        val isSpread = book.displayOptionsItems
            .firstOrNull { it.platform == "ipad" }
        if (isSpread != null) {
            return if (isSpread.enabledOption()) EpubBookSpreadType.LANDSCAPE else EpubBookSpreadType.NONE
        }
    } else {
        val isSpread = book.displayOptionsItems
            .firstOrNull { it.platform == "iphone" }
        if (isSpread != null) {
            return if (isSpread.enabledOption()) EpubBookSpreadType.PORTRAIT else EpubBookSpreadType.NONE
        }
    }
    // Fall back to the option that applies to every platform
    val isSpread = book.displayOptionsItems
        .firstOrNull { it.platform == "*" }
    if (isSpread != null) {
        return if (isSpread.enabledOption()) EpubBookSpreadType.BOTH else EpubBookSpreadType.NONE
    }
    return EpubBookSpreadType.NONE
}

/**
 * elementAt throws for an index outside the filtered manifest items.
 */
internal fun EpubBook.spreadType(chapterIndex: Int = 0): EpubBookSpreadType {
    val properties = filteredManifestItems().elementAt(chapterIndex).properties
    val itemSpread = EpubBookSpreadType.Companion.parseFromProperties(properties)
    return itemSpread ?: spreadType
}

/**
 * Splits on single spaces, so doubled spaces leave empty strings.
 */
internal fun parseSpreadProperties(properties: String?): List<String>? {
    if (properties.isNullOrBlank()) {
        return null
    }
    return properties.split(" ")
}
