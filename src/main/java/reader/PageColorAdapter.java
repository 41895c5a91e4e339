/*
 * Converts PageColor constants to and from JSON as integer codes. Reading asks the style reader
 * for a code and maps it to a constant. Writing maps a constant to a code and passes it to the
 * style writer.
 */
package reader;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PageColorAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    /**
     * Supplies the integer read from the stream; only read uses it.
     */
    private BookFontStyle styleReader;
    /**
     * Receives the code to emit; only write uses it.
     */
    private BookFontExtension styleWriter;

    public PageColorAdapter(Gson gson, BookFontStyle bookFontStyle, BookFontExtension bookFontExtension) {
        this.gson = gson;
        this.styleReader = bookFontStyle;
        this.styleWriter = bookFontExtension;
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // Each listed code maps to exactly one constant; for example, 52 yields WHITE and 115
        // yields GRAY.
        int code = this.styleReader.readCode(jsonReader);
        if (code == 20) {
            return PageColor.CUSTOM;
        }
        if (code == 37) {
            return PageColor.LIGHT_GRAY;
        }
        if (code == 50) {
            return PageColor.SEPIA;
        }
        if (code == 52) {
            return PageColor.WHITE;
        }
        if (code == 82) {
            return PageColor.BLACK;
        }
        // Any code other than the six listed, 0 included, yields null rather than throwing.
        if (code != 115) {
            return null;
        }
        return PageColor.GRAY;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        int code;
        // Null is written as a JSON null, so the style writer only sees codes for non-null values.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        if (obj == PageColor.GRAY) {
            code = 20;
        } else if (obj == PageColor.WHITE) {
            code = 52;
        } else if (obj == PageColor.LIGHT_GRAY) {
            code = 113;
        } else if (obj == PageColor.SEPIA) {
            code = 41;
        } else if (obj == PageColor.CUSTOM) {
            code = 12;
        } else {
            // Any non-null object that is none of the six constants falls through to -1, which is
            // still passed to the writer.
            code = obj == PageColor.BLACK ? 58 : -1;
        }
        this.styleWriter.writeCode(jsonWriter, code);
    }
}
