/*
 * Loads a drawable resource with no theme and wraps its bitmap as a BitmapImage.
 */
package reader;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class ResourceImages {
    public static final BitmapImage loadImage(Resources resources, int resId) {
        Drawable drawable = resources.getDrawable(resId, (Resources.Theme) null);
        Checks.checkNotNull(drawable, "");
        // The cast assumes a bitmap resource; any other drawable type makes it throw
        // ClassCastException.
        return BitmapImages.fromBitmap(((BitmapDrawable) drawable).getBitmap());
    }
}
