package o;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<String> past erasure, so Gson can read the full type.
 */
public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
