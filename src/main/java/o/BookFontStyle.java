package o;

import com.google.gson.stream.JsonReader;
import java.io.IOException;

/**
 * Reads the name of the next JSON object entry for a Gson type adapter and gives the index of the
 * field it names (EpubJsHighlight's companion passes each entry to it).
 */
public interface BookFontStyle {
    int getDefaultImpl(JsonReader reader) throws IOException;
}
