package com.valnotra.reader.bookshelf

/**
 * "All books" of a shelf or series (the item) was clicked.
 */
fun interface OnAllBooksClickListener<T> {
    fun onAllBooksClicked(item: T)
}
