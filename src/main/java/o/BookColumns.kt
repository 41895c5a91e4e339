package o

import android.content.Context
import androidx.annotation.DimenRes

/**
 * How many book cells of the given width, with the given spacing between them, fit across the
 * screen; at least one.
 */
fun Context.bookColumnCount(@DimenRes widthRes: Int, @DimenRes spacingRes: Int): Int {
    val width = resources.getDimensionPixelSize(widthRes)
    val spacing = resources.getDimensionPixelSize(spacingRes)
    return maxOf(1, (resources.displayMetrics.widthPixels + spacing) / (width + spacing))
}
