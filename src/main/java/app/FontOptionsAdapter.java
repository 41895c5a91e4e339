/*
 * Gson adapter for FontSettings.Options. On read, a JSON null becomes null; any other value is
 * parsed by Options.consume, which is given the reader and the style field. On write, null becomes
 * a JSON null and any Options becomes an empty JSON object with no fields.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FontOptionsAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private BookFontExtension extension;
    /**
     * Passed to Options.consume on every read.
     */
    private FieldNameReader style;

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // Consuming the null token leaves the reader positioned after it.
            jsonReader.skipValue();
            return null;
        }
        FontSettings.Options options = FontSettings.Options.consume(jsonReader, this.style);
        return options;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            FontSettings.Options options = (FontSettings.Options) obj;
            jsonWriter.beginObject();
            jsonWriter.endObject();
        }
    }

    public FontOptionsAdapter(Gson gson, FieldNameReader bookFontStyle, BookFontExtension bookFontExtension) {
        this.gson = gson;
        this.style = bookFontStyle;
        this.extension = bookFontExtension;
    }
}
