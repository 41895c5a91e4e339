/*
 * Gson adapter for unregisterAdapterDataObserver.asInterface settings objects. read hands the
 * reader and the shared token reader to that type's static asInterface parser. write checks the
 * type and then emits an object with no members.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class notifyItemRangeInserted extends TypeAdapter implements getAvailableOnDevice {
    private Gson asBinder;
    private FieldNameReader tokenReader;
    private BookFontExtension tokenWriter;

    public notifyItemRangeInserted(Gson gson, FieldNameReader tokenReader, BookFontExtension tokenWriter) {
        this.asBinder = gson;
        this.tokenReader = tokenReader;
        this.tokenWriter = tokenWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // The cast throws ClassCastException for any other type, even though none of its fields is
        // written.
        unregisterAdapterDataObserver.asInterface settings = (unregisterAdapterDataObserver.asInterface) obj;
        jsonWriter.beginObject();
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and mapped to a null result, so the reader is left after the
        // value and the parser only sees real input.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        unregisterAdapterDataObserver.asInterface settings = unregisterAdapterDataObserver.asInterface.asInterface(jsonReader, this.tokenReader);
        return settings;
    }
}
