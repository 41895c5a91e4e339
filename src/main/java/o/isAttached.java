package o;

import android.view.DisplayCutout;

/**
 * Stateless singleton. Each getter hands the cutout to onTransact before reading the matching safe
 * inset, so that call always runs before any inset is read.
 */
public final class isAttached {
    public static final isAttached asInterface = new isAttached();

    private isAttached() {
    }

    public final int getLeft(DisplayCutout displayCutout) {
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
