package com.valnotra.reader.epub.core

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * The row of chapter slots in page mode. It does not scroll itself on a drag: it reports the drag
 * to its listener (EpubPageViewManager), which turns the pages. While skipScroll is set (text
 * selection), drags are left to the web views.
 */
class EpubHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private var onScrollStateChangeListener: EpubOnScrollStateChangeListener? = null
    private var skipScroll = false

    fun setOnScrollStateChangeListener(listener: EpubOnScrollStateChangeListener) {
        onScrollStateChangeListener = listener
    }

    fun setSkipScroll(skipScroll: Boolean) {
        this.skipScroll = skipScroll
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (skipScroll) return false
        // The down event goes to the web view below; the drag starts here all the same.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            onScrollStateChangeListener?.onScrollStarted(event.rawX.toInt())
        }
        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (skipScroll) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onScrollStateChangeListener?.onScrollStarted(event.rawX.toInt())
            MotionEvent.ACTION_MOVE -> onScrollStateChangeListener?.onScrollChanged(event.rawX.toInt())
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                onScrollStateChangeListener?.onScrollStopped(event.rawX.toInt())
        }
        return true
    }
}
