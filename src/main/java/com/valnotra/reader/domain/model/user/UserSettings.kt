/*
 * Holds one user's app-wide preferences (theme, e-ink mode, list and sort choices, volume-key
 * behaviour, a voices map, and dictionary, translation and language picks) as a single mutable
 * data class where every property has a default.
 */
package com.valnotra.reader.domain.model.user

import com.valnotra.reader.domain.model.book.BookSortType
import com.valnotra.reader.domain.model.book.BookVolumeKeysMode
import com.valnotra.reader.domain.model.book.BooksListType
import com.valnotra.reader.domain.model.series.SeriesSortType
import com.valnotra.common.model.theme.AppThemeType
import com.valnotra.common.model.BookHighlightSortType
import com.valnotra.common.model.EinkOptimizationMode
import com.valnotra.common.model.theme.SystemThemeType
import java.util.HashMap

/**
 * Every parameter has a default, so UserSettings() builds a complete object and callers name only
 * what they change. The generated copy() is shallow, so a copy shares the original's voices
 * HashMap. Because all properties are var, changing one alters hashCode.
 */
data class UserSettings(
    var localId: Long? = null,
    var systemThemeType: SystemThemeType = SystemThemeType.LIGHT,
    var appThemeType: AppThemeType = AppThemeType.DEVICE,
    var themeHighContrastColor: Boolean = false,
    var einkOptimizationMode: EinkOptimizationMode = EinkOptimizationMode.OFF,
    var lastReviewPromptAt: Long? = null,
    var booksListType: BooksListType = BooksListType.ALL,
    var booksSortType: BookSortType = BookSortType.ADDED_AT_DESC,
    var bookHighlightsSortType: BookHighlightSortType = BookHighlightSortType.PROGRESS_DESC,
    var seriesSortType: SeriesSortType = SeriesSortType.ADDED_AT_DESC,
    var volumeKeysMode: BookVolumeKeysMode = BookVolumeKeysMode.NONE,
    var voices: HashMap<String, String>? = null,
    var dictionaryPackageId: String? = null,
    var translatePackageId: String? = null,
    var language: String? = null,
)
