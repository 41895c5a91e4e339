/*
 * Gson adapter converting StreamHeader to and from a JSON object. read asks fieldIdReader for a
 * numeric id per field name. It fills e1, getDefaultImpl or onTransact by that id, skips unknown
 * fields and consumes JSON nulls. write emits names through fieldIdWriter by id, and emits values
 * through Gson adapters or directly. Fields missing from the JSON keep what a new StreamHeader
 * starts with.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class StreamHeaderTypeAdapter extends TypeAdapter implements getAvailableOnDevice {
    private Gson gson;
    private BookFontExtension fieldIdWriter;
    private FieldNameReader fieldIdReader;

    public StreamHeaderTypeAdapter(Gson gson, FieldNameReader bookFontStyle, BookFontExtension bookFontExtension) {
        this.gson = gson;
        this.fieldIdReader = bookFontStyle;
        this.fieldIdWriter = bookFontExtension;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        StreamHeader header = (StreamHeader) obj;
        Gson gson = this.gson;
        BookFontExtension bookFontExtension = this.fieldIdWriter;
        jsonWriter.beginObject();
        bookFontExtension.onTransact(jsonWriter, 67);
        Class<Double> valueType = double.class;
        Double value = header.getDefaultImpl;
        // The double is boxed and written through an adapter obtained from
        // setAvailableForUser.getDefaultImpl for the double type.
        setAvailableForUser.getDefaultImpl(gson, valueType, value).write(jsonWriter, value);
        bookFontExtension.onTransact(jsonWriter, 32);
        // Written directly as a number, without an adapter lookup.
        jsonWriter.value(Integer.valueOf(header.onTransact));
        if (header != header.e1) {
            bookFontExtension.onTransact(jsonWriter, 33);
            HeaderEntryListType listType = new HeaderEntryListType();
            List<HeaderEntry> entries = header.e1;
            setAvailableForUser.getDefaultImpl(gson, listType, entries).write(jsonWriter, entries);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null yields null and consumes the token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        StreamHeader header = new StreamHeader();
        Gson gson = this.gson;
        FieldNameReader bookFontStyle = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = bookFontStyle.readFieldId(jsonReader);
            // Null is checked before dispatch so each known field can choose between parsing its
            // value and the shared nextNull below.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (fieldId == 30) {
                if (hasValue) {
                    // continue skips the trailing nextNull because the list adapter consumed the
                    // value.
                    header.e1 = (List) gson.getAdapter(new HeaderEntryListType()).read(jsonReader);
                    continue;
                }
                // A null list is stored as null, whereas the other two known fields keep their
                // current values on null.
                header.e1 = null;
            } else if (fieldId == 45) {
                if (hasValue) {
                    header.getDefaultImpl = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                    continue;
                }
            } else if (fieldId == 51) {
                if (hasValue) {
                    try {
                        // nextInt rejects non-integer numbers such as 1.5; the
                        // NumberFormatException is rewrapped as JsonSyntaxException to match
                        // Gson's parse errors.
                        header.onTransact = jsonReader.nextInt();
                        continue;
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
            } else {
                // Unknown ids skip the whole value, objects and arrays included.
                jsonReader.skipValue();
                continue;
            }
            // A JSON null for a known field is consumed here
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return header;
    }
}
