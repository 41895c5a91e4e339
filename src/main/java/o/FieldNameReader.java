package o;

import com.google.gson.stream.JsonReader;
import java.io.IOException;

/**
 * Reads the name of the next JSON object entry for a Gson type adapter and gives the index of the
 * field it names (the readFields of EpubJsHighlight's companion, TapZones and TapZoneMargins pass
 * each entry to it).
 */
public interface FieldNameReader {
    int readFieldId(JsonReader reader) throws IOException;
}
