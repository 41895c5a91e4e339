/*
 * Links a manifest item to its fixed-layout spread and an index.
 */
package com.valnotra.reader.epub.core.fixed

import com.valnotra.reader.epub.core.EpubManifestItem

data class EpubFixedChapterProperties(
        val manifestItem: EpubManifestItem,
        val spread: EpubFixedSpread,
        val index: Int
)
