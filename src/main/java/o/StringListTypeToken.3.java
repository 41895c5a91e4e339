package o;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The subclass keeps ArrayList<String> available at runtime for Gson.
 */
public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
