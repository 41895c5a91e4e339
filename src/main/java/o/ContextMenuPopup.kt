package o

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A context menu shown as a popup: the content comes from the given layout, and the subclass wires
 * its items in setupView, which runs once, when the menu is made.
 */
abstract class ContextMenuPopup(context: Context, contentLayoutId: Int) : PopupWindow(
    LayoutInflater.from(context).inflate(contentLayoutId, null, false),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true,
) {
    init {
        setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
        isOutsideTouchable = true
        elevation = 8f
        setupView()
    }

    abstract fun setupView()

    /**
     * Below the anchor when the menu fits between it and the bottom of the window, above it
     * otherwise.
     */
    fun showAtTopOrBottom(anchor: View) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val visible = Rect()
        anchor.getWindowVisibleDisplayFrame(visible)
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val below = location[1] + anchor.height + contentView.measuredHeight <= visible.bottom
        if (below) {
            showAsDropDown(anchor, 0, 0, Gravity.START)
        } else {
            showAsDropDown(anchor, 0, -(anchor.height + contentView.measuredHeight), Gravity.START)
        }
    }

    /**
     * Under the anchor, its end edge lined up with the anchor's end.
     */
    fun showAtBottomEnd(anchor: View) {
        showAsDropDown(anchor, 0, 0, Gravity.END)
    }

    /**
     * Over the middle of the anchor.
     */
    fun showAtCenter(anchor: View) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        showAtLocation(
            anchor, Gravity.NO_GRAVITY,
            location[0] + (anchor.width - contentView.measuredWidth) / 2,
            location[1] + (anchor.height - contentView.measuredHeight) / 2,
        )
    }
}
