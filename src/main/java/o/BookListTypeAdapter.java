/*
 * Gson adapter that stores a BookListType as one number. write picks a number for each constant
 * and passes it to BookFontExtension. read takes a number from FieldNameReader and maps it back to
 * a constant. A null value is written as JSON null.
 */
package o;

import com.valnotra.reader.domain.model.book.BookListType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BookListTypeAdapter extends TypeAdapter implements GeneratedAdapter {
  private Gson gson;
  private FieldNameReader typeStyle;
  private BookFontExtension extension;

  public BookListTypeAdapter(Gson gson, FieldNameReader typeStyle, BookFontExtension extension) {
    this.gson = gson;
    this.typeStyle = typeStyle;
    this.extension = extension;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    int number;

    if (value == null) {
      out.nullValue();
      return;
    }

    if (value == BookListType.ALL) {
      number = 88;
    } else if (value == BookListType.COMPLETED) {
      number = 73;
    } else if (value == BookListType.FAVORITES) {
      number = 109;
    } else if (value == BookListType.CURRENT) {
      number = 79;
    } else if (value == BookListType.PLANNED) {
      number = 90;
    } else {
      // Any constant not listed here is written as -1.
      number = -1;
    }

    extension.writeNumber(out, number);
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    BookListType type;
    int number = typeStyle.readNumber(in);

    if (number == 27) {
      type = BookListType.ALL;
    } else if (number == 68) {
      type = BookListType.COMPLETED;
    } else if (number == 75) {
      type = BookListType.CURRENT;
    } else if (number == 79) {
      type = BookListType.PLANNED;
    } else if (number == 100) {
      type = BookListType.FAVORITES;
    } else {
      // A number with no listed match reads as null instead of throwing.
      return null;
    }

    return type;
  }
}
