/*
 * Serializes EpubAutoReadRect as a JSON object of four doubles and parses it back. write emits
 * height, width, x and y in a fixed order, each preceded by an onTransact call carrying that
 * member's number. read maps each number from readFieldId to a member through nested comparisons.
 * The two sides use different numbers for the same member (57/18 for height, 78/35 for width,
 * 11/54 for x, 63/21 for y), so renumbering a member touches both tables.
 */
package o;

import com.valnotra.reader.epub.core.autoread.EpubAutoReadRect;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class EpubAutoReadRectAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader fontStyle;
    private BookFontExtension fontExtension;

    public EpubAutoReadRectAdapter(Gson gson, FieldNameReader fontStyle, BookFontExtension fontExtension) {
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
        EpubAutoReadRect epubAutoReadRect = (EpubAutoReadRect) obj;
        Gson gson = this.gson;
        BookFontExtension bookFontExtension = this.fontExtension;
        jsonWriter.beginObject();
        bookFontExtension.onTransact(jsonWriter, 57);
        // Each double goes through the adapter that TypeAdapterResolver.getDefaultImpl returns for
        // gson, double.class and the current value. The adapter is looked up on every call rather
        // than cached.
        TypeAdapterResolver.getDefaultImpl(gson, double.class, epubAutoReadRect.height).write(jsonWriter, epubAutoReadRect.height);
        bookFontExtension.onTransact(jsonWriter, 78);
        TypeAdapterResolver.getDefaultImpl(gson, double.class, epubAutoReadRect.width).write(jsonWriter, epubAutoReadRect.width);
        bookFontExtension.onTransact(jsonWriter, 11);
        TypeAdapterResolver.getDefaultImpl(gson, double.class, epubAutoReadRect.x).write(jsonWriter, epubAutoReadRect.x);
        bookFontExtension.onTransact(jsonWriter, 63);
        TypeAdapterResolver.getDefaultImpl(gson, double.class, epubAutoReadRect.y).write(jsonWriter, epubAutoReadRect.y);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null yields a null rect instead of an empty one, and skipValue consumes
        // that null token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        EpubAutoReadRect epubAutoReadRect = new EpubAutoReadRect();
        Gson gson = this.gson;
        FieldNameReader bookFontStyle = this.fontStyle;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int defaultImpl = bookFontStyle.readFieldId(jsonReader);
            // This is checked before any branch, so a JSON null for a known member falls through
            // to nextNull below. That coordinate keeps whatever value it already had.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (defaultImpl != 18) {
                if (defaultImpl != 21) {
                    if (defaultImpl != 35) {
                        if (defaultImpl != 54) {
                            // Unknown field numbers skip the whole value, so extra keys, even ones
                            // holding nested objects or arrays, are ignored without a nextNull.
                            jsonReader.skipValue();
                            continue;
                        }
                        if (hasValue) {
                            epubAutoReadRect.x = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                            continue;
                        }
                    } else if (hasValue) {
                        epubAutoReadRect.width = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                        continue;
                    }
                } else if (hasValue) {
                    epubAutoReadRect.y = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                    continue;
                }
            } else if (hasValue) {
                epubAutoReadRect.height = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                continue;
            }
            // Reached only for a known member whose value is JSON null. The null token must be
            // consumed here or the reader would not advance to the next name.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return epubAutoReadRect;
    }
}
