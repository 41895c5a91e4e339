/*
 * Gson type adapter that turns a server error into a JSON object holding book, code and message,
 * and parses such an object back. Field names are not handled as plain strings here. On output a
 * writer emits each name from a numeric id. On input a name reader maps each incoming name to an
 * id that selects the field. The nested book goes through a book adapter. A null error is written
 * as JSON null and read back as null.
 */
package o;

import com.valnotra.reader.domain.model.ServerError;
import com.valnotra.reader.domain.model.response.BookResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ServerErrorAdapter extends TypeAdapter implements JsonAdapterMarker {
    private Gson gson;
    private BookFontExtension idWriter;
    private FieldNameReader idReader;

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null value becomes a JSON null instead of an object.
        if (value == null) {
            out.nullValue();
            return;
        }
        ServerError error = (ServerError) value;
        Gson gson = this.gson;
        BookFontExtension writer = idWriter;
        out.beginObject();

        BookResponse response = error.book;
        // writeId is called before each value, so it has to emit the field name for that id; the
        // order written is book, then code, then message.
        int id = 105;
        writer.writeId(out, id);
        // Here the book adapter comes from ModelAdapters, given gson, the class and the current
        // value; reading uses gson's own adapter.
        TypeAdapter bookAdapter = ModelAdapters.adapterFor(gson, (Class) BookResponse.class, (BookResponse) error.book);
        BookResponse book = error.book;
        bookAdapter.write(out, (Object) book);

        String code = error.code;
        int codeId = 48;
        writer.writeId(out, codeId);
        String write = error.code;
        // JsonWriter.value writes a JSON null when the string is null, so a missing code or
        // message still produces its field.
        out.value(write);

        String message = error.message;
        int messageId = 86;
        writer.writeId(out, messageId);
        String messageValue = error.message;
        out.value(messageValue);
        out.endObject();
    }

    @Override
    public final Object read(JsonReader src) throws IOException {
        // A JSON null is consumed with skipValue before returning null, so the reader stays
        // positioned after it.
        if (src.peek() == JsonToken.NULL) {
            src.skipValue();
            return null;
        } else {
            ServerError error = new ServerError();
            Gson gson = this.gson;
            FieldNameReader reader = idReader;
            String code;
            String message;
            src.beginObject();

            // Reads name/value pairs until the object ends, then closes it and returns the error;
            // fields absent from the input keep whatever new ServerError set.
            while (true) {
                boolean hasNext = src.hasNext();
                if (!hasNext) {
                    src.endObject();
                    return (Object) error;
                }

                // Field ids as resolved by the name reader: 81 code, 85 book, 94 message.
                int fieldId = reader.readId(src);
                // The peek after the name tells whether the value is JSON null; isPresent is false
                // only for null.
                JsonToken token = src.peek();
                JsonToken token2 = JsonToken.NULL;
                boolean isPresent = token != token2;
                switch (fieldId) {
                    case 81:
                        if (isPresent) {
                            token = src.peek();
                            token2 = JsonToken.BOOLEAN;
                            label121:
                            {
                                // Boolean tokens are accepted and turned into text, so true
                                // becomes "true"; other tokens go through nextString, which also
                                // accepts numbers, so 404 becomes "404".
                                if (token != token2) {
                                    code = src.nextString();
                                } else {
                                    boolean nextBoolean = src.nextBoolean();
                                    code = Boolean.toString(nextBoolean);
                                }
                                break label121;
                            }

                            error.code = code;
                            continue;
                        }

                        // A null value clears the field, and break falls through to nextNull
                        // below, which consumes the null token.
                        error.code = null;
                        break;
                    case 85:
                        if (isPresent) {
                            // A present book is parsed by the adapter gson has registered for
                            // BookResponse.
                            TypeAdapter adapter = gson.getAdapter(BookResponse.class);
                            BookResponse bookResponse = (BookResponse) adapter.read(src);
                            error.book = bookResponse;
                            continue;
                        }

                        error.book = null;
                        break;
                    case 94:
                        if (isPresent) {
                            token = src.peek();
                            token2 = JsonToken.BOOLEAN;
                            label104:
                            {
                                if (token != token2) {
                                    message = src.nextString();
                                } else {
                                    boolean nextBoolean = src.nextBoolean();
                                    message = Boolean.toString(nextBoolean);
                                }
                                break label104;
                            }

                            error.message = message;
                            continue;
                        }

                        error.message = null;
                        break;
                    default:
                        // Unknown ids skip their value, so extra fields in the input are ignored.
                        src.skipValue();
                        continue;
                }

                // Reached only through the null branches; present values use continue and skip
                // this call.
                src.nextNull();
            }
        }
    }

    public ServerErrorAdapter(Gson gson, FieldNameReader idReader, BookFontExtension idWriter) {
        this.gson = gson;
        this.idReader = idReader;
        this.idWriter = idWriter;
    }
}
