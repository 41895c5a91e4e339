/*
 * One page of books with its page number and page count.
 */
package com.valnotra.reader.domain.model.book

data class PagedBooks(
    var pageNumber: Int? = 0,
    var totalPages: Int? = 0,
    var books: List<Book>? = null,
)
