/*
 * Converts BookSourceLibrary to and from a JSON object holding a Long id and a String slug through
 * Gson streaming. Keys are written and recognised by numeric ids through the field-name writer and
 * reader. Null objects and top-level JSON null map to each other, and unknown keys are skipped.
 */
package internal;

import com.valnotra.reader.domain.model.book.BookSourceLibrary;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BookSourceLibraryTypeAdapter extends TypeAdapter implements AdapterFactory {
    private Gson gson;
    private FieldNameReader fieldReader;
    private FieldNameWriter fieldWriter;

    public BookSourceLibraryTypeAdapter(Gson gsonInstance, FieldNameReader reader, FieldNameWriter writer) {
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
        BookSourceLibrary bookLib = (BookSourceLibrary) obj;
        Gson boundGson = gson;
        FieldNameWriter boundWriter = fieldWriter;
        writer.beginObject();
        Long id = bookLib.id;
        boundWriter.writeName(writer, 15);
        Long idValue = bookLib.id;
        // The id is written through the adapter that FieldAdapters.adapterFor picks for this
        // value. The slug is written directly as a string, with null becoming JSON null.
        TypeAdapter<Long> longAdapter = FieldAdapters.adapterFor(boundGson, Long.class, idValue);
        longAdapter.write(writer, idValue);
        String slug = bookLib.slug;
        boundWriter.writeName(writer, 81);
        writer.value(bookLib.slug);
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token is consumed so the reader ends up past this value.
            reader.skipValue();
            return null;
        }
        BookSourceLibrary result = new BookSourceLibrary();
        Gson boundGson = gson;
        FieldNameReader boundReader = fieldReader;
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = boundReader.fieldIdOf(reader);
            boolean notNull = reader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 12:
                    if (notNull) {
                        // A non-null id is parsed by Gson's own Long adapter.
                        result.id = (Long) boundGson.getAdapter(Long.class).read(reader);
                    } else {
                        result.id = null;
                        reader.nextNull();
                    }
                    break;
                case 56:
                    if (notNull) {
                        JsonToken rawType = reader.peek();
                        // A boolean token is accepted as the slug and stored as text, so true
                        // becomes "true"; other tokens go through nextString, which also takes
                        // numbers as text.
                        String text = (rawType != JsonToken.BOOLEAN) ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        result.slug = text;
                    } else {
                        result.slug = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unknown ids skip the whole value, nested content included.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return result;
    }
}
