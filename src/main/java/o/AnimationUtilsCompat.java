/*
 * Gson TypeAdapter mapping LoginType.Type constants to and from JSON through numeric ids:
 * fieldIndex.e1 turns the incoming token into an id on read, and nameWriter.e1 writes an id on
 * write. The read ids (59, 80) and the write ids (43, 101) differ for the same constant.
 */
package o;

import com.valnotra.reader.domain.model.auth.LoginType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AnimationUtilsCompat extends TypeAdapter implements getAvailableOnDevice {
    private Gson gson;
    private FieldNameReader fieldIndex;
    private BookFontExtension nameWriter;

    public AnimationUtilsCompat(Gson gson, FieldNameReader bookFontStyle, BookFontExtension bookFontExtension) {
        this.gson = gson;
        this.fieldIndex = bookFontStyle;
        this.nameWriter = bookFontExtension;

    }

    @Override
    public final Object read(JsonReader _in) throws IOException {
        Object _instance = null;
        int _index;

        // Any id other than 59 or 80 reads as null instead of throwing.
        _index = fieldIndex.e1(_in);

        switch (_index) {

            case 59:
                _instance = LoginType.Type.PASSWORD;

                break;
            case 80:
                _instance = LoginType.Type.WEB;

                break;
            default:
                break;
        }


        return _instance;


    }

    @Override
    public final void write(JsonWriter out, Object _val) throws IOException {
        if (_val == null) {
            out.nullValue();
            return;

        }

        // A value that is neither constant keeps -1 and still reaches nameWriter.e1.
        int _index = -1;
        if (_val == LoginType.Type.PASSWORD) {
            _index = 43;
        } else if (_val == LoginType.Type.WEB) {
            _index = 101;
        }
        nameWriter.e1(out, _index);


    }


}
