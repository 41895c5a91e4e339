/*
 * Gson type token carrying List<HeaderEntry> for generic deserialization.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class HeaderEntryListType extends TypeToken<List<HeaderEntry>> {}
