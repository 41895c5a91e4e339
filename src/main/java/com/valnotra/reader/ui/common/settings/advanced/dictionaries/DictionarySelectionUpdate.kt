/*
 * Carries two nullable package ids, one for dictionary, one for translation.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries

data class DictionarySelectionUpdate(
    val dictionaryPackageId: String?,
    val translatePackageId: String?,
)
