/*
 * Declares highlights category lookups as a local list and as a LiveData of Resource-wrapped
 * categories, each with an optional nullable query.
 */
package com.valnotra.reader.domain.repository.book.highlight

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookCategory

interface BooksHighlightsCategoryRepository {
    suspend fun getLocalCategories(query: String? = null): List<BookCategory>
    suspend fun getCategories(query: String? = null): LiveData<Resource<List<BookCategory>>>
}
