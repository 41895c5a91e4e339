package com.valnotra.reader.domain.model.book

import com.valnotra.common.model.BookHighlight

/**
 * A highlight together with the book it was made in, as the books' highlights list shows it.
 */
class BooksHighlight(val book: Book, val highlight: BookHighlight)
