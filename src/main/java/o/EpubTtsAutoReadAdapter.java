/*
 * Serializes EpubTtsAutoRead as a JSON object and reads it back; the object holds nullable Integer
 * start and end offsets and a text string. write emits endOffset, startOffset and text in that
 * order, each after an onTransact call with its number (2, 16, 24). read matches readFieldId
 * results 38, 47 and 78 to endOffset, text and startOffset. Because the offsets are boxed, a JSON
 * null sets them to null rather than leaving a previous value.
 */
package o;

import com.valnotra.reader.epub.core.autoread.EpubTtsAutoRead;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class EpubTtsAutoReadAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader fontStyle;
    private BookFontExtension fontExtension;

    public EpubTtsAutoReadAdapter(Gson gson, FieldNameReader fontStyle, BookFontExtension fontExtension) {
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
        EpubTtsAutoRead epubTtsAutoRead = (EpubTtsAutoRead) obj;
        Gson gson = this.gson;
        BookFontExtension bookFontExtension = this.fontExtension;
        jsonWriter.beginObject();
        Integer endOffset = epubTtsAutoRead.endOffset;
        bookFontExtension.onTransact(jsonWriter, 2);
        // The Integer adapter is chosen on each call by TypeAdapterResolver.getDefaultImpl from
        // gson, the Integer type and the current value, which may itself be null.
        TypeAdapterResolver.getDefaultImpl(gson, Integer.class, epubTtsAutoRead.endOffset).write(jsonWriter, epubTtsAutoRead.endOffset);
        Integer startOffset = epubTtsAutoRead.startOffset;
        bookFontExtension.onTransact(jsonWriter, 16);
        TypeAdapterResolver.getDefaultImpl(gson, Integer.class, epubTtsAutoRead.startOffset).write(jsonWriter, epubTtsAutoRead.startOffset);
        String text = epubTtsAutoRead.text;
        bookFontExtension.onTransact(jsonWriter, 24);
        jsonWriter.value(epubTtsAutoRead.text);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        EpubTtsAutoRead epubTtsAutoRead = new EpubTtsAutoRead();
        Gson gson = this.gson;
        FieldNameReader bookFontStyle = this.fontStyle;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int defaultImpl = bookFontStyle.readFieldId(jsonReader);
            // This is read once before dispatch. A known member with a JSON null value is set to
            // null and then falls through to the shared nextNull call.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (defaultImpl == 38) {
                if (hasValue) {
                    // gson's Integer adapter rejects non-integral input such as 2.5 with a
                    // JsonSyntaxException. The boxed result is stored as it is.
                    epubTtsAutoRead.endOffset = (Integer) gson.getAdapter(Integer.class).read(jsonReader);
                    continue;
                }
                epubTtsAutoRead.endOffset = null;
            } else if (defaultImpl != 47) {
                if (defaultImpl != 78) {
                    // Any other number skips the value entirely and continues the loop without
                    // calling nextNull.
                    jsonReader.skipValue();
                    continue;
                }
                if (hasValue) {
                    epubTtsAutoRead.startOffset = (Integer) gson.getAdapter(Integer.class).read(jsonReader);
                    continue;
                }
                epubTtsAutoRead.startOffset = null;
            } else {
                if (hasValue) {
                    // Booleans are kept as their text, so false becomes "false". Numbers come back
                    // in string form from nextString.
                    epubTtsAutoRead.text = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                epubTtsAutoRead.text = null;
            }
            // Only the null branches reach this call. It consumes the null token so the loop can
            // read the next name.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return epubTtsAutoRead;
    }
}
