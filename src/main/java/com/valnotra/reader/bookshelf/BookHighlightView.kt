/*
 * Sealed entries for a highlight list: either one wrapped highlight or a loader item with an
 * optional descriptor.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.reader.domain.model.book.BooksHighlight

sealed class BookHighlightView {

    data class BookHighlightItem(val booksHighlight: BooksHighlight) : BookHighlightView()
    data class LoaderItem(val descriptor: String? = null) : BookHighlightView()

}
