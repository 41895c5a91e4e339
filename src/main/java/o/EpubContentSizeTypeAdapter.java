/*
 * Converts EpubContentSize objects to and from JSON objects using Gson's streaming API, covering
 * the height, state and width properties. Both directions work through numeric field ids. read
 * asks the FieldIdReader for the id of each property name and switches on it. write hands an id to
 * the FieldNameWriter before each value. Nested values are handled by adapters obtained from the
 * injected Gson instance, which both methods copy into a local once per call.
 */
package o;

import com.valnotra.reader.epub.core.ContentSizeState;
import com.valnotra.reader.epub.core.EpubContentSize;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Keeps no state between calls. The Gson instance, id reader and name writer are fixed at
 * construction.
 */
public final class EpubContentSizeTypeAdapter extends TypeAdapter implements ModelAdapter {
    private FieldNameWriter fieldNameWriter;
    private FieldIdReader fieldIdReader;
    private Gson gson;

    public EpubContentSizeTypeAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the whole object is consumed and yields null, not an empty
        // EpubContentSize.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        EpubContentSize epubContentSize = new EpubContentSize();
        Gson gson = this.gson;
        FieldIdReader fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Property names are resolved to numeric ids instead of being compared as strings
            int fieldId = fieldIdReader.read(jsonReader);
            // Captured before dispatch so that a known field holding JSON null leaves the switch
            // through break, and the nextNull after the switch consumes it. Without that step the
            // reader would stay on the null token and the next hasNext call would fail.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                // height and width are stored through doubleValue, so a JSON null for them changes
                // nothing and they keep whatever value a new EpubContentSize starts with.
                case 18:
                    if (hasValue) {
                        epubContentSize.height = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                        continue;
                    }
                    break;
                case 28:
                    if (hasValue) {
                        epubContentSize.state = (ContentSizeState) gson.getAdapter(ContentSizeState.class).read(jsonReader);
                        continue;
                    }
                    // Unlike the two numbers, a null state is stored explicitly as null.
                    epubContentSize.state = null;
                    break;
                case 35:
                    if (hasValue) {
                        epubContentSize.width = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                        continue;
                    }
                    break;
                // An unknown id skips the whole value, nested objects included, so extra
                // properties do not stop the read.
                default:
                    jsonReader.skipValue();
                    continue;
            }
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return epubContentSize;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null model is written as a JSON null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        EpubContentSize epubContentSize = (EpubContentSize) obj;
        Gson gson = this.gson;
        FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // The three properties are always emitted in the order height, state, width, each named by
        // passing an id to the FieldNameWriter.
        fieldNameWriter.write(jsonWriter, 57);
        Double d = epubContentSize.height;
        // Double.TYPE requests Gson's adapter for the primitive double. The height is boxed into d
        // so it can be handed to that adapter.
        TypeAdapterResolver.resolve(gson, Double.TYPE, d).write(jsonWriter, d);
        fieldNameWriter.write(jsonWriter, 95);
        ContentSizeState contentSizeState = epubContentSize.state;
        TypeAdapterResolver.resolve(gson, ContentSizeState.class, contentSizeState).write(jsonWriter, contentSizeState);
        fieldNameWriter.write(jsonWriter, 78);
        Double d2 = epubContentSize.width;
        TypeAdapterResolver.resolve(gson, Double.TYPE, d2).write(jsonWriter, d2);
        jsonWriter.endObject();
    }
}
