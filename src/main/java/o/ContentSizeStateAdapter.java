/*
 * Converts ContentSizeState constants to and from JSON through numeric codes. write picks a number
 * by identity comparison and hands it to the writeEnum helper, and read turns the number from
 * readEnum back into a constant.
 */
package o;

import com.valnotra.reader.epub.core.ContentSizeState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ContentSizeStateAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader fontStyle;
    private BookFontExtension fontExtension;

    public ContentSizeStateAdapter(Gson gson, FieldNameReader fontStyle, BookFontExtension fontExtension) {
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
        // REAL goes out as 103 and TEMPORARY as 3. Any other non-null value goes out as -1.
        this.fontExtension.writeEnum(jsonWriter, obj == ContentSizeState.REAL ? 103 : obj == ContentSizeState.TEMPORARY ? 3 : -1);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        int index = this.fontStyle.readEnum(jsonReader);
        // Only code 24 (TEMPORARY) and code 113 (REAL) yield a constant. Every other code returns
        // null rather than failing.
        if (index != 24) {
            if (index != 113) {
                return null;
            }
            return ContentSizeState.REAL;
        }
        return ContentSizeState.TEMPORARY;
    }
}
