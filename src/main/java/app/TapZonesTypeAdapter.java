/*
 * Gson adapter that converts TapZones to and from a JSON object holding an actions map and
 * margins. Writing emits field names through fieldWriter by numeric id and delegates each value to
 * an adapter from GsonAdapters. Reading maps each name through fieldReader to an index and
 * dispatches on it. A top-level JSON null maps to and from a null TapZones.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;

public final class TapZonesTypeAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private FieldNameReader fieldReader;
    private BookFontExtension fieldWriter;

    public TapZonesTypeAdapter(Gson gson, FieldNameReader fieldReader, BookFontExtension BookFontExtension) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = BookFontExtension;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        com.valnotra.common.model.TapZones TapZones = (com.valnotra.common.model.TapZones) value;
        Gson gson = this.gson;
        BookFontExtension fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();

        if((Object) TapZones != TapZones.actions){
            fieldWriter.writeFieldName(jsonWriter, 87);
            TapZoneActionsToken token = new TapZoneActionsToken();
            HashMap<TapZone, TapZoneAction> map = TapZones.actions;
            GsonAdapters.adapterFor(gson, token, map).write(jsonWriter, map);
        }

        // Margins are written unconditionally, with whatever value the field holds, through an
        // adapter looked up for the margins class.
        com.valnotra.common.model.TapZoneMargins TapZoneMargins = TapZones.margins;
        fieldWriter.writeFieldName(jsonWriter, 70);
        Class<com.valnotra.common.model.TapZoneMargins> marginsClass = com.valnotra.common.model.TapZoneMargins.class;
        com.valnotra.common.model.TapZoneMargins TapZoneMargins2 = TapZones.margins;
        GsonAdapters.adapterFor(gson, marginsClass, TapZoneMargins2).write(jsonWriter, TapZoneMargins2);

        jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Fields absent from the JSON keep the values that the TapZones no-argument constructor
        // gives them.
        com.valnotra.common.model.TapZones TapZones = new com.valnotra.common.model.TapZones();
        Gson gson = this.gson;
        FieldNameReader fieldReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldReader.readFieldIndex(jsonReader);
            // Nullness is peeked before dispatch so that a JSON null can be consumed with nextNull
            // and stored as null instead of reaching a value adapter.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            if (fieldIndex != 0) {
                // Index 0 is actions and 23 is margins; any other index has its value skipped so
                // that the reader moves past it.
                if (fieldIndex != 23) {
                    jsonReader.skipValue();
                } else if (z) {
                    TapZones.margins = (com.valnotra.common.model.TapZoneMargins) gson.getAdapter(com.valnotra.common.model.TapZoneMargins.class).read(jsonReader);
                } else {
                    TapZones.margins = null;
                    jsonReader.nextNull();
                }
            } else if (z) {
                // The actions map is read with the adapter for the TapZoneActionsToken type, the
                // same token the writer uses.
                TapZones.actions = (HashMap) gson.getAdapter(new TapZoneActionsToken()).read(jsonReader);
            } else {
                TapZones.actions = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return TapZones;
    }
}
