package com.valnotra.reader.bookshelf

/**
 * The add-book tile of a shelf or series was clicked.
 */
fun interface OnBookAddClickListener {
    fun onAddBookClicked()
}
