/*
 * Computes window dimensions for a view from the current window metrics of its context.
 * getWindowBounds converts those metrics into a Rect. The two size methods read width and height
 * from that Rect, and one of them also subtracts the display-cutout insets.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.util.Size;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class dispatchAddFinished {
    public static final Size getWindowSize(View view) {
        accessgetBookshelfViewModel.checkNotNull(view, "");
        accessgetBookshelfViewModel.checkNotNull(view, "");
        Context context = view.getContext();
        accessgetBookshelfViewModel.checkNotNullValue(context, "");
        // Bounds come from the whole window, not from the view's own measured size.
        Rect rect = getWindowBounds(context);
        int width = rect.width();
        int height = rect.height();
        return new Size(width, height);
    }

    // Window size minus the display cutout insets.
    public static final Size getSizeWithoutCutout(View view) {
        accessgetBookshelfViewModel.checkNotNull(view, "");
        accessgetBookshelfViewModel.checkNotNull(view, "");
        Context context = view.getContext();
        accessgetBookshelfViewModel.checkNotNullValue(context, "");
        Rect rect = getWindowBounds(context);
        Insets insetsIgnoringVisibility;
        // These insets are null while the view is not attached to a window, and then no cutout is
        // subtracted.
        WindowInsetsCompat rootWindowInsets = androidx.core.view.ViewCompat.getRootWindowInsets(view);
        if (rootWindowInsets != null) {
            // Cutout insets are read ignoring visibility, so they are subtracted even when the
            // system bars are hidden.
            insetsIgnoringVisibility = rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout());
        } else {
            insetsIgnoringVisibility = null;
        }
        int width = rect.width();
        int left = insetsIgnoringVisibility != null ? insetsIgnoringVisibility.left : 0;
        int right = insetsIgnoringVisibility != null ? insetsIgnoringVisibility.right : 0;
        int height = rect.height();
        int top = insetsIgnoringVisibility != null ? insetsIgnoringVisibility.top : 0;
        int bottom = insetsIgnoringVisibility != null ? insetsIgnoringVisibility.bottom : 0;
        // For example, 1080x2400 bounds with a 100-pixel top cutout give 1080x2300; with no insets
        // the full bounds are returned.
        return new Size(width - left - right, height - top - bottom);
    }

    public static final Rect getWindowBounds(Context context) {
        accessgetBookshelfViewModel.checkNotNull(context, "");
        PausingDispatcherKtwhenStateAtLeast2.Companion holder = PausingDispatcherKtwhenStateAtLeast2.Companion;
        postValue bounds = PausingDispatcherKtwhenStateAtLeast2.Companion.getInstance().computeCurrentWindowMetrics2(context).bounds;
        // A new Rect is built on each call, so callers may modify it without affecting the metrics
        // object.
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
