/*
 * When run, rewrites the pager's layout width and height from the current window bounds and a
 * measurement of its direct children. It then applies them with setLayoutParams so the pager is
 * laid out again. The bounds come from WindowMetricsCalculator and the insets from the pager's
 * root window insets. Those insets are null while the pager is not attached, and then nothing is
 * subtracted.
 */
package app;

import android.content.Context;
import android.graphics.Rect;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.layout.WindowMetricsCalculator;

import kotlin.jvm.internal.Intrinsics;

public final class PagerHeightUpdater implements Runnable {
    public final ViewPager2 pager;

    public PagerHeightUpdater(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    // Measures the pages against the window width minus cutout and navigation bar insets
    // and sizes the pager after its tallest page.
    @Override // java.lang.Runnable
    public final void run() {
        ViewPager2 viewPager2 = this.pager;
        Intrinsics.checkNotNullParameter(viewPager2, "");
        Intrinsics.checkNotNullParameter(viewPager2, "");
        Context context = viewPager2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        Intrinsics.checkNotNullParameter(context, "");
        Rect bounds = WindowMetricsCalculator.Companion.getOrCreate().computeCurrentWindowMetrics(context).getBounds();
        // Copies the window bounds so the width and height below come from a separate Rect.
        Rect rect = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(viewPager2);
        Insets navigationInsets = null;
        Insets cutoutInsets;
        if (rootWindowInsets != null) {
            // Ignoring visibility means cutout and navigation bar space is subtracted even while
            // those bars are hidden.
            cutoutInsets = rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout());
        } else {
            cutoutInsets = null;
        }
        if (rootWindowInsets != null) {
            navigationInsets = rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars());
        }
        // Each inset side falls back to 0 when no insets are available.
        int cutoutLeft = cutoutInsets != null ? cutoutInsets.left : 0;
        int cutoutRight = cutoutInsets != null ? cutoutInsets.right : 0;
        int navigationLeft = navigationInsets != null ? navigationInsets.left : 0;
        int navigationRight = navigationInsets != null ? navigationInsets.right : 0;
        int cutoutTop = cutoutInsets != null ? cutoutInsets.top : 0;
        int cutoutBottom = cutoutInsets != null ? cutoutInsets.bottom : 0;
        int navigationTop = navigationInsets != null ? navigationInsets.top : 0;
        int navigationBottom = navigationInsets != null ? navigationInsets.bottom : 0;
        int width = rect.width();
        int height = rect.height();
        // Only the inset-reduced width goes into the spec. For example, a window 1080 wide with a
        // 126-pixel right navigation bar and no cutout gives EXACTLY 954.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(new Size(width - (cutoutLeft + cutoutRight + navigationLeft + navigationRight), height - (cutoutTop + cutoutBottom + navigationTop + navigationBottom)).getWidth(), View.MeasureSpec.EXACTLY);
        // The default height spec has size 0, so if no child measures taller than 0, the layout
        // height becomes 0.
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int childCount = viewPager2.getChildCount();
        int maxHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = viewPager2.getChildAt(index);
            // Exact width with unspecified height lets each child report its natural height at the
            // pager's target width.
            childAt.measure(makeMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredHeight = childAt.getMeasuredHeight();
            // Keeps the largest height, for example children of 480, 640 and 520 give 640.
            if (measuredHeight > maxHeight) {
                maxHeight = measuredHeight;
            }
        }
        if (maxHeight != 0) {
            // EXACTLY pins the height to the tallest page.
            makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY);
        }
        // When the layout height already equals the root view's measured height, neither width nor
        // height is changed.
        if (viewPager2.getLayoutParams().height != viewPager2.getRootView().getMeasuredHeight()) {
            ViewGroup.LayoutParams layoutParams = viewPager2.getLayoutParams();
            Intrinsics.checkNotNullExpressionValue(layoutParams, "");
            // With the example values, the height becomes 640 and the width 954. setLayoutParams
            // then asks for a new layout pass.
            layoutParams.height = View.MeasureSpec.getSize(makeMeasureSpec2);
            layoutParams.width = View.MeasureSpec.getSize(makeMeasureSpec);
            viewPager2.setLayoutParams(layoutParams);
        }
    }
}
