/*
 * Serializes TextRange, a pair of nullable Integer offsets, as a JSON object and reads it back.
 * write emits endOffset then startOffset, each after onTransact with 2 or 16. read maps
 * readFieldId result 38 to endOffset and 78 to startOffset and skips anything else.
 */
package o;

import com.valnotra.reader.epub.core.TextRange;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TextRangeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader fontStyle;
    private BookFontExtension fontExtension;

    public TextRangeAdapter(Gson gson, FieldNameReader fontStyle, BookFontExtension fontExtension) {
        this.gson = gson;
        this.fontStyle = fontStyle;
        this.fontExtension = fontExtension;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        TextRange textRange = (TextRange) obj;
        Gson gson = this.gson;
        BookFontExtension bookFontExtension = this.fontExtension;
        jsonWriter.beginObject();
        Integer endOffset = textRange.endOffset;
        bookFontExtension.onTransact(jsonWriter, 2);
        // Offsets pass through the adapter that TypeAdapterResolver.getDefaultImpl picks for the
        // Integer type and the current value. A null offset is handed to it unchanged.
        TypeAdapterResolver.getDefaultImpl(gson, Integer.class, textRange.endOffset).write(jsonWriter, textRange.endOffset);
        Integer startOffset = textRange.startOffset;
        bookFontExtension.onTransact(jsonWriter, 16);
        TypeAdapterResolver.getDefaultImpl(gson, Integer.class, textRange.startOffset).write(jsonWriter, textRange.startOffset);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null at the top level yields a null TextRange instead of an empty one.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        TextRange textRange = new TextRange();
        Gson gson = this.gson;
        FieldNameReader bookFontStyle = this.fontStyle;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int defaultImpl = bookFontStyle.readFieldId(jsonReader);
            // A known member with a JSON null sets its offset to null and reaches nextNull. For
            // example, a null under number 38 sets endOffset to null, while startOffset keeps its
            // initial value if it is absent.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (defaultImpl != 38) {
                if (defaultImpl != 78) {
                    jsonReader.skipValue();
                    continue;
                }
                if (hasValue) {
                    // Non-null values go through gson's Integer adapter, which throws
                    // JsonSyntaxException for values such as 2.5.
                    textRange.startOffset = (Integer) gson.getAdapter(Integer.class).read(jsonReader);
                    continue;
                }
                textRange.startOffset = null;
            } else {
                if (hasValue) {
                    textRange.endOffset = (Integer) gson.getAdapter(Integer.class).read(jsonReader);
                    continue;
                }
                textRange.endOffset = null;
            }
            // Consuming the null token here is what advances the reader to the next name. Without
            // it, the loop would stay on the null value.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return textRange;
    }
}
