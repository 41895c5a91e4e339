/*
 * Switches a window to edge-to-edge drawing, but only while supportedSystemUiHiding is true, in
 * one of two modes. prepareFullscreenModeWithoutCutouts installs an insets listener on the root
 * view that reports the display cutout to the given view on every insets pass.
 * prepareFullscreenMode instead reports empty cutout insets once and removes that listener, so the
 * two calls can switch modes on the same root view.
 */
package com.valnotra.reader.ui.common.utils

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import o.CutoutInsets
import o.onCutoutLayoutUpdated

@JvmField var supportedSystemUiColoring = true
@JvmField var supportedSystemUiHiding = true

fun prepareFullscreenModeWithoutCutouts(
    window: Window,
    windowRootView: View,
    fullScreenManager: View? = null,
) {
    if (supportedSystemUiHiding) {
        disableDecorFitsSystemWindows(window)
        // Cutout insets are read ignoring visibility, so they are reported even while system bars
        // are hidden.
        ViewCompat.setOnApplyWindowInsetsListener(windowRootView) { _: View?, insets: WindowInsetsCompat ->
            insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout())
                .let {
                    CutoutInsets(
                        it.left,
                        it.top,
                        it.right,
                        it.bottom
                    )
                }
                .let { fullScreenManager?.onCutoutLayoutUpdated(it) }

            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
    }
}

fun prepareFullscreenMode(
    window: Window,
    windowRootView: View,
    fullScreenManager: View? = null,
) {
    if (supportedSystemUiHiding) {
        disableDecorFitsSystemWindows(window)

        fullScreenManager?.onCutoutLayoutUpdated(CutoutInsets.empty())
        // Clearing the listener stops cutout updates installed by
        // prepareFullscreenModeWithoutCutouts.
        ViewCompat.setOnApplyWindowInsetsListener(windowRootView, null)
    }
}

fun disableDecorFitsSystemWindows(window: Window) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}
