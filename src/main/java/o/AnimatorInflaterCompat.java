/*
 * Gson TypeAdapter for BookSourceBorrow with two string properties, disabledWith and title.
 * Reading walks the object once, maps each property name to an id through fieldIndex, fills ids 77
 * and 87 and skips the rest; writing opens an object and calls nameWriter with ids 99 and 22
 * before the two values. A top-level JSON null maps to a null object in both directions.
 */
package o;

import com.valnotra.reader.domain.model.book.BookSourceBorrow;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AnimatorInflaterCompat extends TypeAdapter implements getAvailableOnDevice {
    private Gson gson;
    private FieldNameReader fieldIndex;
    private BookFontExtension nameWriter;


    public AnimatorInflaterCompat(Gson gson, FieldNameReader bookFontStyle, BookFontExtension bookFontExtension) {
        this.gson = gson;
        this.fieldIndex = bookFontStyle;
        this.nameWriter = bookFontExtension;


    }

    @Override
    public final Object read(JsonReader _in) throws IOException {
        if (_in.peek() == JsonToken.NULL) {
            _in.skipValue();
            return null;
        }
        BookSourceBorrow _instance = new BookSourceBorrow();
        readFields(_in, _instance);
        return _instance;

    }


    private void readFields(JsonReader _in, BookSourceBorrow _instance) throws IOException {
        FieldNameReader fieldIndex = this.fieldIndex;
        _in.beginObject();
        while (_in.hasNext()) {
            int _index = fieldIndex.readFieldId(_in);
            // Checked after readFieldId has consumed the name, so it looks at this property's
            // value token.
            boolean _isPresent = _in.peek() != JsonToken.NULL;

            switch (_index) {
                case 77:
                    if (_isPresent) {
                        // Booleans become the text true or false, so a flag-like value still fits
                        // the String field.
                        _instance.disabledWith = (_in.peek() == JsonToken.BOOLEAN) ? Boolean.toString(_in.nextBoolean()) : _in.nextString();
                    } else {
                        _instance.disabledWith = null;
                        // Consumes the null so the loop's next step starts at the following name.
                        _in.nextNull();

                    }
                    break;

                case 87:
                    if (_isPresent) {
                        _instance.title = (_in.peek() == JsonToken.BOOLEAN) ? Boolean.toString(_in.nextBoolean()) : _in.nextString();
                    } else {
                        _instance.title = null;
                        _in.nextNull();

                    }
                    break;

                default:
                    // Unrecognised properties are skipped whole, nested structures included.
                    _in.skipValue();
            }

        }
        _in.endObject();


    }


    @Override
    public final void write(JsonWriter out, Object val) throws IOException {


        if (val == null) {
            out.nullValue();
            return;

        }
        BookSourceBorrow _instance = (BookSourceBorrow) val;
        writeFields(_instance, out);


    }

    private void writeFields(BookSourceBorrow _instance, JsonWriter out) throws IOException {
        out.beginObject();
        BookFontExtension bookFontExtension = this.nameWriter;

        // Both fields are emitted on every write, null or not, in the order disabledWith then
        // title.
        bookFontExtension.onTransact(out, 99);

        out.value(_instance.disabledWith);

        bookFontExtension.onTransact(out, 22);

        out.value(_instance.title);
        out.endObject();
    }


}
