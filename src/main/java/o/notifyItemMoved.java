/*
 * Gson adapter that maps the onItemRangeChanged constants to and from integer tokens. write turns
 * a constant into a number given to the BookFontExtension writer. read turns the number from the
 * FieldNameReader back into a constant. The two sides use different numbers for the same constant:
 * for example, TOGGLE_PLAY writes 96 but is read from 40.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class notifyItemMoved extends TypeAdapter implements getAvailableOnDevice {
    private Gson asBinder;
    private FieldNameReader tokenReader;
    private BookFontExtension asInterface;

    public notifyItemMoved(Gson gson, FieldNameReader tokenReader, BookFontExtension tokenWriter) {
        this.asBinder = gson;
        this.tokenReader = tokenReader;
        this.asInterface = tokenWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null value is written as JSON null and never reaches the token writer.
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            // The chain compares by identity in a fixed order. Any value not named here passes -1.
            this.asInterface.writeToken(jsonWriter, obj == onItemRangeChanged.PLAY_BACKWARD ? 34 : obj == onItemRangeChanged.TOGGLE_PLAY ? 96 : obj == onItemRangeChanged.RIGHT_PAGE ? 42 : obj == onItemRangeChanged.LEFT_PAGE ? 1 : obj == onItemRangeChanged.NOTHING ? 85 : obj == onItemRangeChanged.TOGGLE_AUTOMATIC_SCROLL ? 9 : obj == onItemRangeChanged.PLAY_FORWARD ? 76 : obj == onItemRangeChanged.TOGGLE_TOOLBAR ? 111 : -1);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // Each recognised token returns at once. A token not listed here yields null rather than
        // an exception.
        int readToken = this.tokenReader.readToken(jsonReader);
        if (readToken == 11) {
            return onItemRangeChanged.TOGGLE_AUTOMATIC_SCROLL;
        }
        if (readToken == 67) {
            return onItemRangeChanged.PLAY_BACKWARD;
        }
        if (readToken == 71) {
            return onItemRangeChanged.LEFT_PAGE;
        }
        if (readToken == 105) {
            return onItemRangeChanged.RIGHT_PAGE;
        }
        if (readToken == 107) {
            return onItemRangeChanged.PLAY_FORWARD;
        }
        if (readToken == 114) {
            return onItemRangeChanged.TOGGLE_TOOLBAR;
        }
        // 40 gives TOGGLE_PLAY and 41 gives NOTHING; every other remaining token ends as null.
        if (readToken != 40) {
            return readToken != 41 ? null : onItemRangeChanged.NOTHING;
        }
        return onItemRangeChanged.TOGGLE_PLAY;
    }
}
