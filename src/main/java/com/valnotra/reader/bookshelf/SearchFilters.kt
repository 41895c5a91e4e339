package com.valnotra.reader.bookshelf

import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookTag

/**
 * The categories, tags and authors chosen in the search filters; a data class, so two selections
 * with the same lists are equal.
 */
data class SearchFilters(
    val categories: List<BookCategory>? = null,
    val tags: List<BookTag>? = null,
    val authors: List<BookAuthor>? = null,
)
