/*
 * Gson TypeToken subclass whose superclass type argument keeps List<String> available at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ListOfStringsTypeToken extends TypeToken<List<String>> {
}
