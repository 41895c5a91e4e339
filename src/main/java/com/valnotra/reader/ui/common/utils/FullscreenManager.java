/*
 * Switches a reader screen between two states. In fullscreen, the toolbar and navigation bar views
 * are gone and the system bars are hidden; in the normal state, both views and the system bars are
 * shown. The toolbar's visibility is the only record of which state is active. The stored
 * ReaderTheme decides the system bar icon appearance and the bar background color. set prepares
 * the window and installs inset listeners that pad the two views; entering fullscreen removes
 * those listeners and leaving it reinstalls them, while theme changes go through
 * updateSystemBarsColorIfSupported, which recolors the bars and re-applies the current state.
 */
package com.valnotra.reader.ui.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.valnotra.common.model.theme.ReaderThemeColors;

import kotlin.jvm.internal.Intrinsics;
import o.PaddingApplier;
import o.ThemeConfiguration;
import o.ViewPadding;

public final class FullscreenManager {
    private final View content;
    /**
     * Holds the last theme passed to checkFullScreenMode or updateSystemBarsColorIfSupported. It
     * is null before either call; then bar icons use the dark-theme appearance and bar colors are
     * left unchanged.
     */
    private ReaderTheme readerTheme;
    private final View toolbar;
    private final View navigationBar;
    private final View parentContent;

    /**
     * All four views are required. parentContent and content go to the window preparation in set,
     * content also anchors the insets controller, and the toolbar's visibility tracks the
     * fullscreen state.
     */
    public FullscreenManager(View parentContent, View content, View toolbar, View navigationBar) {
        Intrinsics.checkNotNullParameter(parentContent, "");
        Intrinsics.checkNotNullParameter(content, "");
        Intrinsics.checkNotNullParameter(toolbar, "");
        Intrinsics.checkNotNullParameter(navigationBar, "");
        this.parentContent = parentContent;
        this.content = content;
        this.toolbar = toolbar;
        this.navigationBar = navigationBar;
    }

    /**
     * Call this once the views exist. EXCEPT_RESTRICTED selects the preparation without cutouts
     * and every other mode the default one; both inset listeners are installed afterwards.
     */
    public final void set(Window window, FullscreenMode fullscreenMode) {
        Intrinsics.checkNotNullParameter(window, "");
        Intrinsics.checkNotNullParameter(fullscreenMode, "");
        if (fullscreenMode == FullscreenMode.EXCEPT_RESTRICTED) {
            FullscreenManagerKt.prepareFullscreenModeWithoutCutouts(window, this.parentContent, this.content);
        } else {
            FullscreenManagerKt.prepareFullscreenMode(window, this.parentContent, this.content);
        }
        prepareToolbar();
        prepareNavigationBar();
    }

    /**
     * Toggles the state: a visible toolbar means normal mode, so the call enters fullscreen;
     * otherwise it leaves fullscreen. The theme is stored first so the hide or show path that
     * follows reads the new light or dark value.
     */
    public final void checkFullScreenMode(Window window, ReaderTheme readerTheme, FullscreenMode fullscreenMode) {
        Intrinsics.checkNotNullParameter(window, "");
        Intrinsics.checkNotNullParameter(readerTheme, "");
        Intrinsics.checkNotNullParameter(fullscreenMode, "");
        this.readerTheme = readerTheme;
        if (fullscreenEnabled()) {
            disableFullScreenMode(window, fullscreenMode);
        } else {
            enableFullScreenMode(window);
        }
    }

