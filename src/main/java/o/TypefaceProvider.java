/*
 * Declares lookups of a Typeface by source, request and style, or by handle.
 */
package o;

import android.graphics.Typeface;

public interface TypefaceProvider {
    Typeface resolve(TypefaceSource source, TypefaceRequest request, int style);

    Typeface loadTypeface(TypefaceRequest request, int handle);
}
