/*
 * Gson TypeAdapter that reads and writes a BookLanguage as a JSON object with two string
 * properties, key and name. On read, fieldIndex turns each property name into a numeric id, ids 31
 * and 61 fill key and name, and every other property is skipped. On write, nameWriter is called
 * with an id before each value, and the write ids differ from the read ids for the same field.
 */
package o;

import com.valnotra.reader.domain.model.book.BookLanguage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AnimatedVectorDrawableCompatAnimatedVectorDrawableDelegateState extends TypeAdapter implements getAvailableOnDevice {
    private Gson gson;
    private FieldNameReader fieldIndex;
    private BookFontExtension nameWriter;


    public AnimatedVectorDrawableCompatAnimatedVectorDrawableDelegateState(Gson gson, FieldNameReader bookFontStyle, BookFontExtension bookFontExtension) {

        this.gson = gson;
        this.fieldIndex = bookFontStyle;
        this.nameWriter = bookFontExtension;

    }

    @Override
    public final Object read(JsonReader _in) throws IOException {

        // A JSON null yields null rather than an empty BookLanguage; skipValue consumes the null
        // token.
        if (_in.peek() == JsonToken.NULL) {
            _in.skipValue();
            return null;
        }
        BookLanguage _instance = new BookLanguage();
        readFields(_in, _instance);
        return _instance;

    }

    private void readFields(JsonReader _in, BookLanguage _instance) throws IOException {
        FieldNameReader fieldIndex = this.fieldIndex;
        _in.beginObject();
        while (_in.hasNext()) {
            int _index = fieldIndex.readFieldId(_in);
            // Peeked after readFieldId has consumed the name, so it reflects this property's value
            // token.
            boolean _isPresent = _in.peek() != JsonToken.NULL;

            switch (_index) {
                case 31:
                    if (_isPresent) {
                        // A boolean is stored as the string true or false; a number passes through
                        // nextString, which returns its text.
                        _instance.key = (_in.peek() == JsonToken.BOOLEAN) ? Boolean.toString(_in.nextBoolean()) : _in.nextString();
                    } else {
                        _instance.key = null;
                        // The null token must still be consumed, or the next readFieldId would
                        // start on it.
                        _in.nextNull();

                    }
                    break;

                case 61:
                    if (_isPresent) {
                        _instance.name = (_in.peek() == JsonToken.BOOLEAN) ? Boolean.toString(_in.nextBoolean()) : _in.nextString();
                    } else {
                        _instance.name = null;
                        _in.nextNull();

                    }
                    break;

                default:
                    // An unknown id drops the whole value, nested objects included, so extra
                    // properties are ignored rather than failing the read.
                    _in.skipValue();
            }

        }
        _in.endObject();


    }


    @Override
    public final void write(JsonWriter out, Object _val) throws IOException {

        if (_val == null) {
            out.nullValue();
            return;

        }
        BookLanguage _instance = (BookLanguage) _val;
        writeFields(_instance, out);

    }


    private void writeFields(BookLanguage _instance, JsonWriter out) throws IOException {
        out.beginObject();
        BookFontExtension bookFontExtension = this.nameWriter;

        // Both properties are written on every call, even when key or name is null.
        bookFontExtension.onTransact(out, 44);

        out.value(_instance.key);

        bookFontExtension.onTransact(out, 29);

        out.value(_instance.name);
        out.endObject();
    }


}
