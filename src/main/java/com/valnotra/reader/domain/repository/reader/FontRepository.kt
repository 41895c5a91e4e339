package com.valnotra.reader.domain.repository.reader

import app.BookFontFamily
import com.valnotra.reader.domain.model.book.BookFont
import kotlinx.coroutines.flow.Flow

/**
 * Every method except observeUserFontFamilies is a suspend fun, so callers must run inside a
 * coroutine.
 */
interface FontRepository {
    suspend fun addFontFile(filePath: String): Result<BookFont>

    suspend fun addSystemFontFamily(fontFamily: BookFontFamily)

    suspend fun deleteFontFamily(familyName: String)

    suspend fun getFontFamily(familyName: String): BookFontFamily?

    suspend fun getSystemFontFamilies(): List<BookFontFamily>

    /**
     * Returns a Flow instead of a one-shot result, so collectors can keep receiving user font
     * family lists.
     */
    fun observeUserFontFamilies(): Flow<List<BookFontFamily>>
}
