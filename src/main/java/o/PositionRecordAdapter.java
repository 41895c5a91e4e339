/*
 * Gson TypeAdapter that converts a PositionRecord to and from a JSON object with three string
 * properties: identifier, position and count. Property names are written through BookFontExtension
 * and read through FieldNameReader, both keyed by numeric ids. write emits the three fields in a
 * fixed order. read accepts them in any order and skips names it does not match.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PositionRecordAdapter extends TypeAdapter implements GeneratedAdapter
{
    private Gson gson;
    private FieldNameReader fontStyle;
    private BookFontExtension fieldWriter;
    
    public PositionRecordAdapter(final Gson gson, final FieldNameReader fontStyle, final BookFontExtension fieldWriter) {
        this.gson = gson;
        this.fontStyle = fontStyle;
        this.fieldWriter = fieldWriter;
    }
    
    public final void write(final JsonWriter jsonWriter, final Object value) throws IOException {
        // A null record becomes a JSON null, the same token read turns back into null.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        final PositionRecord record = (PositionRecord)value;
        final BookFontExtension fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        // Property names are written by numeric id
        fieldWriter.writeFieldName(jsonWriter, 0);
        jsonWriter.value(record.identifier);
        fieldWriter.writeFieldName(jsonWriter, 45);
        jsonWriter.value(record.position);
        fieldWriter.writeFieldName(jsonWriter, 29);
        jsonWriter.value(record.count);
        jsonWriter.endObject();
    }
    
    /**
     * A JSON null yields null. Any property missing from the object keeps the value that new
     * PositionRecord() gave it.
     */
    public final Object read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        final PositionRecord record = new PositionRecord();
        final FieldNameReader fontStyle = this.fontStyle;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Maps the next property name to its numeric id
            final int defaultImpl = fontStyle.readFieldId(jsonReader);
            // Peeked before the id check, so an explicit JSON null sets the matched field to null
            // and consumes the token.
            final boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (defaultImpl != 61) {
                if (defaultImpl != 93) {
                    if (defaultImpl != 104) {
                        // A property matching none of the three ids is skipped along with its
                        // whole value, nested objects included.
                        jsonReader.skipValue();
                    }
                    else if (hasValue) {
                        // A boolean is stored as its string form, "true" or "false". Any other
                        // token goes through nextString, which Gson also accepts for numbers and
                        // rejects with an exception for objects or arrays.
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            record.position = jsonReader.nextString();
                        }
                        else {
                            record.position = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else {
                        record.position = null;
                        jsonReader.nextNull();
                    }
                }
                else if (hasValue) {
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        record.identifier = jsonReader.nextString();
                    }
                    else {
                        record.identifier = Boolean.toString(jsonReader.nextBoolean());
                    }
                }
                else {
                    record.identifier = null;
                    jsonReader.nextNull();
                }
            }
            else if (hasValue) {
                if (jsonReader.peek() != JsonToken.BOOLEAN) {
                    record.count = jsonReader.nextString();
                }
                else {
                    record.count = Boolean.toString(jsonReader.nextBoolean());
                }
            }
            else {
                record.count = null;
                jsonReader.nextNull();
            }
        }
        // Consumes the closing brace so the reader sits after this object for the caller.
        jsonReader.endObject();
        return record;
    }
}
