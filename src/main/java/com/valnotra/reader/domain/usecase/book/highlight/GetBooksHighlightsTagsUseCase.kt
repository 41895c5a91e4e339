/*
 * Fetches one page of highlight tags for a query from the repository, with the page defaulting to
 * 0.
 */
package com.valnotra.reader.domain.usecase.book.highlight

import com.valnotra.reader.domain.repository.book.highlight.BooksHighlightsTagRepository

class GetBooksHighlightsTagsUseCase(private val repository: BooksHighlightsTagRepository) {

    suspend operator fun invoke(query: String, page: Int = 0) = repository.getPagedTags(query, page)
}
