package com.valnotra.reader.bookshelf

import com.valnotra.reader.domain.model.bookshelf.Bookshelf

/**
 * A shelf's add, rename or delete item was chosen (from its context menu).
 */
interface OnBookshelfActionClickListener {
    fun onBookshelfActionClicked(bookshelf: Bookshelf, mode: BookshelfActionMode)
}
