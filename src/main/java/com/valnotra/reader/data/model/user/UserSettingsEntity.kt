package com.valnotra.reader.data.model.user

import com.valnotra.reader.domain.model.book.BookSortType
import com.valnotra.reader.domain.model.book.BookVolumeKeysMode
import com.valnotra.reader.domain.model.book.BooksListType
import com.valnotra.reader.domain.model.series.SeriesSortType
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.common.model.theme.AppThemeType
import com.valnotra.common.model.BookHighlightSortType
import com.valnotra.common.model.EinkOptimizationMode
import com.valnotra.common.model.theme.SystemThemeType

data class UserSettingsEntity(
    var userSettingsId: Long = 0,

    var userId: Long,

    var systemThemeType: SystemThemeType? = null,

    var appThemeType: AppThemeType? = null,

    var themeHighContrastColor: Boolean? = null,

    var einkOptimizationMode: EinkOptimizationMode? = null,

    var lastReviewPromptAt: Long? = null,

    var booksListType: BooksListType? = null,

    var booksSortType: BookSortType? = null,

    var bookHighlightsSortType: BookHighlightSortType? = null,

    var seriesSortType: SeriesSortType? = null,

    var volumeKeysMode: BookVolumeKeysMode? = null,

    var voices: HashMap<String, String>? = null,

    var dictionary: String? = null,

    var translate: String? = null
) {
    companion object {
        /**
         * Returns null for a null entity. Otherwise the new UserSettings takes userSettingsId as
         * its localId.
         */
        fun toDomain(entity: UserSettingsEntity?): UserSettings? {
            return entity?.run {
                UserSettings(localId = userSettingsId).apply {
                    // Only stored values override the domain defaults
                    this@run.systemThemeType?.let { this.systemThemeType = it }
                    this@run.appThemeType?.let { this.appThemeType = it }
                    this@run.themeHighContrastColor?.let { this.themeHighContrastColor = it }
                    this@run.einkOptimizationMode?.let { this.einkOptimizationMode = it }
                    // Unlike the theme and sort fields, this and the last three assignments copy
                    // the stored value as is, so a null here replaces whatever default
                    // UserSettings holds.
                    lastReviewPromptAt = this@run.lastReviewPromptAt
                    this@run.booksListType?.let { this.booksListType = it }
                    this@run.booksSortType?.let { this.booksSortType = it }
                    this@run.bookHighlightsSortType?.let { this.bookHighlightsSortType = it }
                    this@run.seriesSortType?.let { this.seriesSortType = it }
                    this@run.volumeKeysMode?.let { this.volumeKeysMode = it }
                    // Assigns the same HashMap instance rather than a copy, so changing the map on
                    // one side also changes it on the other.
                    voices = this@run.voices
                    // The dictionary and translate columns map to the domain's dictionaryPackageId
                    // and translatePackageId.
                    dictionaryPackageId = dictionary
                    translatePackageId = translate
                }
            }
        }

        fun toEntity(settings: UserSettings, userId: Long): UserSettingsEntity {
            return UserSettingsEntity(
                userId = userId,
                systemThemeType = settings.systemThemeType,
                appThemeType = settings.appThemeType,
                themeHighContrastColor = settings.themeHighContrastColor,
                einkOptimizationMode = settings.einkOptimizationMode,
                lastReviewPromptAt = settings.lastReviewPromptAt,
                booksListType = settings.booksListType,
                booksSortType = settings.booksSortType,
                bookHighlightsSortType = settings.bookHighlightsSortType,
                seriesSortType = settings.seriesSortType,
                volumeKeysMode = settings.volumeKeysMode,
                voices = settings.voices,
                dictionary = settings.dictionaryPackageId,
                translate = settings.translatePackageId
            ).apply {
                // A null localId leaves userSettingsId at 0.
                settings.localId?.let { userSettingsId = it }
            }
        }
    }
}
