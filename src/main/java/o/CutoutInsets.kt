package o

import android.view.View

/**
 * The insets a screen keeps its content out of, in pixels (app/SafeInsetsListener reports the
 * display cutout's left, top and right and the navigation bar's bottom).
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
