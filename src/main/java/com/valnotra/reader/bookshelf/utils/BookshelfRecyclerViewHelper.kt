/*
 * Sizes and configures bookshelf RecyclerViews from the screen width and dimension resources.
 * calculateGridConfig turns width, column spacing and minimum book width into a span count and an
 * item size whose height is 1.5 times its width. setupRecyclerView uses that config, or a supplied
 * one, to pick a grid or horizontal layout manager and keep the controller's span count in step.
 * It then replaces the first item decoration with a UniformSpacingItemDecoration. The decoration
 * looks up models in the controller's adapter by adapter position, so that controller must be the
 * one whose models fill the RecyclerView.
 */
package com.valnotra.reader.bookshelf.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.valnotra.reader.bookshelf.R
import kotlin.math.floor
import kotlin.math.max

class BookshelfRecyclerViewHelper(private val context: Context) {

    companion object {
        const val DEFAULT_ITEMS_PER_ROW = 3
        /**
         * Fraction of one extra item added to the per-row count in horizontal lists, which narrows
         * each item so a quarter of the next one fits on screen.
         */
        const val NEXT_ITEM_VISIBILITY = 0.25F
        const val DEFAULT_RATIO_WIDTH = 1.0F
        /**
         * Height over width gives 1.5, so items are three units tall for every two units wide.
         */
        const val DEFAULT_RATIO_HEIGHT = 1.5F
    }

    fun calculateGridConfig(
        gridSpec: GridSpec = GridSpec.STANDARD,
        orientation: Orientation = Orientation.VERTICAL
    ): GridConfig {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        val spacing = context.resources.getDimensionPixelSize(R.dimen.grid_column_spacing)
        val minItemWidth = context.resources.getDimensionPixelSize(R.dimen.book_default_small_width)

        // Spacing on both sides is taken out of the width in the math only; setupRecyclerView sets
        // the RecyclerView's own padding to zero.
        val paddingHorizontal = spacing * 2
        // For example, on a 1080 px screen with 16 px spacing and a 300 px minimum width,
        // available width is 1048 and (1048 + 16) / 316 floors to 3 columns.
        val spanCount = calculateSpanCount(
            screenWidth, minItemWidth, spacing,
            paddingHorizontal, gridSpec.minColumns
        )

        val itemSize = calculateItemSize(
            orientation, screenWidth,
            minItemWidth, spacing = spacing,
            doubled = paddingHorizontal,
            minColumns = gridSpec.minColumns
        )

        return GridConfig(
            spanCount = spanCount, itemSize = itemSize,
            spacing = spacing
        )
    }

