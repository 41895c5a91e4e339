/*
 * Mutable holder pairing a ReaderType with optional local and settings ids.
 */
package com.valnotra.reader.domain.model.reader


data class Reader(
    var localId: Long? = null,
    var type: ReaderType,
    var readerSettingsId: Long? = null
)
