/*
 * Declares author lookups for highlights: a local list with an optional query, and page-numbered
 * LiveData results wrapped in Resource.
 */
package com.valnotra.reader.domain.repository.book.highlight

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookAuthor

interface BooksHighlightsAuthorRepository {
    suspend fun getLocalAuthors(query: String? = null): List<BookAuthor>
    /**
     * Both arguments lack defaults, though query may still be null.
     */
    suspend fun getPagedAuthors(
        query: String?,
        page: Int
    ): LiveData<Resource<PagedData<BookAuthor>>>
}
