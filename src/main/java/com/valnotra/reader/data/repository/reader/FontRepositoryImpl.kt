/*
 * Serves font families to the reader from three places: the signed-in user's stored fonts in
 * BookFontDao, fonts installed on the device, and the BookFonts lookup, which is used when a
 * family has no stored rows. Every method that touches the database reads userId, which throws
 * IllegalStateException when the session has no user, so a login must come first. Stored and
 * device fonts become BookFont values and are gathered into families by groupFontFamilies. Adding
 * a device family copies each of its file paths into the database through addFontFile.
 */
package com.valnotra.reader.data.repository.reader

import android.graphics.fonts.SystemFonts
import android.os.Build
import com.valnotra.reader.data.local.dao.book.BookFontDao
import com.valnotra.reader.data.model.book.BookFontEntity
import com.valnotra.reader.data.model.book.BookFontEntity.Companion.toDomain
import com.valnotra.reader.domain.repository.reader.FontRepository
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.BookFontFamily
import com.valnotra.reader.domain.model.book.BookFont
import com.valnotra.reader.domain.session.SessionProvider
import o.BookFonts
import shared.FontMetadataExtractor

/**
 * Font repository implementation.
 *
 * Sources:
 * 1. User-imported fonts from BookFontDao
 * 2. System fonts from SystemFonts (API 29+)
 * 3. Registered fonts from SystemFontRegistry as a fallback when looking up a family
 */
class FontRepositoryImpl(
    private val sessionProvider: SessionProvider,
    private val bookFontDao: BookFontDao,
) : FontRepository {

    private val fontMetadataExtractor = FontMetadataExtractor()

    /**
     * Evaluated again on each access, so later calls follow a user switch; the flow from
     * observeUserFontFamilies keeps the id read when it was built.
     */
    private val userId: Long
        get() = sessionProvider.currentUserId() ?: throw IllegalStateException(
            "FontRepository: userId not set. Ensure user is logged in.",
        )

    override fun observeUserFontFamilies(): Flow<List<BookFontFamily>> {
        return bookFontDao.observeAllFonts(userId).map { entities ->
            val files = entities
                .map { it.toDomain() }
                // Exclude fonts stored under /system/fonts/
                .filter { it.path?.startsWith("/system/fonts/") != true }
            groupFontFamilies(files)
        }
    }

    override suspend fun getSystemFontFamilies(): List<BookFontFamily> {
        // SystemFonts exists only from API 29 (Q); older devices get an empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return emptyList()
        val systemFontFiles = SystemFonts.getAvailableFonts()
            .filter { it.file != null }
            .mapNotNull { font ->
                try {
                    val metadata = fontMetadataExtractor.extract(font.file!!.absolutePath)
                    BookFont(
                        name = metadata.familyName,
                        style = metadata.style,
                        path = font.file!!.absolutePath,
                        extension = metadata.extension,
                    )
                } catch (e: Exception) {
                    // Failures are caught per font, so one unreadable file drops only itself and
                    // not the whole list.
                    null // Skip fonts whose metadata cannot be read
                }
            }
        // Families come back ordered by name, for example "Mono" before "Serif".
        return groupFontFamilies(systemFontFiles).sortedBy { it.familyName }
    }

    override suspend fun getFontFamily(familyName: String): BookFontFamily? {
        // Check user fonts first
        val userFonts = bookFontDao.getFontsByFamily(userId, familyName)
            .map { it.toDomain() }
        // Stored rows take precedence over BookFonts; if two rows share a style, associateBy keeps
        // the later one.
        if (userFonts.isNotEmpty()) {
            return BookFontFamily(
                familyName,
                userFonts.map { it.style }.toSet(),
                userFonts.associateBy { it.style },
            )
        }

        // Fall back to registered fonts
        return BookFonts.fontsByName[familyName]?.let { BookFonts.buildFontEntry(it) }
    }

    override suspend fun addFontFile(filePath: String): Result<BookFont> {
        return try {
            // Errors from metadata extraction and from the insert both end up as Result.failure
            // rather than being thrown.
            val metadata = fontMetadataExtractor.extract(filePath)
            val entity = BookFontEntity(
                userId = userId,
                fontFamily = metadata.familyName,
                style = metadata.style,
                filePath = filePath,
                extension = metadata.extension.name,
            )
            val id = bookFontDao.insertFont(entity)
            // The returned font carries the id generated by the insert, not the default id of the
            // new entity.
            Result.success(entity.copy(bookFontId = id).toDomain())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteFontFamily(familyName: String) {
        // Delete files from disk, leaving fonts under /system/fonts/ untouched
        val entities = bookFontDao.getFontsByFamily(userId, familyName)
        // Fonts with a null path pass the filter, but the let below skips them, so only existing
        // files with a real path are deleted.
        entities.map { it.toDomain() }
            .filter { it.path?.startsWith("/system/fonts/") != true }
            .forEach { font ->
                font.path?.let { File(it).takeIf { file -> file.exists() }?.delete() }
            }
        // Remove from DB
        bookFontDao.deleteFontFamily(userId, familyName)
    }

    override suspend fun addSystemFontFamily(fontFamily: BookFontFamily) {
        // Skip families that are already stored
        val existing = bookFontDao.getFontsByFamily(userId, fontFamily.familyName)
        // Any stored row for the name skips the whole family, so missing styles are never merged
        // in.
        if (existing.isNotEmpty()) return
        // Each path goes through addFontFile, so metadata is read again from the file instead of
        // taken from the given BookFont.
        fontFamily.fonts.values.forEach { font ->
            font.path?.let { addFontFile(it) }
        }
    }

    /**
     * Groups by name in first-seen order. For example, Regular and Bold files named "Serif" give
     * one family with styles {Regular, Bold}; a repeated style keeps its last file.
     */
    private fun groupFontFamilies(files: List<BookFont>): List<BookFontFamily> {
        return files
            .groupBy { it.name }
            .map { (name, fontFiles) ->
                BookFontFamily(
                    name,
                    fontFiles.map { it.style }.toSet(),
                    fontFiles.associateBy { it.style },
                )
            }
    }
}
