package o

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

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

/**
 * Reports the display cutout's insets on every insets dispatch, leaving the insets to the children.
 */
class CutoutInsetsListener(private val onCutout: (CutoutInsets) -> Unit) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
        onCutout(CutoutInsets(cutout.left, cutout.top, cutout.right, cutout.bottom))
        return insets
    }
}
