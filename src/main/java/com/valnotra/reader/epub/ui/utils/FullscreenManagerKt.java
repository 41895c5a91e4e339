/*
 * Sets a window up for edge-to-edge display and pads content views so they stay clear of the
 * status bar, navigation bar and display cutout. prepareFullscreenMode turns off decor fitting and
 * installs an insets listener that pads the view on all four sides.
 * prepareContentForFullscreenMode installs a listener that changes only the top padding. Both
 * methods do nothing unless supportedSystemUiHiding is true, and that flag comes from the SDK
 * level unless a setter overrides it. Insets are read ignoring visibility, so the padding stays
 * the same whether the bars are shown or hidden.
 */
package com.valnotra.reader.epub.ui.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import o.NullChecks;

/**
 * Used for setting layout for immersive mode.
 * @see [androidx.core.view.ViewCompat]
 * For immersive mode and [androidx.core.view.WindowCompat] for system bars
 */
public final class FullscreenManagerKt {
    /**
     * True from API 23. It gates both listener setups below, and the setter can override it.
     */
    static boolean supportedSystemUiHiding = Build.VERSION.SDK_INT >= 23;
    /**
     * True from API 26. The setter below can replace this value.
     */
    static boolean supportedSystemUiColoring = Build.VERSION.SDK_INT >= 26;

    public static final void access$setSupportedSystemUiColoring$p(boolean supportedSystemUiColoring) {
        FullscreenManagerKt.supportedSystemUiColoring = supportedSystemUiColoring;
    }

    public static final void access$setSupportedSystemUiHiding$p(boolean supportedSystemUiHiding) {
        FullscreenManagerKt.supportedSystemUiHiding = supportedSystemUiHiding;
    }

    /**
     * Passing false lets the window's content be laid out behind the system bars, so insets must
     * then be applied by listeners such as the ones below.
     */
    public static final void disableDecorFitsSystemWindows(Window disableDecorFitsSystemWindows) {
        NullChecks.checkNotNullParameter(disableDecorFitsSystemWindows, "$this$disableDecorFitsSystemWindows");
        WindowCompat.setDecorFitsSystemWindows(disableDecorFitsSystemWindows, false);
    }

    public static final void prepareFullscreenMode(final Window prepareFullscreenMode, View content) {
        NullChecks.checkNotNullParameter(prepareFullscreenMode, "$this$prepareFullscreenMode");
        NullChecks.checkNotNullParameter(content, "content");
        // Below the gate the window and the view are left untouched.
        if (supportedSystemUiHiding) {
            disableDecorFitsSystemWindows(prepareFullscreenMode);

            // Setting a listener replaces any listener already set on content.
            ViewCompat.setOnApplyWindowInsetsListener(content, new OnApplyWindowInsetsListener() {
                @Override
                public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                    // Ignoring visibility gives the full bar sizes even while the bars are hidden,
                    // so the content does not jump when they toggle.
                    Insets statusBarsInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars());
                    NullChecks.checkNotNullExpressionValue(statusBarsInsets, "windowInsets.getInsetsIg…Compat.Type.statusBars())");
                    Insets displayCutoutInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout());
                    NullChecks.checkNotNullExpressionValue(displayCutoutInsets, "windowInsets.getInsetsIg…pat.Type.displayCutout())");
                    Insets navigationBarsInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars());
                    NullChecks.checkNotNullExpressionValue(navigationBarsInsets, "windowInsets.getInsetsIg…at.Type.navigationBars())");
                    // Top padding is added only when there is a top cutout. For example, a cutout
                    // of 80 with a status bar of 63 gives 80. With no cutout the result is 0 even
                    // with a status bar of 63.
                    int padding_top = displayCutoutInsets.top == 0 ? 0 : Math.max(displayCutoutInsets.top, statusBarsInsets.top);
                    // Each of the other sides takes the larger of the cutout and navigation-bar
                    // insets. For example, a navigation-bar bottom of 126 with a cutout bottom of
                    // 0 gives a bottom padding of 126.
                    view.setPadding(Math.max(displayCutoutInsets.left, navigationBarsInsets.left), padding_top, Math.max(displayCutoutInsets.right, navigationBarsInsets.right), Math.max(displayCutoutInsets.bottom, navigationBarsInsets.bottom));
                    // The insets are returned unconsumed, so child views still receive them.
                    return windowInsets;
                }
            });
        }
    }

    /**
     * Unlike prepareFullscreenMode, this does not change the window's decor fitting.
     */
    public static final void prepareContentForFullscreenMode(View prepareContentForFullscreenMode) {
        NullChecks.checkNotNullParameter(prepareContentForFullscreenMode, "content");
        if (supportedSystemUiHiding) {
            ViewCompat.setOnApplyWindowInsetsListener(prepareContentForFullscreenMode, new OnApplyWindowInsetsListener() {
                @Override
                public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                    Insets statusBarsInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars());
                    NullChecks.checkNotNullExpressionValue(statusBarsInsets, "windowInsets.getInsetsIg…Compat.Type.statusBars())");
                    Insets displayCutoutInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout());
                    NullChecks.checkNotNullExpressionValue(displayCutoutInsets, "windowInsets.getInsetsIg…pat.Type.displayCutout())");
                    // This is the opposite rule to prepareFullscreenMode. With no top cutout and a
                    // status bar of 63 the top padding is 63, and with a cutout of 80 it is 0. The
                    // other three sides keep their current padding.
                    int padding_top = displayCutoutInsets.top == 0 ? statusBarsInsets.top : 0;
                    NullChecks.checkNotNullExpressionValue(view, "view");
                    view.setPadding(view.getPaddingLeft(), padding_top, view.getPaddingRight(), view.getPaddingBottom());
                    return windowInsets;
                }
            });
        }
    }
}
