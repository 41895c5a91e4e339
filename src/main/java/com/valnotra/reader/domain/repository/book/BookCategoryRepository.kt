/*
 * Declares category access: a local list with an optional query, a LiveData of Resource-wrapped
 * categories, and a save that takes a whole list.
 */
package com.valnotra.reader.domain.repository.book

import androidx.lifecycle.LiveData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.BookCategory

interface BookCategoryRepository {
    suspend fun getLocalCategories(query: String? = null): List<BookCategory>
    suspend fun getCategories(): LiveData<Resource<List<BookCategory>>>
    suspend fun saveCategories(categories: List<BookCategory>)
}
