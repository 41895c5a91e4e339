/*
 * Turns the applied window insets into a CutoutInsets value and passes it to a callback each time
 * insets are dispatched to the view. The insets are returned unchanged, so they still reach child
 * views. Both inset types are read ignoring visibility, so hidden system bars still count toward
 * the sizes.
 */
package app;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import o.CutoutInsets;

public final class SafeInsetsListener implements OnApplyWindowInsetsListener {
    public final Function1<? super CutoutInsets, Unit> callback;

    public SafeInsetsListener(Function1<? super CutoutInsets, Unit> insetsCallback) {
        this.callback = insetsCallback;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Function1<? super CutoutInsets, Unit> insetsCallback = this.callback;
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(windowInsetsCompat, "");
        // The sizes are reported even while the bars are hidden, so the callback's values do not
        // jump when system bars toggle. For example, a cutout of (0, 80, 0, 0) and a navigation
        // bar bottom of 48 give CutoutInsets(0, 80, 0, 48).
        Insets cutoutInsets = windowInsetsCompat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout());
        Intrinsics.checkNotNullExpressionValue(cutoutInsets, "");
        Insets navigationInsets = windowInsetsCompat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars());
        Intrinsics.checkNotNullExpressionValue(navigationInsets, "");
        // Left, top and right come from the display cutout, bottom from the navigation bars.
        insetsCallback.invoke(new CutoutInsets(cutoutInsets.left, cutoutInsets.top, cutoutInsets.right, navigationInsets.bottom));
        // The insets are returned unconsumed, so child views receive them as well.
        return windowInsetsCompat;
    }
}
