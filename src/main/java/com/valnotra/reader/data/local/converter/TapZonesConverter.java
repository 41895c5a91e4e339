/*
 * Serialises TapZones to JSON text and parses it back through one Gson instance. That instance is
 * built in the constructor and shared by both methods and by getGson() callers.
 */
package com.valnotra.reader.data.local.converter;

import com.valnotra.common.model.TapZones;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class TapZonesConverter {
    private final Gson gson;

    public TapZonesConverter() {
        // This option writes maps whose keys serialise to JSON objects or arrays as arrays of
        // key-value pairs, instead of using each key's toString(), so such keys survive the round
        // trip.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        Intrinsics.checkNotNullExpressionValue(gson, "");
        this.gson = gson;
    }

    public final Gson getGson() {
        return this.gson;
    }

    public final TapZones toTapZones(String str) {
        return (TapZones) this.gson.fromJson(str, TapZones.class);
    }

    public final String fromTapZones(TapZones tapZones) {
        return this.gson.toJson(tapZones);
    }
}
