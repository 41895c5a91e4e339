/*
 * Provides scrolling helpers for bookshelf lists: a page-turn distance based on how many whole
 * books fit across the screen, and extensions that find or scroll to views by their Epoxy model.
 */
package com.valnotra.reader.bookshelf.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.valnotra.reader.bookshelf.TurnDirection
import kotlin.math.roundToInt

/**
 * Returns the width of all whole books that fit across the screen. For example, 1080 px divided by
 * a 320 + 16 = 336 px book gives 3.21, which truncates to 3, for a distance of 1008.
 */
fun calculateScrollForManualTurn(
    context: Context,
    widthDimensionRes: Int,
    extraWidthDimensionRes: Int? = null
): Int {
    val dsMatrix = context.resources.displayMetrics

    val deviceWidth = dsMatrix.widthPixels
    val deviceHeight = dsMatrix.heightPixels

    val itemWidth = fullBookWidth(context, widthDimensionRes, extraWidthDimensionRes)

    val visibleItemsCount = deviceWidth / itemWidth
    val widthOffsetValue = visibleItemsCount.toInt() * itemWidth

    return widthOffsetValue.roundToInt()
}

/**
 * Sums the base and extra dimensions in pixels; a null extra adds nothing.
 */
private fun fullBookWidth(
    context: Context,
    widthDimensionRes: Int,
    extraWidthDimensionRes: Int? = null
): Float {
    val baseWidth = context.resources.getDimension(widthDimensionRes)
    val extraWidth = extraWidthDimensionRes
        ?.let { context.resources.getDimension(it) } ?: 0F
    return baseWidth + extraWidth
}

fun <T> EpoxyController.itemViewByModel(model: EpoxyModel<T>): View? {
    // Returns null when the model has no bound holder, such as when its view is off screen.
    val holder = adapter.boundViewHolders.getHolderForModel(model)
    return holder?.itemView
}

fun EpoxyRecyclerView.scrollByModel(model: EpoxyModel<*>) {
    // The cast requires the adapter to be an EpoxyControllerAdapter.
    val idx = (adapter as EpoxyControllerAdapter).getModelPosition(model)
    scrollToPos(this, idx)
}

/**
 * The cast requires a GridLayoutManager. An offset of 0 aligns the item with the list's start
 * edge.
 */
fun scrollToPos(view: RecyclerView, position: Int) {
    (view.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
        position,
        0
    )
}

fun manualScrollTo(carousel: Carousel, direction: TurnDirection, offset: Int): Unit =
    when (direction) {
        TurnDirection.START -> carousel.scrollBy(-offset, 0)
        TurnDirection.END -> carousel.scrollBy(offset, 0)
        else -> carousel.scrollBy(0, 0)
    }
