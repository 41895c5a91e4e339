package o;

import com.google.gson.stream.JsonReader;
import java.io.IOException;

/**
 * Reads the name of the next JSON object entry for a Gson type adapter and gives the index of the
 * field it names (EpubJsHighlight's companion passes each entry to it).
 */
public interface FieldNameReader {
    int readFieldId(JsonReader reader) throws IOException;
}
