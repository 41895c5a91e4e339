/*
 * Converts EpubHighlight objects to and from JSON using Gson's streaming API. read walks the
 * object's properties, turns each name into a numeric id through the FieldIdReader, and fills the
 * matching field. write emits the properties in a fixed order, naming each one through an id given
 * to the FieldNameWriter. String fields are read and written directly on the reader and writer.
 * The two list fields go through Gson adapters built from ChapterPathTypeToken and TagsTypeToken,
 * and boxed numbers go through Gson's Long, Integer and Double adapters. No state is kept between
 * calls beyond the three collaborators passed to the constructor.
 */
package o;

import com.valnotra.reader.epub.core.EpubHighlight;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class EpubHighlightTypeAdapter extends TypeAdapter implements ModelAdapter {
    private FieldNameWriter fieldNameWriter;
    private FieldIdReader fieldIdReader;
    private Gson gson;

    public EpubHighlightTypeAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the whole highlight is consumed and returns null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        EpubHighlight epubHighlight = new EpubHighlight();
        Gson gson = this.gson;
        FieldIdReader fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Property names are resolved to numeric ids instead of being compared as strings
            int fieldId = fieldIdReader.read(jsonReader);
            // Captured before dispatch because every known field that holds JSON null leaves the
            // switch through break, and the nextNull after the switch must then consume that null
            // before the next property is read.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                // The list is decoded by whatever adapter Gson returns for ChapterPathTypeToken,
                // so its element type is set by that token, not by this class.
                case 2:
                    if (hasValue) {
                        epubHighlight.chapterPath = (List) gson.getAdapter(new ChapterPathTypeToken()).read(jsonReader);
                        continue;
                    }
                    epubHighlight.chapterPath = null;
                    break;
                case 3:
                    if (hasValue) {
                        // String fields also accept a JSON boolean, stored as "true" or "false".
                        // Any other token goes to nextString, which returns numbers as text and
                        // throws on objects or arrays.
                        epubHighlight.quoteHtml = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    }
                    epubHighlight.quoteHtml = null;
                    break;
                case 6:
                    if (hasValue) {
                        try {
                            // nextInt accepts a number, or a numeric string, that fits an int
                            // exactly. A value such as 1.5 or "abc" raises NumberFormatException,
                            // which is rewrapped so callers see Gson's JsonSyntaxException.
                            epubHighlight.chapterIndex = jsonReader.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    // A JSON null leaves chapterIndex unchanged, as it does for x and y, because
                    // these are stored without a boxed type. Every boxed or string field is set to
                    // null explicitly instead.
                    break;
                case 8:
                    if (hasValue) {
                        epubHighlight.addedAt = (Long) gson.getAdapter(Long.class).read(jsonReader);
                        continue;
                    }
                    epubHighlight.addedAt = null;
                    break;
                case 9:
                    if (hasValue) {
                        epubHighlight.externalId = (Long) gson.getAdapter(Long.class).read(jsonReader);
                        continue;
                    }
                    epubHighlight.externalId = null;
                    break;
                case 21:
                    if (hasValue) {
                        // y is unboxed with doubleValue, so it reaches this line only for non-null
                        // values.
                        epubHighlight.y = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                        continue;
                    }
                    break;
                case 25:
                    if (hasValue) {
                        epubHighlight.quoteUrl = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    }
                    epubHighlight.quoteUrl = null;
                    break;
                case 32:
                    if (hasValue) {
                        epubHighlight.shareUrl = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    }
                    epubHighlight.shareUrl = null;
                    break;
                case 38:
                    if (hasValue) {
                        epubHighlight.endOffset = (Integer) gson.getAdapter(Integer.class).read(jsonReader);
                        continue;
                    }
                    epubHighlight.endOffset = null;
                    break;
                case 47:
                    if (hasValue) {
                        epubHighlight.quote = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    }
                    epubHighlight.quote = null;
                    break;
                case 54:
                    if (hasValue) {
                        epubHighlight.x = ((Double) gson.getAdapter(Double.class).read(jsonReader)).doubleValue();
                        continue;
                    }
                    break;
                case 58:
                    if (hasValue) {
                        epubHighlight.note = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    }
                    epubHighlight.note = null;
                    break;
                case 78:
                    if (hasValue) {
                        epubHighlight.startOffset = (Integer) gson.getAdapter(Integer.class).read(jsonReader);
                        continue;
                    }
                    epubHighlight.startOffset = null;
                    break;
                case 88:
                    if (hasValue) {
                        // Tags use their own token, separate from chapterPath's, so each list can
                        // have its own element adapter.
                        epubHighlight.tags = (List) gson.getAdapter(new TagsTypeToken()).read(jsonReader);
                        continue;
                    }
                    epubHighlight.tags = null;
                    break;
                case 95:
                    if (hasValue) {
                        epubHighlight.chapterTitle = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    }
                    epubHighlight.chapterTitle = null;
                    break;
                case 98:
                    if (hasValue) {
                        epubHighlight.color = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
                                : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    }
                    epubHighlight.color = null;
                    break;
                case 106:
                    if (hasValue) {
                        // Unlike x and y, positionPercentage is boxed, so it can hold null.
                        epubHighlight.positionPercentage = (Double) gson.getAdapter(Double.class).read(jsonReader);
                        continue;
                    }
                    epubHighlight.positionPercentage = null;
                    break;
                case 112:
                    if (hasValue) {
                        epubHighlight.localId = (Long) gson.getAdapter(Long.class).read(jsonReader);
                        continue;
                    }
                    epubHighlight.localId = null;
                    break;
                // An unrecognised id skips its entire value, so extra properties in the input are
                // tolerated.
                default:
                    jsonReader.skipValue();
                    continue;
            }
            // Reached only through break, that is, for a known field whose value is JSON null.
            // This consumes the null so the following hasNext sees the next name.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return epubHighlight;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null highlight is written as a JSON null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        EpubHighlight epubHighlight = (EpubHighlight) obj;
        Gson gson = this.gson;
        FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // Properties are written in a fixed order regardless of the order in which they were read.
        // Each name is emitted by passing an id to the FieldNameWriter just before its value.
        fieldNameWriter.write(jsonWriter, 27);
        Long l = epubHighlight.addedAt;
        TypeAdapterResolver.resolve(gson, Long.class, l).write(jsonWriter, l);
        fieldNameWriter.write(jsonWriter, 110);
        // chapterIndex is an int, so it is always written as a number and never as null.
        jsonWriter.value(Integer.valueOf(epubHighlight.chapterIndex));
        if (epubHighlight != epubHighlight.chapterPath) {
            fieldNameWriter.write(jsonWriter, 19);
            List<String> list = epubHighlight.chapterPath;
            TypeAdapterResolver.resolve(gson, new ChapterPathTypeToken(), list).write(jsonWriter, list);
        }
        fieldNameWriter.write(jsonWriter, 71);
        // JsonWriter.value(String) passes a null string on to nullValue(), so a missing title goes
        // through the writer's null handling and is not rejected.
        jsonWriter.value(epubHighlight.chapterTitle);
        fieldNameWriter.write(jsonWriter, 60);
        jsonWriter.value(epubHighlight.color);
        fieldNameWriter.write(jsonWriter, 2);
        Integer num = epubHighlight.endOffset;
        TypeAdapterResolver.resolve(gson, Integer.class, num).write(jsonWriter, num);
        fieldNameWriter.write(jsonWriter, 23);
        Long l2 = epubHighlight.externalId;
        TypeAdapterResolver.resolve(gson, Long.class, l2).write(jsonWriter, l2);
        fieldNameWriter.write(jsonWriter, 106);
        Long l3 = epubHighlight.localId;
        TypeAdapterResolver.resolve(gson, Long.class, l3).write(jsonWriter, l3);
        fieldNameWriter.write(jsonWriter, 26);
        jsonWriter.value(epubHighlight.note);
        fieldNameWriter.write(jsonWriter, 94);
        Double d = epubHighlight.positionPercentage;
        // Double.class is used here, unlike Double.TYPE for x and y, because positionPercentage is
        // boxed and may be null.
        TypeAdapterResolver.resolve(gson, Double.class, d).write(jsonWriter, d);
        fieldNameWriter.write(jsonWriter, 24);
        jsonWriter.value(epubHighlight.quote);
        fieldNameWriter.write(jsonWriter, 66);
        jsonWriter.value(epubHighlight.quoteHtml);
        fieldNameWriter.write(jsonWriter, 112);
        jsonWriter.value(epubHighlight.quoteUrl);
        fieldNameWriter.write(jsonWriter, 107);
        jsonWriter.value(epubHighlight.shareUrl);
        fieldNameWriter.write(jsonWriter, 16);
        Integer num2 = epubHighlight.startOffset;
        TypeAdapterResolver.resolve(gson, Integer.class, num2).write(jsonWriter, num2);
        if (epubHighlight != epubHighlight.tags) {
            fieldNameWriter.write(jsonWriter, 102);
            List<String> list2 = epubHighlight.tags;
            // The adapter is resolved from a fresh TagsTypeToken, the same token used when
            // reading, so the element type matches in both directions.
            TypeAdapterResolver.resolve(gson, new TagsTypeToken(), list2).write(jsonWriter, list2);
        }
        fieldNameWriter.write(jsonWriter, 11);
        Double d2 = epubHighlight.x;
        // x and y are boxed into d2 and d3 to be written through the adapter for the primitive
        // double requested with Double.TYPE.
        TypeAdapterResolver.resolve(gson, Double.TYPE, d2).write(jsonWriter, d2);
        fieldNameWriter.write(jsonWriter, 63);
        Double d3 = epubHighlight.y;
        TypeAdapterResolver.resolve(gson, Double.TYPE, d3).write(jsonWriter, d3);
        jsonWriter.endObject();
    }
}
