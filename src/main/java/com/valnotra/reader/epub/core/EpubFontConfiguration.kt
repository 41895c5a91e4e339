/*
 * Describes a font by optional weight and style, plus a mutable path.
 */
package com.valnotra.reader.epub.core

data class EpubFontConfiguration(
    val weight: String? = null,
    val style: String? = null,
    var path: String? = null
)
