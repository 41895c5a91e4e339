/*
 * Switches the reader between full-screen mode and a mode that shows its toolbar, navigation bar
 * and system bars. It also tints the system bars from the current EpubUiTheme. Each public entry
 * point first changes the two views' visibility. When supportedSystemUiHiding holds, it then calls
 * hideSystemUi or showSystemUi, and bar colours change only when supportedSystemUiColoring holds.
 * The stored uiTheme decides the bar appearance and colour, and later theme updates read the
 * toolbar's visibility to choose between showing and hiding the bars.
 */
package com.valnotra.reader.epub.ui.utils

import android.os.Build
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.valnotra.reader.epub.ui.EpubUiTheme
import com.valnotra.reader.epub.ui.R

class FullscreenManager(
        private val containerView: View,
        private val toolbar: View,
        private val navigationBar: View
) {

    var uiTheme: EpubUiTheme? = null

    /**
     * Flips each of the two views on its own, then lets the toolbar's new state choose the
     * system-bar action. For example, a VISIBLE toolbar becomes GONE, so hideSystemUi runs. The
     * theme passed in replaces the stored one even when it is null, and a null theme turns the
     * light-bar appearance off.
     */
    fun checkFullScreenMode(window: Window, uiTheme: EpubUiTheme?) {
        this.uiTheme = uiTheme
        if (toolbar.visibility == View.VISIBLE) {
            toolbar.visibility = View.GONE
        } else {
            toolbar.visibility = View.VISIBLE
        }

        if (navigationBar.visibility == View.VISIBLE) {
            navigationBar.visibility = View.GONE
        } else {
            navigationBar.visibility = View.VISIBLE
        }

        if (supportedSystemUiHiding) {
            if (toolbar.visibility == View.VISIBLE) {
                showSystemUi(window)
            } else {
                hideSystemUi(window)
            }
        }
    }

    fun enableFullScreenMode(window: Window) {
        toolbar.visibility = View.GONE
        navigationBar.visibility = View.GONE

        if (supportedSystemUiHiding) {
            hideSystemUi(window)
        }
    }

    /**
     * Unlike enableFullScreenMode, this also resets both bar colours to the colorPrimary resource.
     * On API 26 and above, showSystemUi has just applied the theme's primary colour, so the
     * resource colour overrides it.
     */
    fun disableFullScreenMode(window: Window) {
        toolbar.visibility = View.VISIBLE
        navigationBar.visibility = View.VISIBLE

        if (supportedSystemUiHiding) {
            showSystemUi(window)
        }

        if (supportedSystemUiColoring) {
            updateBarsColor(window, ContextCompat.getColor(window.context, R.color.colorPrimary))
        }
    }

    /**
     * A null theme counts as not light. On API 30 and above, the insets controller hides the
     * status and navigation bars and lets a swipe show them briefly. Older versions set the legacy
     * immersive flags instead.
     */
    private fun hideSystemUi(window: Window) {
        val lightTheme = uiTheme?.lightTheme() ?: false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat(window, containerView).apply {
                isAppearanceLightStatusBars = lightTheme
                isAppearanceLightNavigationBars = lightTheme
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.systemBars())
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.systemUiVisibility = if (lightTheme) {
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        // This listener is registered on every hide and replaces the previous one on the toolbar.
        // showSystemUi does not remove it, so it keeps running on later inset changes. The cast
        // requires the toolbar to sit in a ConstraintLayout.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, windowInsets ->
            // Get the Status bar height
            val insetsWithoutStatusBars = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())
            // Get the Camera cutout's height
            val insetsWithoutCutout = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout())
            // Heights are read ignoring visibility, so they stay non-zero while the bars are
            // hidden. For example, a 24 px status bar with no top cutout gives a 24 px margin,
            // while any top cutout gives 0.
            val topMargin = if (insetsWithoutCutout.top != 0) {
                // If the cutout height is not 0, don't add any margin
                0
            } else {
                // No cutout, so add the status bar height
                insetsWithoutStatusBars.top
            }

            (view.layoutParams as ConstraintLayout.LayoutParams).topMargin = topMargin

            // The insets are passed on without being consumed, so dispatch continues past the
            // toolbar.
            windowInsets
        }
    }

    /**
     * Uses the same theme rule as hideSystemUi for bar appearance. On API 26 and above it then
     * re-tints the bars with the theme's primary colour; below API 26 no colour is applied.
     */
    private fun showSystemUi(window: Window) {
        val lightTheme = uiTheme?.lightTheme() ?: false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat(window, containerView).apply {
                isAppearanceLightStatusBars = lightTheme
                isAppearanceLightNavigationBars = lightTheme
                show(WindowInsetsCompat.Type.systemBars())
            }
            updateBarsColor(window)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.systemUiVisibility = if (lightTheme) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                View.SYSTEM_UI_FLAG_VISIBLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            updateBarsColor(window)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * When colouring is unsupported, this does nothing, not even store the new theme. Otherwise it
     * recolours the bars and reapplies show or hide based on the toolbar, so the bar appearance
     * follows the new theme without changing the mode.
     */
    fun updateSystemBarsColorIfSupported(window: Window, newUiTheme: EpubUiTheme) {
        if (supportedSystemUiColoring) {
            this.uiTheme = newUiTheme
            updateBarsColor(window)
            updateTheme(window)
        }
    }

    /**
     * Does nothing when there is no theme or the theme has no colours.
     */
    private fun updateBarsColor(window: Window) {
        uiTheme?.themeColors?.let {
            updateBarsColor(window, it.primaryColor)
        }
    }

    private fun updateBarsColor(window: Window, color: Int) {
        // A colour of 0 leaves both bars unchanged.
        if (color != 0) {
            @Suppress("DEPRECATION")
            window.statusBarColor = color
            @Suppress("DEPRECATION")
            window.navigationBarColor = color
        }
    }

    private fun updateTheme(window: Window) {
        if (toolbar.visibility == View.VISIBLE) {
            showSystemUi(window)
        } else {
            hideSystemUi(window)
        }
    }
}
