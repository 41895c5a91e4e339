package o

import androidx.compose.runtime.Composer

/** The app's dialog colours (ARGB), the same in every composition. */
object MaterialTheme {
    class ColorScheme(@JvmField val onSurface: Long)

    private val colorScheme = ColorScheme(0xFF1C1B1FL)

    @JvmStatic
    fun colorScheme(composer: Composer): ColorScheme = colorScheme
}
