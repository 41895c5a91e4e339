/*
 * Gson adapter for EpubJsHighlight.Companion. Writing always emits an empty object, while reading
 * builds a new Companion and lets it consume the object's fields with the shared field-name
 * reader.
 */
package internal;

import com.valnotra.reader.epub.core.EpubJsHighlight;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class EpubJsHighlightCompanionTypeAdapter extends TypeAdapter implements AdapterFactory {
    private Gson gson;
    private FieldNameReader fieldReader;
    private FieldNameWriter fieldWriter;

    public EpubJsHighlightCompanionTypeAdapter(Gson gsonInstance, FieldNameReader reader, FieldNameWriter writer) {
        this.gson = gsonInstance;
        fieldReader = reader;
        fieldWriter = writer;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        EpubJsHighlight.Companion instance = (EpubJsHighlight.Companion) obj;
        writer.beginObject();
        // No fields are written, so a non-null value always produces {}.
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        EpubJsHighlight.Companion companion = new EpubJsHighlight.Companion();
        // The object body, including its braces, is left to Companion.readFields, which is given
        // fieldReader to resolve key ids.
        companion.readFields(reader, fieldReader);
        return companion;
    }
}
