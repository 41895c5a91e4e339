/*
 * Caches typefaces loaded from app assets in a static Hashtable, keyed by asset path.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public final class TypefaceCache {
    private static final Hashtable<String, Typeface> cache;

    static {
        Hashtable<String, Typeface> hashtable = new Hashtable<>();
        cache = hashtable;
    }

    public static Typeface getTypeface(Context context, String str) {
        if (!cache.containsKey(str)) {
            try {
                cache.put(str, Typeface.createFromAsset(context.getAssets(), str));
            } catch (Exception e) {
                // A failed load returns null and caches nothing, so a later call with the same
                // path tries the asset again.
                e.getMessage();
                return null;
            }
        }
        return cache.get(str);
    }
}
