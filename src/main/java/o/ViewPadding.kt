package o

import android.view.View

/**
 * Padding for each side of a view, in pixels.
 */
data class ViewPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

object PaddingApplier {
    @JvmStatic
    fun apply(view: View, padding: ViewPadding) {
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }
}
