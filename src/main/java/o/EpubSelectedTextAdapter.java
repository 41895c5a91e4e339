/*
 * Serializes EpubSelectedText as a flat JSON object holding a chapter index, start and end
 * offsets, text, HTML text, color, media overlay id and four doubles, and reads it back. write
 * emits eleven members in a fixed order, each after an onTransact call with its number. read
 * dispatches on the number from readFieldId in a switch. Write and read use different numbers per
 * member, for example 110 versus 6 for chapterIndex and 57 versus 18 for height, so adding or
 * renumbering a member touches both tables.
 */
package o;

import com.valnotra.reader.epub.core.EpubSelectedText;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class EpubSelectedTextAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader fontStyle;
    private BookFontExtension fontExtension;

    public EpubSelectedTextAdapter(Gson gson, FieldNameReader fontStyle, BookFontExtension fontExtension) {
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
        EpubSelectedText epubSelectedText = (EpubSelectedText) obj;
        Gson gson = this.gson;
        BookFontExtension bookFontExtension = this.fontExtension;
        jsonWriter.beginObject();
        bookFontExtension.onTransact(jsonWriter, 110);
        // Integer.valueOf boxes the int so that the Number overload of JsonWriter.value is used.
        // The int members are always written, zero included.
        jsonWriter.value(Integer.valueOf(epubSelectedText.chapterIndex));
        String color = epubSelectedText.color;
        bookFontExtension.onTransact(jsonWriter, 60);
        // color, mediaOverlayId, text and textHtml go straight through JsonWriter.value(String),
        // with no adapter lookup.
        jsonWriter.value(epubSelectedText.color);
        bookFontExtension.onTransact(jsonWriter, 2);
        jsonWriter.value(Integer.valueOf(epubSelectedText.endOffset));
        bookFontExtension.onTransact(jsonWriter, 57);
        // Doubles, unlike the ints and strings, go through the adapter that
        // TypeAdapterResolver.getDefaultImpl returns for gson, double.class and the value.
        TypeAdapterResolver.getDefaultImpl(gson, double.class, epubSelectedText.height).write(jsonWriter, epubSelectedText.height);
        String mediaOverlayId = epubSelectedText.mediaOverlayId;
        bookFontExtension.onTransact(jsonWriter, 93);
        jsonWriter.value(epubSelectedText.mediaOverlayId);
        bookFontExtension.onTransact(jsonWriter, 16);
        jsonWriter.value(Integer.valueOf(epubSelectedText.startOffset));
        String text = epubSelectedText.text;
        bookFontExtension.onTransact(jsonWriter, 24);
        jsonWriter.value(epubSelectedText.text);
        String textHtml = epubSelectedText.textHtml;
        bookFontExtension.onTransact(jsonWriter, 66);
        jsonWriter.value(epubSelectedText.textHtml);
        bookFontExtension.onTransact(jsonWriter, 78);
        TypeAdapterResolver.getDefaultImpl(gson, double.class, epubSelectedText.width).write(jsonWriter, epubSelectedText.width);
        bookFontExtension.onTransact(jsonWriter, 11);
        TypeAdapterResolver.getDefaultImpl(gson, double.class, epubSelectedText.x).write(jsonWriter, epubSelectedText.x);
        bookFontExtension.onTransact(jsonWriter, 63);
        TypeAdapterResolver.getDefaultImpl(gson, double.class, epubSelectedText.y).write(jsonWriter, epubSelectedText.y);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null produces a null result, not an empty EpubSelectedText.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        EpubSelectedText epubSelectedText = new EpubSelectedText();
        Gson gson = this.gson;
        FieldNameReader bookFontStyle = this.fontStyle;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int defaultImpl = bookFontStyle.readFieldId(jsonReader);
            // This is computed before the switch. Each known case uses it to choose between
            // reading the value and breaking out of the switch to the nextNull call below.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (defaultImpl) {
                case 3:
                    if (!hasValue) {
                        epubSelectedText.textHtml = null;
                        break;
                    } else {
                        // A JSON boolean is accepted for a string member and stored as its text,
                        // so true becomes "true". A JSON number is returned in string form by
                        // nextString.
                        epubSelectedText.textHtml = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    }
                case 6:
                    if (hasValue) {
                        try {
                            // nextInt accepts a number or numeric string that fits an int. A value
                            // such as 1.5 or 3000000000 raises NumberFormatException, which is
                            // rethrown as JsonSyntaxException so that callers see Gson's parse
                            // error type.
                            epubSelectedText.chapterIndex = jsonReader.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    // For a null int member the field is left as it was and the break leads to
                    // nextNull. String members, by contrast, are set to null explicitly.
                    break;
                case 18:
                    if (!hasValue) {
                        break;
                    } else {
                        // Doubles are read through gson's Double adapter and then unboxed. The
                        // hasValue check ensures the unboxing never meets a null.
                        epubSelectedText.height = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                        continue;
                    }
                case 21:
                    if (!hasValue) {
                        break;
                    } else {
                        epubSelectedText.y = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                        continue;
                    }
                case 33:
                    if (!hasValue) {
                        epubSelectedText.mediaOverlayId = null;
                        break;
                    } else {
                        epubSelectedText.mediaOverlayId = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    }
                case 35:
                    if (!hasValue) {
                        break;
                    } else {
                        epubSelectedText.width = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                        continue;
                    }
                case 38:
                    if (hasValue) {
                        try {
                            // This uses the same int handling as chapterIndex: only values that
                            // fit an int are stored, and anything else becomes a
                            // JsonSyntaxException.
                            epubSelectedText.endOffset = jsonReader.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;
                case 47:
                    if (!hasValue) {
                        epubSelectedText.text = null;
                        break;
                    } else {
                        epubSelectedText.text = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    }
                case 54:
                    if (!hasValue) {
                        break;
                    } else {
                        epubSelectedText.x = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                        continue;
                    }
                case 78:
                    if (hasValue) {
                        try {
                            epubSelectedText.startOffset = jsonReader.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;
                case 98:
                    if (!hasValue) {
                        epubSelectedText.color = null;
                        break;
                    } else {
                        epubSelectedText.color = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    }
                default:
                    // Unrecognised numbers skip the entire value, including nested arrays or
                    // objects. The loop then moves straight to the next name without calling
                    // nextNull.
                    jsonReader.skipValue();
                    continue;
            }
            // consume the JSON null of a known field
            jsonReader.nextNull();
        }
        // endObject needs every member to have been consumed, which the read, skipValue and
        // nextNull paths each ensure.
        jsonReader.endObject();
        // Members absent from the JSON keep the values the no-argument constructor gave them.
        return epubSelectedText;
    }
}
