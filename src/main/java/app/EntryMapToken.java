/*
 * Gson type token that keeps the generic HashMap of EntryKey to EntryRecord available at runtime.
 */
package app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class EntryMapToken extends TypeToken<HashMap<EntryKey, EntryRecord>> {
}
