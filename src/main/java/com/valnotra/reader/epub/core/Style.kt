package com.valnotra.reader.epub.core

/**
 * Style
 *
 * Contains style of stylist tag.
 */
data class Style(var backgroundColor: String? = null)
