/*
 * Holds the mutable width and height of rendered content, with a state defaulting to REAL.
 */
package com.valnotra.reader.epub.core

data class EpubContentSize(
    var width: Double = 0.0,
    var height: Double = 0.0,
    var state: ContentSizeState = ContentSizeState.REAL
) {
    override fun toString() = "[width=$width, height=$height, state=$state]"
}
