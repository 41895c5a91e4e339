/*
 * Holds nullable book metadata fields. isFixedLayout is true only when layoutType equals
 * "pre-paginated", so a null or any other value counts as not fixed.
 */
package com.valnotra.reader.epub.core

data class EpubMetadata(
    var title: String? = null,
    var creator: String? = null,
    var coverId: String? = null,
    var language: String? = null,
    var layoutType: String? = null,
    var spreadType: String? = null,
    var identifierKey: String? = null,
    var identifier: String? = null,
    var progressDirection: ProgressDirection? = null
) {
    fun isFixedLayout(): Boolean {
        return layoutType == "pre-paginated"
    }
}
