package com.valnotra.reader.bookshelf.utils

/**
 * The grid a list of books is laid out in: columns, the size of one cover and the gap between
 * covers, in pixels.
 */
data class GridConfig(
    @JvmField val spanCount: Int,
    @JvmField val itemSize: ItemSize,
    @JvmField val spacing: Int,
)

/**
 * The size of one book cover, in pixels.
 */
data class ItemSize(
    @JvmField val width: Int,
    @JvmField val height: Int,
)

/**
 * How many columns a grid has at least.
 */
enum class GridSpec(val minColumns: Int) {
    STANDARD(BookshelfRecyclerViewHelper.DEFAULT_ITEMS_PER_ROW),
}

/**
 * Whether a list runs down the screen (a grid) or across it (a carousel).
 */
enum class Orientation {
    VERTICAL,
    HORIZONTAL,
}
