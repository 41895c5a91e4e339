/*
 * Converts BookPermissions to and from a JSON object of three nullable Boolean fields using Gson
 * streaming. write emits each key through the field-name writer by numeric id. read asks the
 * field-name reader for the id of each key and dispatches on it. A null object writes JSON null,
 * and a top-level JSON null reads back as null.
 */
package internal;

import com.valnotra.reader.domain.model.book.BookPermissions;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BookPermissionsTypeAdapter extends TypeAdapter implements AdapterFactory {
    private Gson gson;
    private FieldNameReader fieldReader;
    private FieldNameWriter fieldWriter;

    public BookPermissionsTypeAdapter(Gson gsonInstance, FieldNameReader reader, FieldNameWriter writer) {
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
        BookPermissions permissions = (BookPermissions) obj;
        FieldNameWriter boundWriter = fieldWriter;
        writer.beginObject();
        Boolean export = permissions.export;
        // Each key is emitted by id; a null Boolean goes through JsonWriter.value(Boolean), which
        // outputs JSON null.
        boundWriter.writeName(writer, 37);
        writer.value(permissions.export);
        Boolean existingSend = permissions.sendToKindle;
        boundWriter.writeName(writer, 21);
        writer.value(permissions.sendToKindle);
        Boolean existingUpdate = permissions.updateMetadata;
        boundWriter.writeName(writer, 39);
        writer.value(permissions.updateMetadata);
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed so the reader ends up past this value.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        BookPermissions result = new BookPermissions();
        Gson boundGson = gson;
        FieldNameReader boundReader = fieldReader;
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = boundReader.fieldIdOf(reader);
            // Checked before dispatch so a JSON null is consumed with nextNull and stored as null
            // instead of going through the Boolean adapter.
            boolean notNull = reader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 64:
                    if (notNull) {
                        result.export = (Boolean) boundGson.getAdapter(Boolean.class).read(reader);
                    } else {
                        result.export = null;
                        reader.nextNull();
                    }
                    break;
                case 90:
                    if (notNull) {
                        result.updateMetadata = (Boolean) boundGson.getAdapter(Boolean.class).read(reader);
                    } else {
                        result.updateMetadata = null;
                        reader.nextNull();
                    }
                    break;
                case 91:
                    if (notNull) {
                        result.sendToKindle = (Boolean) boundGson.getAdapter(Boolean.class).read(reader);
                    } else {
                        result.sendToKindle = null;
                        reader.nextNull();
                    }
                    break;
                // Unknown ids skip the whole value, including nested objects or arrays, so extra
                // keys do not break parsing.
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Keys absent from the JSON leave whatever the no-argument BookPermissions constructor
        // set.
        reader.endObject();
        return result;
    }
}
