/*
 * Builds and sizes the Android view trees that host EPUB web views for fixed-layout pages: a
 * progress placeholder, one-page and two-page spread containers, and a zoom container. Each spread
 * container is an EpubLinearLayout that puts every EpubWebView inside its own transparent
 * EpubLinearLayout wrapper, so the wrapper's gravity and weight decide where the page sits. Click
 * handling is attached to the outer container and to each wrapper. Each touch listener stores the
 * raw screen point, and the click listener passes that point to the EpubOnContentClickListener.
 */
package com.valnotra.reader.epub.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import androidx.core.content.ContextCompat
import com.valnotra.reader.epub.core.EpubBookSpreadPlaceType
import com.valnotra.reader.epub.core.EpubContentSize
import com.valnotra.reader.epub.core.EpubLinearLayout
import com.valnotra.reader.epub.core.EpubOnContentClickListener
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.fixed.EpubFixedColumnMode
import com.valnotra.reader.epub.core.fixed.EpubFixedSpread
import com.valnotra.reader.epub.core.view.AppZoomLayout

/**
 * The EXACTLY specs reuse the current measured size, so the view keeps its size and only its
 * children are measured and placed again. Before the first measure pass, that size is 0 x 0.
 */
fun View.relayoutChildren() {
    // call measure() and layout() to make changes from the previous call to addView() for this View show up
    measure(
        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
    )
    layout(left, top, right, bottom)
}

fun createProgressLayout(
    context: Context,
    width: Int,
    height: Int
): LinearLayout = LinearLayout(context).apply {
    // generateViewId returns an id that does not clash with ids generated by aapt.
    id = View.generateViewId()
    layoutParams = LinearLayout.LayoutParams(width, height)
    gravity = Gravity.CENTER

    addView(ProgressBar(this.context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    })
}

fun addWebViewInsideView(
    context: Context,
    width: Int,
    height: Int,
    view: EpubWebView,
    spread: EpubFixedSpread,
    onEpubOnContentClickListener: EpubOnContentClickListener,
) = EpubLinearLayout(context).apply {
    layoutParams = LinearLayout.LayoutParams(width, height)
    gravity = Gravity.CENTER
    isFocusableInTouchMode = true
    isClickable = true

    // In FULL column mode the single page is centred with no weight, and spreadPlaceType is
    // ignored.
    if (spread.columnMode == EpubFixedColumnMode.FULL) {
        addWebView(
            this,
            view,
            width,
            Gravity.CENTER,
            onEpubOnContentClickListener = onEpubOnContentClickListener
        )
    } else {
        when (spread.spreadPlaceType) {
            // A LEFT page is aligned to END with weight 1, so its wrapper takes the leftover width
            // and the page sits against that wrapper's right edge.
            EpubBookSpreadPlaceType.LEFT -> {
                addWebView(
                    this,
                    view,
                    width,
                    Gravity.END,
                    weight = 1.0f,
                    onEpubOnContentClickListener
                )
                // don't add space for non-full-mode
                if (spread.columnMode == EpubFixedColumnMode.FULL) {
                    addSpace(this, width)
                }
            }
            // A RIGHT page is the mirror case: aligned to START with weight 1, so it sits against
            // its wrapper's left edge.
            EpubBookSpreadPlaceType.RIGHT -> {
                // don't add space for non-full-mode
                if (spread.columnMode == EpubFixedColumnMode.FULL) {
                    addSpace(this, width)
                }
                addWebView(
                    this,
                    view,
                    width,
                    Gravity.START,
                    weight = 1.0f,
                    onEpubOnContentClickListener
                )
            }
            else -> {
                addWebView(
                    this,
                    view,
                    width,
                    Gravity.CENTER,
                    onEpubOnContentClickListener = onEpubOnContentClickListener
                )
            }
        }
    }

    // The outer layout also gets click handling, so taps outside the wrappers are still reported.
    initClickHandling(this, onEpubOnContentClickListener)
}

fun addWebViewsInsideView(
    context: Context,
    leftView: EpubWebView,
    rightView: EpubWebView,
    width: Int,
    onEpubOnContentClickListener: EpubOnContentClickListener
) = EpubLinearLayout(context).apply {
    layoutParams =
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    gravity = Gravity.CENTER

    // Integer division drops any odd pixel: a width of 1081 gives 540 per side. Both wrappers have
    // weight 1, so any leftover space in the MATCH_PARENT row is split evenly between them.
    val partWidth = width / 2
    addWebView(this, leftView, partWidth, Gravity.END, 1.0f, onEpubOnContentClickListener)
    addWebView(this, rightView, partWidth, Gravity.START, 1.0f, onEpubOnContentClickListener)

    initClickHandling(this, onEpubOnContentClickListener)
}

fun EpubWebView.updateSize(width: Int, height: Int, contentSize: EpubContentSize) {
    // fit the content's aspect ratio into the given bounds
    var expectedWidth = width
    // Example: bounds 1000x1200 and content 600x800 give a height of 1000*800/600 = 1333. That is
    // more than 1200, so the height becomes 1200 and the width 1200*600/800 = 900.
    var expectedHeight = (width * contentSize.height / contentSize.width).toInt()
    if (expectedHeight > height) {
        // get proper concrete width for specified height
        expectedHeight = height
        expectedWidth = (height * contentSize.width / contentSize.height).toInt()
    }
    layoutParams = LinearLayout.LayoutParams(expectedWidth, expectedHeight)
    requestLayout()
    // setInitialScale is posted to the view's message queue instead of being called at once, after
    // the new layout params and layout request.
    post {
        setInitialScale(1)
    }
}

@SuppressLint("ClickableViewAccessibility")
private fun initClickHandling(parent: View, onEpubOnContentClickListener: EpubOnContentClickListener) {
    // Each call creates its own touchPoint, shared by the two listeners it sets on that parent
    // view. It holds the point of the latest touch event of any action.
    var touchPoint: PointF? = null

    parent.apply {
        setOnTouchListener { _, event ->
            touchPoint = PointF(event.rawX, event.rawY)
            // Returning false leaves the view's own touch handling in place, which is what lets
            // the click listener fire.
            false // let event propagate further
        }
        setOnClickListener {
            // If no touch has been recorded, the click is ignored.
            touchPoint?.run {
                onEpubOnContentClickListener.onContentClicked(null, this)
            }
        }
    }
}

private fun addSpace(parent: EpubLinearLayout, width: Int) {
    // The space has weight 1, so it shares leftover width with weighted siblings.
    parent.addView(Space(parent.context).apply {
        layoutParams =
            LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    })
}

private fun addWebView(
    parent: EpubLinearLayout,
    view: EpubWebView,
    width: Int,
    gravity: Int,
    weight: Float = 0.0f,
    onEpubOnContentClickListener: EpubOnContentClickListener
) {
    parent.addView(EpubLinearLayout(parent.context).apply {
        // The default weight of 0 keeps the wrapper at exactly the given width. Its height fills
        // the parent.
        layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT, weight)
        this.gravity = gravity
        // The web view must not already have a parent, or Android throws IllegalStateException.
        addView(view)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

        initClickHandling(this, onEpubOnContentClickListener)
    })
}

fun createZoomedLayout(
    context: Context,
    width: Int,
    height: Int,
    listener: AppZoomLayout.OnReachedEdgeListener
) = AppZoomLayout(context, listener).apply {
    layoutParams = LinearLayout.LayoutParams(width, height)
    setMinZoom(1f)
    setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
}
