/*
 * Holds one stateless shared instance that forwards to the Typeface.create overload taking a base
 * typeface, a weight and an italic flag.
 */
package o;

import android.graphics.Typeface;

public final class TypefaceApi28 {
    public static final TypefaceApi28 INSTANCE = new TypefaceApi28();

    private TypefaceApi28() {
    }

    public final Typeface createTypeface(Typeface typeface, int i, boolean z) {
        return Typeface.create(typeface, i, z);
    }
}
