/*
 * Converts BookSource objects to and from JSON objects keyed by numeric field ids. write emits
 * five fields (borrow, id, library, type and user), each preceded by its key id and serialized by
 * an adapter picked for the field's declared class. read starts from a new BookSource and assigns
 * the field matching each key that keyReader resolves. A JSON null clears that field, and unknown
 * keys are skipped. Fields absent from the input keep whatever value the BookSource constructor
 * gives them. The Gson instance supplies every nested adapter.
 */
package o;

import com.valnotra.reader.domain.model.book.BookSource;
import com.valnotra.reader.domain.model.book.BookSourceBorrow;
import com.valnotra.reader.domain.model.book.BookSourceLibrary;
import com.valnotra.reader.domain.model.book.BookSourceType;
import com.valnotra.reader.domain.model.book.BookSourceUser;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BookSourceTypeAdapter extends TypeAdapter implements getAvailableOnDevice {
    private Gson gson;
    private FieldNameReader keyReader;
    private BookFontExtension valueWriter;

    public BookSourceTypeAdapter(Gson gson, FieldNameReader bookFontStyle, BookFontExtension bookFontExtension) {
        this.gson = gson;
        this.keyReader = bookFontStyle;
        this.valueWriter = bookFontExtension;
    }

    // Field names are written and read as numeric indexes through valueWriter and keyReader.
    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null BookSource becomes a JSON null rather than an empty object.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        BookSource bookSource = (BookSource) value;
        Gson gson = this.gson;
        BookFontExtension valueWriter = this.valueWriter;
        jsonWriter.beginObject();
        // Write-side key ids are 91 for borrow, 7 for id, 13 for library, 5 for type and 51 for
        // user. The output field order follows these calls.
        valueWriter.onTransact(jsonWriter, 91);
        BookSourceBorrow bookSourceBorrow = bookSource.borrow;
        // The declared class is passed together with the value, and the adapter that
        // setAvailableForUser.getDefaultImpl returns writes it right after its key.
        setAvailableForUser.getDefaultImpl(gson, BookSourceBorrow.class, bookSourceBorrow).write(jsonWriter, bookSourceBorrow);
        valueWriter.onTransact(jsonWriter, 7);
        Long id = bookSource.id;
        setAvailableForUser.getDefaultImpl(gson, Long.class, id).write(jsonWriter, id);
        valueWriter.onTransact(jsonWriter, 13);
        BookSourceLibrary bookSourceLibrary = bookSource.library;
        setAvailableForUser.getDefaultImpl(gson, BookSourceLibrary.class, bookSourceLibrary).write(jsonWriter, bookSourceLibrary);
        valueWriter.onTransact(jsonWriter, 5);
        BookSourceType bookSourceType = bookSource.type;
        setAvailableForUser.getDefaultImpl(gson, BookSourceType.class, bookSourceType).write(jsonWriter, bookSourceType);
        valueWriter.onTransact(jsonWriter, 51);
        BookSourceUser bookSourceUser = bookSource.user;
        setAvailableForUser.getDefaultImpl(gson, BookSourceUser.class, bookSourceUser).write(jsonWriter, bookSourceUser);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A leading JSON null is consumed and yields null, so no empty BookSource is returned for
        // it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The fresh instance is the base that each recognised key overwrites. A key appearing
        // twice leaves the later value in place.
        BookSource bookSource = new BookSource();
        Gson gson = this.gson;
        FieldNameReader bookFontStyle = this.keyReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = bookFontStyle.readFieldId(jsonReader);
            // The value token is checked before dispatch because it has not been read yet. Each
            // null branch must consume it with nextNull, or the next readFieldId would land on a
            // value instead of a name.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            // Read-side ids are 1 for borrow, 42 for type, 66 for user, 86 for library and 103 for
            // id. For example, a key resolving to 103 with the value 17 sets id to 17L through
            // Gson's Long adapter.
            switch (fieldIndex) {
                case 1:
                    if (!hasValue) {
                        bookSource.borrow = null;
                        jsonReader.nextNull();
                        break;
                    } else {
                        bookSource.borrow = gson.getAdapter(BookSourceBorrow.class).read(jsonReader);
                        break;
                    }
                case 42:
                    if (!hasValue) {
                        bookSource.type = null;
                        jsonReader.nextNull();
                        break;
                    } else {
                        bookSource.type = gson.getAdapter(BookSourceType.class).read(jsonReader);
                        break;
                    }
                case 66:
                    if (!hasValue) {
                        bookSource.user = null;
                        jsonReader.nextNull();
                        break;
                    } else {
                        bookSource.user = gson.getAdapter(BookSourceUser.class).read(jsonReader);
                        break;
                    }
                case 86:
                    if (!hasValue) {
                        bookSource.library = null;
                        jsonReader.nextNull();
                        break;
                    } else {
                        bookSource.library = gson.getAdapter(BookSourceLibrary.class).read(jsonReader);
                        break;
                    }
                case 103:
                    if (!hasValue) {
                        bookSource.id = null;
                        jsonReader.nextNull();
                        break;
                    } else {
                        bookSource.id = gson.getAdapter(Long.class).read(jsonReader);
                        break;
                    }
                // skipValue discards the entire value, including nested objects or arrays, so an
                // unrecognised key never leaves the reader mid-value.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // endObject is reached only after hasNext reports no more names, which closes the object
        // that beginObject opened.
        jsonReader.endObject();
        return bookSource;
    }
}
