/*
 * Positions a context-menu popup near a pointer and manages a horizontally scrollable row of
 * buttons inside it. setupView finds the scroll view and the two arrow buttons, and on the first
 * layout caps the popup width at the screen width. Arrow clicks scroll by scrollStep, and after
 * every scroll the arrows are shown only on sides where more content exists. show and update place
 * the popup below the pointer, or above it when there is no room.
 */
package com.valnotra.reader.ui.common.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.util.Size
import android.widget.ImageButton
import com.valnotra.reader.ui.common.R
import o.ContextMenuPopup
import o.CutoutInsets

abstract class ReaderBaseContextMenu(
    context: Context,
    contentLayoutId: Int
) : ContextMenuPopup(context, contentLayoutId) {

    /**
     * Assigned in setupView; the click handlers and scrollAndCorrectVisibility use !! and assume
     * it has run.
     */
    private var parentScrollView: AppHorizontalScrollView? = null
    private var decreaseScrollImageButton: ImageButton? = null
    private var increaseScrollImageButton: ImageButton? = null

    override fun setupView() {
        contentView.let { view ->
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // forcing packed layout width without space between menu buttons
                    forceSize()

                    // Posted so the scroll extents are read after the new popup width has been
                    // applied.
                    contentView.post {
                        updateScrollControls()
                    }
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            // The !! throws if the content layout lacks these views.
            parentScrollView = view.findViewById<AppHorizontalScrollView>(R.id.parent_scroll_view)!!.apply {
                viewTreeObserver.addOnScrollChangedListener {
                    updateScrollControls()
                }
            }
            decreaseScrollImageButton =
                view.findViewById<ScrollableActionButton>(R.id.decrease_scroll_image_button)!!
                    .apply {
                        setScrollableParent(parentScrollView)
                        setOnClickListener {
                            val parentSV = parentScrollView!!
                            val scrollX = parentSV.scrollX - scrollStep()
                            scrollAndCorrectVisibility(scrollX)
                        }
                    }
            increaseScrollImageButton =
                view.findViewById<ScrollableActionButton>(R.id.increase_scroll_image_button)!!
                    .apply {
                        setScrollableParent(parentScrollView)
                        setOnClickListener {
                            val parentSV = parentScrollView!!
                            val scrollX = parentSV.scrollX + scrollStep()
                            scrollAndCorrectVisibility(scrollX)
                        }
                    }
        }
    }

    /**
     * Distance in pixels that one arrow click scrolls.
     */
    abstract fun scrollStep(): Int

    /**
     * canScrollHorizontally(-1) tests for content to the left and 1 for content to the right; a
     * missing scroll view hides both arrows.
     */
    fun updateScrollControls() {
        decreaseScrollImageButton?.let { button ->
            if (parentScrollView?.canScrollHorizontally(-1) == true) {
                button.visibility = View.VISIBLE
            } else {
                button.visibility = View.GONE
            }
        }
        increaseScrollImageButton?.let { button ->
            if (parentScrollView?.canScrollHorizontally(1) == true) {
                button.visibility = View.VISIBLE
            } else {
                button.visibility = View.GONE
            }
        }
    }

    /**
     * An UNSPECIFIED measure gives the row's natural width, capped at the display width: 1400 px
     * of buttons on a 1080 px screen gives 1080 px, and the row scrolls.
     */
    fun forceSize() {
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED,
        )
        val width = contentView.measuredWidth
        val displayWidth = contentView.resources.displayMetrics.widthPixels
        update(
            if (width > displayWidth) displayWidth else width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun show(
        parent: View,
        posX: Double,
        posY: Double,
        pointerSize: Double,
        cutoutInsets: CutoutInsets? = null,
    ) {
        // The double coordinates are truncated to ints before positioning.
        val formattedX = contentView.formatPosition(
            posX.toInt(),
            posY.toInt(),
            pointerSize.toInt(),
            cutoutInsets,
        )
        showAtLocation(
            parent,
            Gravity.NO_GRAVITY,
            formattedX.first,
            formattedX.second
        )
    }

    fun update(
        posX: Double,
        posY: Double,
        pointerSize: Double,
        cutoutInsets: CutoutInsets? = null,
    ) {
        val formattedX = contentView.formatPosition(
            posX.toInt(),
            posY.toInt(),
            pointerSize.toInt(),
            cutoutInsets,
        )
        // Only moves the popup; the current width and height are kept.
        update(
            formattedX.first,
            formattedX.second,
            width,
            height
        )
    }

    /**
     * Uses the measured size, so the view must be measured first, as forceSize does. With a
     * 1080x1920 display and a 400x100 menu, posX 900 becomes 680; posY 1800 with pointer 40 gives
     * belowY 1840, and 1840+100+50 exceeds 1920, so y becomes 1800-100-50 = 1650.
     */
    private fun View.formatPosition(
        posX: Int,
        posY: Int,
        pointerSize: Int,
        cutoutInsets: CutoutInsets? = null
    ): Pair<Int, Int> {
        val dis = displaySize()
        val selected = measuredSize()
        val halfHeight = selected.height / 2
        var x = posX
        // The top cutout inset shifts y down, into the same coordinates as the popup.
        val y = posY + (cutoutInsets?.top ?: 0)
        x = if ((x + selected.width) > dis.width) {
            dis.width - selected.width
        } else {
            x
        }
        // below the pointer, or above the selection when there is no room below
        val belowY = y + pointerSize
        return x to (if ((belowY + selected.height + halfHeight) > dis.height) {
            y - selected.height - halfHeight
        } else {
            belowY + halfHeight
        })
    }

    private fun scrollAndCorrectVisibility(scrollX: Int = scrollStep()) {
        val scrollView = parentScrollView!!
        scrollView.scrollTo(scrollX, 0)
        // Posted so the arrows reflect the scroll position after scrollTo has taken effect.
        scrollView.post {
            updateScrollControls()
        }
    }

    protected fun View.displaySize() = Size(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)

    protected fun View.measuredSize() = Size(measuredWidth, measuredHeight)
}
