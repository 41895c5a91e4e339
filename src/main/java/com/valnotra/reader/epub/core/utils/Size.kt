/*
 * Measures the space the reader's content gets. Sizes come from the page container in page mode
 * and from the enclosing NestedScrollView otherwise. The zoom variants divide by the zoom's scale
 * factor.
 */
package com.valnotra.reader.epub.core.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import com.valnotra.reader.epub.core.EpubReaderState
import androidx.core.widget.NestedScrollView

fun displayMetrics(context: Context): DisplayMetrics {
    val displayMetrics = context.resources.displayMetrics
    return displayMetrics
}

fun View.usableDisplayWidth(readerState: EpubReaderState): Int {
    return (if (readerState.isPageMode) pageContainer() else scrollContainer()).width
}

fun View.usableDisplayWidthWithZoom(readerState: EpubReaderState): Double {
    return usableDisplayWidth(readerState).toDouble() / readerState.zoom.scaleFactor
}

/**
 * Two-column mode halves the zoomed width. Example: 1080 px at scale 1.5 gives 720, so each column
 * gets 360.
 */
fun View.contentWidthWithZoom(readerState: EpubReaderState): Double {
    val context = context
    return if (readerState.isTwoColumnMode(context)) usableDisplayWidthWithZoom(readerState) / 2.0 else usableDisplayWidthWithZoom(readerState)
}

fun View.usableDisplayHeight(readerState: EpubReaderState): Int {
    return (if (readerState.isPageMode) pageContainer() else scrollContainer()).height
}

fun View.usableDisplayHeightWithZoom(readerState: EpubReaderState): Double {
    return usableDisplayHeight(readerState).toDouble() / readerState.zoom.scaleFactor
}

// The page container holds the page's web view; the scroll container is the vertical scroll view
// the chapters are stacked in (the parent when the view stands outside one).
private fun View.pageContainer(): View = parent as? View ?: this

/**
 * The walk starts at the view itself, so a NestedScrollView is its own container. With no
 * NestedScrollView above, the parent is used.
 */
private fun View.scrollContainer(): View {
    var view: View? = this
    while (view != null && view !is NestedScrollView) view = view.parent as? View
    return view ?: pageContainer()
}
