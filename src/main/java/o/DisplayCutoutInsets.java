/*
 * Reads the four safe insets of an android DisplayCutout, in pixels, through one shared instance.
 * DisplayCutout exists only from API 28, so callers run at that level or higher. Passing null
 * throws instead of returning 0, so a caller must first confirm the window has a cutout.
 */
package o;

import android.view.DisplayCutout;

/**
 * Stateless singleton. Each getter checks the cutout is not null before reading the matching safe
 * inset.
 */
public final class DisplayCutoutInsets {
    public static final DisplayCutoutInsets INSTANCE = new DisplayCutoutInsets();

    private DisplayCutoutInsets() {
    }

    public final int getLeft(DisplayCutout displayCutout) {
        // The check runs before the cutout is read. A null argument therefore fails here with a
        // Kotlin null-parameter exception.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayCutout, "");
        return displayCutout.getSafeInsetLeft();
    }

    public final int getTop(DisplayCutout displayCutout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayCutout, "");
        return displayCutout.getSafeInsetTop();
    }

    public final int getRight(DisplayCutout displayCutout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayCutout, "");
        return displayCutout.getSafeInsetRight();
    }

    public final int getBottom(DisplayCutout displayCutout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayCutout, "");
        return displayCutout.getSafeInsetBottom();
    }
}