    fun setupRecyclerView(
        recyclerView: RecyclerView,
        dataController: EpoxyController,
        gridSpec: GridSpec = GridSpec.STANDARD,
        orientation: Orientation = Orientation.VERTICAL,
        decorationTypes: List<Class<out EpoxyModel<*>>> = emptyList(),
        customGridConfig: GridConfig? = null
    ): GridConfig {
        // A supplied config skips all resource lookups, so its spanCount and spacing are used as
        // given.
        val gridConfig = customGridConfig ?: calculateGridConfig(gridSpec, orientation)

        val layoutManager = if (orientation == Orientation.VERTICAL) {
            GridLayoutManager(context, gridConfig.spanCount).apply {
                // The controller's lookup lets models span more than one column inside the grid.
                spanSizeLookup = dataController.spanSizeLookup
            }
        } else {
            // Horizontal lists ignore spanCount for layout, but it is still passed to the
            // controller and the decoration.
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        // Setting the controller's spanCount keeps its span lookup in agreement with the
        // GridLayoutManager built above.
        dataController.spanCount = gridConfig.spanCount
        recyclerView.layoutManager = layoutManager

        // Remove the existing decoration before adding a new one
        if (recyclerView.itemDecorationCount > 0) {
            // Only index 0 is removed, so repeated setup calls leave one spacing decoration as
            // long as no other decorations are added to this RecyclerView.
            recyclerView.removeItemDecorationAt(0)
        }

        recyclerView.addItemDecoration(
            UniformSpacingItemDecoration(
                spanCount = gridConfig.spanCount,
                spacing = gridConfig.spacing,
                includeEdge = true,
                orientation = orientation,
                controller = dataController,
                targetModelClasses = decorationTypes
            )
        )

        // All gaps come from the decoration's offsets; with clipToPadding off, items are not
        // clipped at the list edges.
        recyclerView.setPadding(0, 0, 0, 0)
        recyclerView.clipToPadding = false

        return gridConfig
    }

    /**
     * Continuing the example of 1048 px available, 16 px spacing and 3 columns: the vertical width
     * is floor((1048 - 32) / 3) = 338 and the height is 507. In horizontal mode the count becomes
     * 3.25, so the width is floor(1012 / 3.25) = 311 and the height is 466.
     */
    private fun calculateItemSize(
        orientation: Orientation,
        screenWidth: Int,
        minItemWidth: Int,
        ratioWidth: Float = DEFAULT_RATIO_WIDTH,
        ratioHeight: Float = DEFAULT_RATIO_HEIGHT,
        spacing: Int,
        doubled: Int,
        minColumns: Int = DEFAULT_ITEMS_PER_ROW
    ): ItemSize {
        val availableWidth = screenWidth - doubled
        var itemsPerRow = floor(
            (availableWidth + spacing).toDouble() /
                    (minItemWidth + spacing)
        )
        // minColumns is a floor on the count, so narrow screens shrink items below minItemWidth
        // rather than dropping columns.
        itemsPerRow = max(itemsPerRow, minColumns.toDouble())

        if (orientation == Orientation.HORIZONTAL) itemsPerRow += NEXT_ITEM_VISIBILITY

        // There are itemsPerRow - 1 gaps between items; subtracting them before dividing lets the
        // row fill the available width exactly.
        val itemWidth = floor((availableWidth - (itemsPerRow - 1) * spacing) / itemsPerRow).toInt()
        val itemHeight = floor((itemWidth * (ratioHeight / ratioWidth)).toDouble()).toFloat().toInt()

        return ItemSize(width = itemWidth, height = itemHeight)
    }

    /**
     * Uses the same formula as calculateItemSize before the horizontal adjustment. Adding one
     * spacing to the width accounts for the last item having no gap after it.
     */
    private fun calculateSpanCount(
        screenWidth: Int, minItemWidth: Int, spacing: Int,
        doubled: Int, minColumns: Int = DEFAULT_ITEMS_PER_ROW
    ): Int {
        val availableWidth = screenWidth - doubled
        return max(
            floor((availableWidth + spacing).toDouble() / (minItemWidth + spacing))
            , minColumns.toDouble()
        ).toInt()
    }

    /**
     * Adds spacing around grid cells or carousel items. If targetModelClasses is not empty, it
     * only offsets models that are instances of one of those classes.
     */
    private class UniformSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean,
        private val orientation: Orientation,
        private val controller: EpoxyController,
        private val targetModelClasses: List<Class<out EpoxyModel<*>>>
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views that are being removed or are not yet bound have no adapter position, so they
            // get no offsets.
            if (position == RecyclerView.NO_POSITION)
                return

            val model = controller.adapter.copyOfModels[position]

            if (targetModelClasses.isNotEmpty()) {
                val match = targetModelClasses.any { clazz ->
                    clazz.isAssignableFrom(model.javaClass)
                }
                if (!match) return
            }

            if (orientation == Orientation.VERTICAL) {
                // The column comes from the raw adapter position, so the arithmetic treats each
                // item as one span wide, with position 0 in column 0.
                val column = position % spanCount

                outRect.top = spacing / 2

                if (includeEdge) {
                    // With includeEdge, edges get the full spacing and adjacent halves add up to
                    // it. For spanCount 3 and spacing 16, integer math gives column 0 left 16 and
                    // right 5, column 1 left 11 and right 10, and column 2 left 6 and right 16.
                    outRect.left = spacing - column * spacing / spanCount
                    outRect.right = (column + 1) * spacing / spanCount
                    outRect.bottom = spacing
                } else {
                    // Without includeEdge, the outer edges get 0 and inner gaps still add up to
                    // spacing.
                    outRect.left = column * spacing / spanCount
                    outRect.right = spacing - (column + 1) * spacing / spanCount
                    outRect.bottom = spacing
                }
            } else {
                // Only the first item gets a leading gap. Every item gets a trailing gap, so items
                // end up spacing apart with spacing at both ends.
                if (position == 0)
                    outRect.left = spacing

                outRect.right = spacing
                outRect.bottom = spacing / 2
            }
        }
    }
}