    public final void enableFullScreenMode(Window window) {
        Intrinsics.checkNotNullParameter(window, "");
        // Listeners are removed before hiding so the hidden bars stop re-padding on
        // every insets change; disableFullScreenMode reinstalls them.
        ViewCompat.setOnApplyWindowInsetsListener(this.toolbar, null);
        // GONE, not INVISIBLE, frees the toolbar's space, and any non-visible state makes
        // fullscreenEnabled() report true.
        this.toolbar.setVisibility(View.GONE);
        ViewCompat.setOnApplyWindowInsetsListener(this.navigationBar, null);
        this.navigationBar.setVisibility(View.GONE);
        if (FullscreenManagerKt.supportedSystemUiHiding) {
            hideSystemUi(window);
        }
        if (FullscreenManagerKt.supportedSystemUiColoring) {
            // Bars become transparent here; leaving fullscreen repaints them with the theme
            // background.
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    public final void disableFullScreenMode(Window window, FullscreenMode fullscreenMode) {
        Intrinsics.checkNotNullParameter(window, "");
        Intrinsics.checkNotNullParameter(fullscreenMode, "");
        // Making the toolbar visible is also what turns fullscreenEnabled() back to false.
        this.toolbar.setVisibility(View.VISIBLE);
        this.navigationBar.setVisibility(View.VISIBLE);
        if (FullscreenManagerKt.supportedSystemUiHiding) {
            showSystemUi(window);
        }
        if (FullscreenManagerKt.supportedSystemUiColoring) {
            updateBarsColor(window);
        }
        // Reinstalled because enableFullScreenMode cleared both listeners; without them the bars
        // would not be re-padded on later insets changes such as rotation.
        prepareToolbar();
        prepareNavigationBar();
    }

    private final void hideSystemUi(Window window) {
        boolean booleanValue;
        ReaderTheme readerTheme = this.readerTheme;
        Boolean valueOf = readerTheme != null ? Boolean.valueOf(readerTheme.lightTheme()) : null;
        // A missing theme counts as dark, so the light status and navigation bar appearance is
        // switched off.
        if (valueOf != null) {
            booleanValue = valueOf.booleanValue();
        } else {
            booleanValue = false;
        }
        // From API 30 the insets controller hides status and navigation bars together; older
        // releases fall back to the decor view flags below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, this.content);
            windowInsetsControllerCompat.setAppearanceLightStatusBars(booleanValue);
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(booleanValue);
            windowInsetsControllerCompat.setSystemBarsBehavior(2);
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
            return;
        }
        // Legacy immersive flags; the light variant also requests dark bar icons
        window.getDecorView().setSystemUiVisibility(booleanValue ? 12054 : 3846);
    }

    private final void showSystemUi(Window window) {
        boolean booleanValue;
        ReaderTheme readerTheme = this.readerTheme;
        Boolean valueOf = readerTheme != null ? Boolean.valueOf(readerTheme.lightTheme()) : null;
        if (valueOf != null) {
            booleanValue = valueOf.booleanValue();
        } else {
            booleanValue = false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, this.content);
            windowInsetsControllerCompat.setAppearanceLightStatusBars(booleanValue);
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(booleanValue);
            windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars());
            // Both paths end by repainting the bars with the theme background, which replaces the
            // transparent colors set when fullscreen was entered.
            updateBarsColor(window);
            return;
        }
        // Legacy layout flags; the light variant also requests dark bar icons
        window.getDecorView().setSystemUiVisibility(booleanValue ? 10000 : 1792);
        updateBarsColor(window);
    }

    /**
     * Acts only when system UI coloring is supported; otherwise the theme is not stored either, so
     * later hide or show calls keep the previous icon appearance.
     */
    public final void updateSystemBarsColorIfSupported(Window window, ReaderTheme readerTheme) {
        Intrinsics.checkNotNullParameter(window, "");
        Intrinsics.checkNotNullParameter(readerTheme, "");
        if (FullscreenManagerKt.supportedSystemUiColoring) {
            this.readerTheme = readerTheme;
            updateBarsColor(window);
            // Re-runs hide or show for the current state so the icon appearance follows the new
            // theme; on the show path the bar colors are set a second time.
            updateTheme(window);
        }
    }

    /**
     * Walks theme, configuration and colors, and does nothing if any of them is null.
     */
    private final void updateBarsColor(Window window) {
        ReaderTheme readerTheme = this.readerTheme;
        if (readerTheme != null) {
            ThemeConfiguration themeConfiguration = readerTheme.getThemeConfiguration();
            if (themeConfiguration != null) {
                ReaderThemeColors readerThemeColors = themeConfiguration.readerThemeColors;
                if (readerThemeColors != null) {
                    updateBarsColor(window, readerThemeColors.getBackgroundColor());
                }
            }
        }
    }

    private final void updateBarsColor(Window window, int i) {
        // Zero is skipped, so a background of 0 leaves both bars as they were, for example still
        // transparent after entering fullscreen; 0xFFFFFFFF would paint both white.
        if (i != 0) {
            window.setStatusBarColor(i);
            window.setNavigationBarColor(i);
        }
    }

    private final void updateTheme(Window window) {
        if (fullscreenEnabled()) {
            hideSystemUi(window);
        } else {
            showSystemUi(window);
        }
    }

    /**
     * Insets are read ignoring visibility, so the padding stays the same whether or not the system
     * bars are shown. In landscape, left and right take the larger of the navigation bar and
     * cutout insets; in portrait, only the top is padded. For example, a status top of 24 and a
     * cutout top of 32 give 32. The insets are returned unconsumed.
     */
    private final void prepareToolbar() {
        ViewCompat.setOnApplyWindowInsetsListener(this.toolbar, (view, windowInsetsCompat) -> {
            ViewPadding viewPadding;
            Intrinsics.checkNotNullParameter(view, "");
            Intrinsics.checkNotNullParameter(windowInsetsCompat, "");
            Insets statusBarInsets = windowInsetsCompat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars());
            Intrinsics.checkNotNullExpressionValue(statusBarInsets, "");
            Insets cutoutInsets = windowInsetsCompat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout());
            Intrinsics.checkNotNullExpressionValue(cutoutInsets, "");
            Insets navigationBarInsets = windowInsetsCompat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars());
            Intrinsics.checkNotNullExpressionValue(navigationBarInsets, "");
            Context context = this.toolbar.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "");
            Intrinsics.checkNotNullParameter(context, "");
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                viewPadding = new ViewPadding(Math.max(navigationBarInsets.left, cutoutInsets.left), Math.max(statusBarInsets.top, cutoutInsets.top), Math.max(navigationBarInsets.right, cutoutInsets.right), 0);
            } else {
                viewPadding = new ViewPadding(0, Math.max(statusBarInsets.top, cutoutInsets.top), 0, 0);
            }
            PaddingApplier.apply(this.toolbar, viewPadding);
            return windowInsetsCompat;
        });
    }

    /**
     * Pads the navigation view with the full navigation bar insets. In landscape, left and right
     * widen to the cutout when it is larger, so a navigation right of 0 and a cutout right of 80
     * give 80; portrait ignores cutouts.
     */
    private final void prepareNavigationBar() {
        ViewCompat.setOnApplyWindowInsetsListener(this.navigationBar, (view, windowInsetsCompat) -> {
            ViewPadding viewPadding;
            Intrinsics.checkNotNullParameter(view, "");
            Intrinsics.checkNotNullParameter(windowInsetsCompat, "");
            Insets cutoutInsets = windowInsetsCompat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout());
            Intrinsics.checkNotNullExpressionValue(cutoutInsets, "");
            Insets navigationBarInsets = windowInsetsCompat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars());
            Intrinsics.checkNotNullExpressionValue(navigationBarInsets, "");
            Context context = this.toolbar.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "");
            Intrinsics.checkNotNullParameter(context, "");
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                viewPadding = new ViewPadding(Math.max(navigationBarInsets.left, cutoutInsets.left), navigationBarInsets.top, Math.max(navigationBarInsets.right, cutoutInsets.right), navigationBarInsets.bottom);
            } else {
                viewPadding = new ViewPadding(navigationBarInsets.left, navigationBarInsets.top, navigationBarInsets.right, navigationBarInsets.bottom);
            }
            PaddingApplier.apply(this.navigationBar, viewPadding);
            return windowInsetsCompat;
        });
    }

    /**
     * Any visibility other than VISIBLE, including INVISIBLE, counts as fullscreen.
     */
    private final boolean fullscreenEnabled() {
        if (this.toolbar.getVisibility() == View.VISIBLE) {
            return false;
        }
        return true;
    }
}
