package com.valnotra.common.model

import com.google.gson.stream.JsonReader

/**
 * Reads one entry of a tap-zone margins JSON object: see [TapZoneMargins.readStyle].
 */
fun interface JsonEntryHandler {
    fun onEntry(reader: JsonReader)
}
