@file:JvmName("TextComponents")

package o

import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** A body text in the given ARGB [color]. */
@Composable
fun Text(text: String, color: Long) {
    BasicText(text, style = TextStyle(fontSize = 16.sp, color = Color(color.toInt())))
}

/** The onSurface colour of [colors] as the ARGB value [Text] takes (Java cannot name its getter). */
fun onSurface(colors: ColorScheme): Long = colors.onSurface.toArgb().toLong()
