/*
 * Serializes an object to JSON with a Gson type adapter and wraps the bytes as an okhttp request
 * body typed application/json in UTF-8.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

final class JsonRequestBodyConverter<T> implements RequestConverter {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    JsonRequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter newJsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(newJsonWriter, (T) obj);
        // Closing the writer flushes buffered characters into the okio buffer; reading before this
        // would yield an incomplete body.
        newJsonWriter.close();
        // readByteString drains the buffer into an immutable copy for the body.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
