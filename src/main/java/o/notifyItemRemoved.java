/*
 * Gson adapter for TapZones.Zone. read hands the reader and the token reader to Zone's static
 * onTransact to build the zone. write checks the type and then emits an object with no members.
 */
package o;

import com.valnotra.common.model.TapZones;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class notifyItemRemoved extends TypeAdapter implements getAvailableOnDevice {
    private Gson asBinder;
    private FieldNameReader tokenReader;
    private BookFontExtension numberWriter;

    public notifyItemRemoved(Gson gson, FieldNameReader tokenReader, BookFontExtension numberWriter) {
        this.asBinder = gson;
        this.tokenReader = tokenReader;
        this.numberWriter = numberWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // Cast only; no zone field is written, and a value of any other type fails here with
        // ClassCastException.
        TapZones.Zone zone = (TapZones.Zone) obj;
        jsonWriter.beginObject();
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed here, so Zone.onTransact only sees non-null input.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        TapZones.Zone zone = TapZones.Zone.onTransact(jsonReader, this.tokenReader);
        return zone;
    }
}
