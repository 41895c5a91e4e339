/*
 * Groups a chapter index, a manifest item and its EpubSmilItem entries.
 */
package com.valnotra.reader.epub.core

data class EpubManifestWithSmills(
    var chapterIndex: Int,
    var manifest: EpubManifestItem,
    var smills: ArrayList<EpubSmilItem>
)
