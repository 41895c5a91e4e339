/*
 * A Gson adapter that turns a BookAuthor into a one-field JSON object and back, carrying only the
 * name. Field names are not literal strings: writing asks the extension to emit the key for id 29,
 * and reading asks the field-name reader to map each key to an id, keeping only id 61. Both
 * directions turn a null author into JSON null and back.
 */
package o;

import com.valnotra.reader.domain.model.book.BookAuthor;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BookAuthorTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader style;
    private BookFontExtension extension;

    public BookAuthorTypeAdapter(Gson gson, FieldNameReader bookFontStyle, BookFontExtension bookFontExtension) {
        this.gson = gson;
        this.style = bookFontStyle;
        this.extension = bookFontExtension;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        BookAuthor bookAuthor = (BookAuthor) obj;
        BookFontExtension extension = this.extension;
        jsonWriter.beginObject();
        String name = bookAuthor.name;
        // Emits the key for field id 29; the value written next is the name, which Gson writes as
        // JSON null when the name is null.
        extension.writeFieldName(jsonWriter, 29);
        jsonWriter.value(bookAuthor.name);
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        BookAuthor bookAuthor = new BookAuthor();
        FieldNameReader style = this.style;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = style.readFieldId(jsonReader);
            // Taken before the id test so that a null name can be consumed with nextNull below;
            // for other keys, skipValue consumes nulls as well.
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            if (fieldId != 61) {
                // Unknown keys are skipped whole, nested objects included, so extra fields never
                // break reading.
                jsonReader.skipValue();
            } else if (notNull) {
                // A boolean token is stored as its text, so true becomes "true"; number and string
                // tokens are read as text by nextString.
                String nextString = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                bookAuthor.name = nextString;
            } else {
                bookAuthor.name = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return bookAuthor;
    }
}
