package com.valnotra.reader.bookshelf

import android.view.View

/**
 * An item of a list (a book) was long-clicked on its view.
 */
fun interface OnItemLongClickListener<T> {
    fun onItemLongClicked(view: View, item: T)
}
