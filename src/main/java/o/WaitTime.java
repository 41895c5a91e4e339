/*
 * Reads nextRequestWaitMillis from a JSON object and skips every other field. The value may be a
 * number or a numeric string. A missing field raises IOException.
 */
package o;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public abstract class WaitTime {
    public abstract long getWaitMillis();

    public static WaitTime parse(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // A string such as "1500" goes through Long.parseLong, so a non-numeric string
                    // throws NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new WaitTimeImpl(Long.parseLong(jsonReader.nextString()));
                    }
                    return new WaitTimeImpl(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }
}
