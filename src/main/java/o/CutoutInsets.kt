package o

import android.view.View

/**
 * The display cutout's insets on each side of the window, in pixels.
 */
data class CutoutInsets(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        @JvmStatic
        fun empty() = CutoutInsets(0, 0, 0, 0)
    }
}

/**
 * Keeps the view's content out of the cutout by padding it with the cutout's insets.
 */
fun View.onCutoutLayoutUpdated(insets: CutoutInsets) {
    setPadding(insets.left, insets.top, insets.right, insets.bottom)
}
