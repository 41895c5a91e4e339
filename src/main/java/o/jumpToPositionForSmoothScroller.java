/*
 * Gson TypeAdapter that writes and reads an onEnterLayoutOrScroll as a JSON object with two int
 * fields and two double fields. Property names are not literal strings. write emits each name
 * through nameWriter with a numeric id, and read maps each incoming name to an id through
 * nameReader and switches on it. A JSON null becomes a null object in both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class jumpToPositionForSmoothScroller extends TypeAdapter implements getAvailableOnDevice {
    /**
     * Provides the Double adapters used when writing and reading.
     */
    private Gson gson;
    private FieldNameReader nameReader;
    private BookFontExtension nameWriter;

    public jumpToPositionForSmoothScroller(Gson gson, FieldNameReader bookFontStyle, BookFontExtension bookFontExtension) {
        this.gson = gson;
        this.nameReader = bookFontStyle;
        this.nameWriter = bookFontExtension;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        onEnterLayoutOrScroll scroll = (onEnterLayoutOrScroll) value;
        Gson gson = this.gson;
        BookFontExtension bookFontExtension = this.nameWriter;
        jsonWriter.beginObject();
        // Fields are written in the fixed order asInterface (id 75), asBinder (47), getDefaultImpl
        // (6) and onTransact (50), and each name is emitted just before its value.
        bookFontExtension.onTransact(jsonWriter, 75);
        jsonWriter.value(Integer.valueOf(scroll.asInterface));
        bookFontExtension.onTransact(jsonWriter, 47);
        // Doubles go through the adapter that setAvailableForUser.getDefaultImpl returns for
        // double.class, while ints are written directly.
        setAvailableForUser.getDefaultImpl(gson, double.class, Double.valueOf(scroll.asBinder)).write(jsonWriter, Double.valueOf(scroll.asBinder));
        bookFontExtension.onTransact(jsonWriter, 6);
        jsonWriter.value(Integer.valueOf(scroll.getDefaultImpl));
        bookFontExtension.onTransact(jsonWriter, 50);
        setAvailableForUser.getDefaultImpl(gson, double.class, Double.valueOf(scroll.onTransact)).write(jsonWriter, Double.valueOf(scroll.onTransact));
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed so that the reader stays positioned after it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        onEnterLayoutOrScroll scroll = new onEnterLayoutOrScroll();
        Gson gson = this.gson;
        FieldNameReader bookFontStyle = this.nameReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            boolean notNull = true;
            // Read ids differ from write ids: 16 fills onTransact, 34 fills asInterface, 83 fills
            // asBinder and 101 fills getDefaultImpl. Fields may arrive in any order, and a field
            // that is absent keeps whatever the no-argument constructor left.
            switch (bookFontStyle.readFieldId(jsonReader)) {
                case 16:
                    // A JSON null for a field is consumed, and the field is left unchanged.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        notNull = false;
                    }
                    if (!notNull) {
                        jsonReader.nextNull();
                        break;
                    } else {
                        scroll.onTransact = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                        break;
                    }
                case 34:
                    if (jsonReader.peek() == JsonToken.NULL) {
                        notNull = false;
                    }
                    if (!notNull) {
                        jsonReader.nextNull();
                        break;
                    } else {
                        // A NumberFormatException from nextInt is rethrown as JsonSyntaxException,
                        // Gson's exception for malformed input.
                        try {
                            scroll.asInterface = jsonReader.nextInt();
                            break;
                        } catch (NumberFormatException e2) {
                            throw new JsonSyntaxException(e2);
                        }
                    }
                case 83:
                    if (jsonReader.peek() == JsonToken.NULL) {
                        notNull = false;
                    }
                    if (!notNull) {
                        jsonReader.nextNull();
                        break;
                    } else {
                        scroll.asBinder = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                        break;
                    }
                case 101:
                    if (jsonReader.peek() == JsonToken.NULL) {
                        notNull = false;
                    }
                    if (!notNull) {
                        jsonReader.nextNull();
                        break;
                    } else {
                        try {
                            scroll.getDefaultImpl = jsonReader.nextInt();
                            break;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                // An unrecognised id has its whole value skipped, including any nested object or
                // array.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return scroll;
    }
}
