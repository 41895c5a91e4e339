/*
 * Converts AuthMessage objects to and from JSON objects whose keys are numeric field ids rather
 * than names. write turns a null message into a JSON null. Otherwise it emits an object holding
 * the fullNameErrors list under key id 65, written through valueWriter. read walks the object,
 * resolves each key to an int with keyReader, and fills only the field with id 44. The shared Gson
 * instance supplies the list adapter in both directions, so both methods depend on the same Gson
 * configuration.
 */
package o;

import com.valnotra.reader.domain.model.auth.AuthMessage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

public final class AuthMessageTypeAdapter extends TypeAdapter implements getAvailableOnDevice {
    private Gson gson;
    private FieldNameReader keyReader;
    private BookFontExtension valueWriter;

    public AuthMessageTypeAdapter(Gson gson2, FieldNameReader bookFontStyle, BookFontExtension bookFontExtension) {
        this.gson = gson2;
        this.keyReader = bookFontStyle;
        this.valueWriter = bookFontExtension;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        AuthMessage authMessage = (AuthMessage) value;
        Gson gson2 = this.gson;
        BookFontExtension bookFontExtension = this.valueWriter;
        jsonWriter.beginObject();
        if ((Object) authMessage != authMessage.fullNameErrors) {
            bookFontExtension.onTransact(jsonWriter, 65);
            mutate listType = new mutate();
            ArrayList<String> fullNameErrors = authMessage.fullNameErrors;
            // The adapter comes from setAvailableForUser.getDefaultImpl, which receives the Gson
            // instance, the list type descriptor and the value itself; the adapter it returns
            // writes the list directly after the key.
            setAvailableForUser.getDefaultImpl(gson2, listType, fullNameErrors).write(jsonWriter, fullNameErrors);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with skipValue so the reader moves past it before null is
        // returned, and no empty AuthMessage is created.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        AuthMessage authMessage = new AuthMessage();
        Gson gson2 = this.gson;
        FieldNameReader bookFontStyle = this.keyReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = bookFontStyle.readFieldId(jsonReader);
            // The null check is made before anything is read, because the value token is still
            // next. A JSON null must be consumed with nextNull, or the next readFieldId call would
            // meet a value instead of a name.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            // Any key whose id is not 44 has its whole value skipped, so extra or unknown keys do
            // not break parsing.
            if (fieldIndex != 44) {
                jsonReader.skipValue();
            } else if (hasValue) {
                // The list is read with the adapter Gson returns for the mutate type descriptor.
                authMessage.fullNameErrors = (ArrayList) gson2.getAdapter(new mutate()).read(jsonReader);
            } else {
                authMessage.fullNameErrors = null;
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return authMessage;
    }
}
