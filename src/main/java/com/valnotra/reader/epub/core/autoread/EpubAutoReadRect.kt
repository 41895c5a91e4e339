package com.valnotra.reader.epub.core.autoread

/**
 * The visible area of a page, in CSS pixels of the page, that auto-read looks for text or
 * media-overlay elements in (read by the page script as top, left, width and height).
 */
data class EpubAutoReadRect(
    var top: Double = 0.0,
    var left: Double = 0.0,
    var width: Double = 0.0,
    var height: Double = 0.0
)
