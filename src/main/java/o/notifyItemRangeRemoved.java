/*
 * Gson adapter for TapZoneMargins and its four float margins. write opens an object and, for each
 * margin, calls the token writer's onTransact and then writes the value through a float adapter
 * from setAvailableForUser. read walks the object, and the token reader maps each field to an id
 * that picks the margin to fill. The ids read (43, 46, 74, 108) are not the numbers written (61,
 * 62, 72, 89), so each side depends on its own collaborator. Unknown fields are skipped, and null
 * values leave a margin unset.
 */
package o;

import com.valnotra.common.model.TapZoneMargins;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class notifyItemRangeRemoved extends TypeAdapter implements getAvailableOnDevice {
    private Gson gson;
    private FieldNameReader tokenReader;
    private BookFontExtension tokenWriter;

    public notifyItemRangeRemoved(Gson gson, FieldNameReader tokenReader, BookFontExtension tokenWriter) {
        this.gson = gson;
        this.tokenReader = tokenReader;
        this.tokenWriter = tokenWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // The cast throws ClassCastException if the value is not a TapZoneMargins.
        TapZoneMargins tapZoneMargins = (TapZoneMargins) obj;
        Gson gson = this.gson;
        BookFontExtension tokenWriter = this.tokenWriter;
        jsonWriter.beginObject();
        // onTransact is called before each value, in the order bottom, left, right, top.
        // Reordering these pairs changes the output order.
        tokenWriter.onTransact(jsonWriter, 61);
        // Looks up an adapter for the float type and the current value, then writes the boxed
        // margin.
        setAvailableForUser.getDefaultImpl(gson, Float.TYPE, tapZoneMargins.bottom).write(jsonWriter, tapZoneMargins.bottom);
        tokenWriter.onTransact(jsonWriter, 62);
        setAvailableForUser.getDefaultImpl(gson, Float.TYPE, tapZoneMargins.left).write(jsonWriter, tapZoneMargins.left);
        tokenWriter.onTransact(jsonWriter, 72);
        setAvailableForUser.getDefaultImpl(gson, Float.TYPE, tapZoneMargins.right).write(jsonWriter, tapZoneMargins.right);
        tokenWriter.onTransact(jsonWriter, 89);
        setAvailableForUser.getDefaultImpl(gson, Float.TYPE, tapZoneMargins.top).write(jsonWriter, tapZoneMargins.top);
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Starts from a freshly constructed instance, so margins missing from the JSON keep
        // whatever that constructor sets.
        TapZoneMargins tapZoneMargins = new TapZoneMargins();
        Gson gson = this.gson;
        FieldNameReader tokenReader = this.tokenReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Maps the next field name to an int id: 43 fills left, 46 bottom, 74 right and 108
            // top.
            int fieldIndex = tokenReader.readFieldId(jsonReader);
            // Checked before the value is read so that a JSON null is consumed with nextNull.
            // Unboxing a null Float would throw NullPointerException.
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            if (fieldIndex == 43) {
                if (notNull) {
                    tapZoneMargins.left = ((Float) gson.getAdapter(Float.class).read(jsonReader)).floatValue();
                } else {
                    jsonReader.nextNull();
                }
            } else if (fieldIndex == 46) {
                if (notNull) {
                    tapZoneMargins.bottom = ((Float) gson.getAdapter(Float.class).read(jsonReader)).floatValue();
                } else {
                    jsonReader.nextNull();
                }
            } else if (fieldIndex == 74) {
                if (notNull) {
                    tapZoneMargins.right = ((Float) gson.getAdapter(Float.class).read(jsonReader)).floatValue();
                } else {
                    jsonReader.nextNull();
                }
            } else if (fieldIndex != 108) {
                jsonReader.skipValue();
            } else {
                if (notNull) {
                    tapZoneMargins.top = ((Float) gson.getAdapter(Float.class).read(jsonReader)).floatValue();
                } else {
                    jsonReader.nextNull();
                }
            }
        }
        // Reached only once hasNext is false, after every value has been consumed by a read,
        // nextNull or skipValue.
        jsonReader.endObject();
        return tapZoneMargins;
    }
}
