package com.valnotra.common.model

import com.google.gson.stream.JsonReader

/**
 * Reads one field of a tap-zones JSON object: see [TapZones.readJson].
 */
fun interface ZoneJsonHandler {
    fun readField(reader: JsonReader)
}
