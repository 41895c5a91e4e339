/*
 * Pairs a display option type with its string value, both nullable.
 */
package com.valnotra.reader.epub.core

data class EpubPlatformOptionItem(
    var optionName: EpubDisplayOptionType? = null,
    var optionValue: String? = null
)
