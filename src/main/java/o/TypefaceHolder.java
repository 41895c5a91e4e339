/*
 * Exposes a Typeface, extending getVerticalMargin.
 */
package o;

import android.graphics.Typeface;

public interface TypefaceHolder extends getVerticalMargin {
    Typeface getTypeface();
}
