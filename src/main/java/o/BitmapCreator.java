/*
 * Creates a Bitmap after converting an integer config code and a color-space argument through
 * helper calls, passing null display metrics so no metrics-based density is applied.
 */
package o;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public final class BitmapCreator {
    public static final BitmapCreator INSTANCE = new BitmapCreator();

    private BitmapCreator() {
    }

    public static final Bitmap createBitmap(int width, int height, int config, boolean hasAlpha, ListPopupWindowPopupDataSetObserver colorSpace) {
        return Bitmap.createBitmap((DisplayMetrics) null, width, height, drawDividersHorizontal.asInterface(config), hasAlpha, ForwardingListenerTriggerLongPress.e1(colorSpace));
    }
}
