/*
 * Converts an EpubFontConfiguration to and from a JSON object with three string members, path,
 * style and weight, using Gson's streaming reader and writer. Member names are never literal
 * strings here: the writer emits each name through the injected name writer by a numeric index,
 * and the reader turns each incoming name into an index with the name reader and dispatches on
 * that index. A JSON null stands for a null configuration in both directions.
 */
package app;

import com.valnotra.reader.epub.core.EpubFontConfiguration;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class EpubFontConfigurationAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private JsonNameWriter nameWriter;
    private JsonNameReader nameReader;

    public EpubFontConfigurationAdapter(Gson gson, JsonNameReader nameReader, JsonNameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null configuration is written as a JSON null, which read turns back into null.
        if (value == null) {
            writer.nullValue();
        } else {
            EpubFontConfiguration configuration = (EpubFontConfiguration)value;
            JsonNameWriter nameWriter = this.nameWriter;
            // Members are always written in the same order, path, then style, then weight, each
            // name followed by that field's string value.
            writer.beginObject();
            String field = configuration.path;
            nameWriter.writeName(writer, 108);
            writer.value(configuration.path);
            field = configuration.style;
            nameWriter.writeName(writer, 55);
            writer.value(configuration.style);
            field = configuration.weight;
            nameWriter.writeName(writer, 31);
            writer.value(configuration.weight);
            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed with skipValue so the reader moves past it before null is
        // returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            EpubFontConfiguration configuration = new EpubFontConfiguration();
            JsonNameReader nameReader = this.nameReader;
            reader.beginObject();

            // Members may arrive in any order, and a repeated member overwrites the earlier value.
            // An index that matches none of the three cases has its value skipped, which keeps the
            // stream aligned on the next name.
            while(reader.hasNext()) {
                int nameIndex = nameReader.readNameIndex(reader);
                // Null is checked before dispatch so each branch can either read a string or
                // consume the null with nextNull and store null in the field.
                boolean hasValue = reader.peek() != JsonToken.NULL;
                // By the dispatch below, index 60 sets style, 72 sets weight and 102 sets path.
                if (nameIndex != 60) {
                    if (nameIndex != 72) {
                        if (nameIndex != 102) {
                            reader.skipValue();
                        } else if (hasValue) {
                            JsonToken pathToken = reader.peek();
                            JsonToken booleanToken = JsonToken.BOOLEAN;
                            String path;
                            // A JSON boolean is accepted and stored as its text, so true becomes
                            // the string "true". Any other token goes to nextString, which also
                            // returns numbers as text and throws on objects or arrays.
                            if (pathToken != booleanToken) {
                                path = reader.nextString();
                            } else {
                                path = Boolean.toString(reader.nextBoolean());
                            }

                            configuration.path = path;
                        } else {
                            configuration.path = null;
                            reader.nextNull();
                        }
                    } else if (hasValue) {
                        JsonToken weightToken = reader.peek();
                        JsonToken booleanToken = JsonToken.BOOLEAN;
                        String weight;
                        if (weightToken != booleanToken) {
                            weight = reader.nextString();
                        } else {
                            weight = Boolean.toString(reader.nextBoolean());
                        }

                        configuration.weight = weight;
                    } else {
                        configuration.weight = null;
                        reader.nextNull();
                    }
                } else if (hasValue) {
                    JsonToken styleToken = reader.peek();
                    JsonToken booleanToken = JsonToken.BOOLEAN;
                    String style;
                    if (styleToken != booleanToken) {
                        style = reader.nextString();
                    } else {
                        style = Boolean.toString(reader.nextBoolean());
                    }

                    configuration.style = style;
                } else {
                    configuration.style = null;
                    reader.nextNull();
                }
            }

            // Consumes the closing brace so the caller's reader ends up positioned just after this
            // object.
            reader.endObject();
            return configuration;
        }
    }
}
