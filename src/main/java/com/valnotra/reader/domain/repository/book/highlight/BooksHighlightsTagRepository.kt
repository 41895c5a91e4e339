/*
 * Declares highlights tag lookups: a local list with an optional query, and page-numbered LiveData
 * results wrapped in Resource.
 */
package com.valnotra.reader.domain.repository.book.highlight

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookTag

interface BooksHighlightsTagRepository {
    suspend fun getLocalTags(query: String? = null): List<BookTag>
    /**
     * Both arguments lack defaults, though query may still be null.
     */
    suspend fun getPagedTags(query: String?, page: Int): LiveData<Resource<PagedData<BookTag>>>
}
