/*
 * Mutable per-bookshelf record of position, optional expansion and visible position, and a
 * user-interaction flag.
 */
package com.valnotra.reader.bookshelf.bookshelves

data class BookshelfBooksState(
    var bookshelfPosition: Int,
    var expanded: Boolean? = null,
    var visiblePosition: Int? = null,
    var interactedWithUser: Boolean = false,
)
