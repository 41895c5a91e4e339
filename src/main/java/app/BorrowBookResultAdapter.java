/*
 * Converts BoorowBookResult objects to and from JSON objects using Gson streams. Field names are
 * not written as literals: the writer emits them through FieldNameWriter by numeric index, and the
 * reader turns each incoming name into an index with FieldNameReader and dispatches on it in a
 * switch. The nested book goes through a Book adapter, while the boolean and string fields are
 * written and read directly.
 */
package app;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.libraries.BoorowBookResult;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BorrowBookResultAdapter extends TypeAdapter implements GeneratedAdapter {
    /**
     * Gson instance used to look up adapters for nested values.
     */
    private Gson fieldMetadata;
    private FieldNameReader fieldNameResolver;
    private FieldNameWriter fieldWriter;

    public BorrowBookResultAdapter(Gson gson, FieldNameReader fieldNameResolver, FieldNameWriter fieldWriter) {
        this.fieldMetadata = gson;
        this.fieldNameResolver = fieldNameResolver;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        BoorowBookResult result = (BoorowBookResult) value;
        if (result == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gson = this.fieldMetadata;
        FieldNameWriter fieldNameWriter = this.fieldWriter;
        jsonWriter.beginObject();
        Book book = result.book;
        // Writes the book first, then the borrow flag, then the message; the reader does not
        // depend on this order.
        fieldNameWriter.writeFieldName(jsonWriter, 105);
        RuntimeAdapters.get(gson, Book.class, result.book).write(jsonWriter, result.book);
        fieldNameWriter.writeFieldName(jsonWriter, 74);
        jsonWriter.value(result.canBorrow);
        String str = result.message;
        fieldNameWriter.writeFieldName(jsonWriter, 86);
        // JsonWriter writes a JSON null when message is null.
        jsonWriter.value(result.message);
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null yields a null result and consumes the token, leaving the reader positioned
        // after it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        BoorowBookResult boorowBookResult = new BoorowBookResult();
        Gson gson = this.fieldMetadata;
        FieldNameReader fieldNameReader = this.fieldNameResolver;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldNameReader.readFieldIndex(jsonReader);
            // Null is checked before dispatch so each field case can consume the null token
            // itself.
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            switch (fieldIndex) {
                case 26:
                    if (notNull) {
                        boorowBookResult.canBorrow = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 85:
                    if (notNull) {
                        boorowBookResult.book = (Book) gson.getAdapter(Book.class).read(jsonReader);
                        break;
                    } else {
                        boorowBookResult.book = null;
                        jsonReader.nextNull();
                        break;
                    }
                case 94:
                    if (notNull) {
                        // A boolean token is accepted as text, for example true becomes the string
                        // "true"; other tokens go through nextString.
                        boorowBookResult.message = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        break;
                    } else {
                        boorowBookResult.message = null;
                        jsonReader.nextNull();
                        break;
                    }
                default:
                    // Unrecognised indices skip their value, so extra keys in the input are
                    // ignored.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return boorowBookResult;
    }
}
