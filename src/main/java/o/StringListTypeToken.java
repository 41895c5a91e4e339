/*
 * Captures the generic type ArrayList<String> by subclassing, so Gson can deserialize a list of
 * strings.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
