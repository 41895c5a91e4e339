@file:JvmName("AppThemeCalls")

package app

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// The Material 3 colour-scheme builders that AppTheme calls, which Java cannot name (their
// parameters are inline Color values). Colours come as packed Color longs.

fun lightScheme(
    primary: Long, onPrimary: Long, secondary: Long, onSecondary: Long, background: Long, onBackground: Long,
    surface: Long, onSurface: Long, error: Long, onError: Long, outline: Long,
): ColorScheme = lightColorScheme(
    primary = Color(primary.toULong()), onPrimary = Color(onPrimary.toULong()),
    secondary = Color(secondary.toULong()), onSecondary = Color(onSecondary.toULong()),
    background = Color(background.toULong()), onBackground = Color(onBackground.toULong()),
    surface = Color(surface.toULong()), onSurface = Color(onSurface.toULong()),
    error = Color(error.toULong()), onError = Color(onError.toULong()), outline = Color(outline.toULong()),
)

fun darkScheme(
    primary: Long, onPrimary: Long, secondary: Long, onSecondary: Long, background: Long, onBackground: Long,
    surface: Long, onSurface: Long, error: Long, onError: Long, outline: Long,
): ColorScheme = darkColorScheme(
    primary = Color(primary.toULong()), onPrimary = Color(onPrimary.toULong()),
    secondary = Color(secondary.toULong()), onSecondary = Color(onSecondary.toULong()),
    background = Color(background.toULong()), onBackground = Color(onBackground.toULong()),
    surface = Color(surface.toULong()), onSurface = Color(onSurface.toULong()),
    error = Color(error.toULong()), onError = Color(onError.toULong()), outline = Color(outline.toULong()),
)
