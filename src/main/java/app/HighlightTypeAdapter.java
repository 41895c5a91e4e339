/*
 * Serializes and parses EpubJsHighlight objects with Gson. write emits a JSON object with five
 * fields in a fixed order, each name produced by the BookFontExtension from a numeric id and each
 * value by the adapter AdapterLookup.forValue picks for the declared type and value. read passes
 * each property name through the FieldNameReader, which turns it into an int id, then fills the
 * matching field and skips any name it does not recognise. In both directions a null highlight
 * maps to a JSON null.
 */
package app;

import com.valnotra.reader.epub.core.EpubJsHighlight;
import com.valnotra.reader.epub.core.Style;
import com.valnotra.reader.epub.core.TextRange;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class HighlightTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader fontStyle;
    private BookFontExtension fontExtension;

    public HighlightTypeAdapter(Gson gson, FieldNameReader fontStyle, BookFontExtension fontExtension) {
        this.gson = gson;
        this.fontStyle = fontStyle;
        this.fontExtension = fontExtension;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object value) throws IOException {
        // Null is written as JSON null rather than an empty object, so read gives null back.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        final EpubJsHighlight epubJsHighlight = (EpubJsHighlight) value;
        final Gson gsonInstance = this.gson;
        final BookFontExtension fontExtension = this.fontExtension;
        jsonWriter.beginObject();
        // Each name must be written just before its value; the order of these pairs fixes the
        // field order in the output.
        fontExtension.writeFieldName(jsonWriter, 2);
        AdapterLookup.forValue(gsonInstance, Integer.class, epubJsHighlight.endOffset).write(jsonWriter, epubJsHighlight.endOffset);
        fontExtension.writeFieldName(jsonWriter, 106);
        AdapterLookup.forValue(gsonInstance, Long.class, epubJsHighlight.localId).write(jsonWriter, epubJsHighlight.localId);
        fontExtension.writeFieldName(jsonWriter, 16);
        AdapterLookup.forValue(gsonInstance, Integer.class, epubJsHighlight.startOffset).write(jsonWriter, epubJsHighlight.startOffset);
        fontExtension.writeFieldName(jsonWriter, 55);
        AdapterLookup.forValue(gsonInstance, Style.class, epubJsHighlight.style).write(jsonWriter, epubJsHighlight.style);
        fontExtension.writeFieldName(jsonWriter, 77);
        AdapterLookup.forValue(gsonInstance, TextRange.class, epubJsHighlight.textRange).write(jsonWriter, epubJsHighlight.textRange);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        // A JSON null in place of the object is consumed so the reader moves past it, and null is
        // returned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Fields missing from the JSON keep whatever value the no-argument constructor leaves.
        final EpubJsHighlight epubJsHighlightInstance = new EpubJsHighlight();
        final Gson gsonInstance = this.gson;
        final FieldNameReader fontStyle = this.fontStyle;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final int fieldId = fontStyle.readFieldId(jsonReader);
            // The name has already been read, so this peeks at the field's value token.
            final boolean notNullPeek = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 112: {
                    if (notNullPeek) {
                        // A non-null value is read fully by the type's adapter, and continue skips
                        // the nextNull below.
                        epubJsHighlightInstance.localId = gsonInstance.getAdapter(Long.class).read(jsonReader);
                        continue;
                    } else {
                        // break leads to the nextNull below; without it the next readFieldId call
                        // would land on the unread null.
                        epubJsHighlightInstance.localId = null;
                    }
                    break;
                }
                case 57: {
                    if (notNullPeek) {
                        epubJsHighlightInstance.textRange = gsonInstance.getAdapter(TextRange.class).read(jsonReader);
                        continue;
                    } else {
                        epubJsHighlightInstance.textRange = null;
                    }
                    break;
                }
                case 78: {
                    if (notNullPeek) {
                        epubJsHighlightInstance.startOffset = gsonInstance.getAdapter(Integer.class).read(jsonReader);
                        continue;
                    } else {
                        epubJsHighlightInstance.startOffset = null;
                    }
                    break;
                }
                case 60: {
                    if (notNullPeek) {
                        epubJsHighlightInstance.style = gsonInstance.getAdapter(Style.class).read(jsonReader);
                        continue;
                    } else {
                        epubJsHighlightInstance.style = null;
                    }
                    break;
                }
                case 38: {
                    if (notNullPeek) {
                        epubJsHighlightInstance.endOffset = gsonInstance.getAdapter(Integer.class).read(jsonReader);
                        continue;
                    } else {
                        epubJsHighlightInstance.endOffset = null;
                    }
                    break;
                }
                default: {
                    // Unknown field ids are skipped together with their whole value, so extra JSON
                    // properties do not fail the parse.
                    jsonReader.skipValue();
                    continue;
                }
            }
            // An explicit JSON null was read into the field above; consume it.
            jsonReader.nextNull();
        }
        // Closes the object opened before the loop, once every name and value has been consumed.
        jsonReader.endObject();
        return epubJsHighlightInstance;
    }
}
