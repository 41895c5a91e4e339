package com.valnotra.reader.data.model.reader

import com.valnotra.common.model.BookFontStyle
import com.valnotra.common.model.BookParagraphSpacing
import com.valnotra.common.model.TapZones
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.reader.domain.model.book.BookColumnMode
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.common.model.BookOrientationMode
import com.valnotra.reader.domain.model.reader.ReaderSettings
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.ReaderTheme
import com.valnotra.common.model.TtsMode
import com.valnotra.common.model.BookViewDirection
import com.valnotra.common.model.BookViewMode

/**
 * Almost every setting is nullable with a null default, so a record can leave any setting unset.
 * readerSettingsId defaults to 0, and toEntity never assigns it, so every entity it builds starts
 * with id 0.
 */
data class ReaderSettingsEntity(
    var readerSettingsId: Long = 0,
    var userId: Long,

    var fontFamily: String? = null,
    var fontStyle: BookFontStyle? = null,
    var externalId: Long? = null,
    var name: String? = null,
    var viewDirection: BookViewDirection? = null,
    var viewMode: BookViewMode? = null,
    var columnMode: BookColumnMode? = null,
    var lineHeight: Double? = null,
    var scaleFactor: Double? = null,
    var themeType: ReaderTheme? = null,
    var themeBackgroundColor: String? = null,
    var themeItemsColor: String? = null,
    var themeLinkColor: String? = null,
    var animationMode: BookAnimationMode? = null,
    var verticalMargin: Int? = null,
    var horizontalMargin: Int? = null,
    var orientationMode: BookOrientationMode? = null,
    var textAlignment: BookTextAlignment? = null,
    val audioRate: Double? = null,
    var mediaOverlayAutoplayMode: MediaOverlayAutoplayMode? = null,
    var ttsMode: TtsMode? = null,
    var hyphenationMode: BookHyphenationMode? = null,

    var paragraphSpacing: Double? = null,
    var tapZones: TapZones? = null,

    val updatedAt: Long? = null,

    var syncStatus: SyncStatus? = null,
    var creationToken: String? = null,
) {
    // Equality and hashing use only the identifying fields
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check runs before the cast below, so comparing with null or any other type
        // returns false instead of throwing.
        if (javaClass != other?.javaClass) return false

        other as ReaderSettingsEntity

        // Only the ids are compared, so two records with the same ids but different fonts or
        // themes count as equal. Code that looks for changed settings must compare the fields
        // themselves.
        if (readerSettingsId != other.readerSettingsId) return false
        if (userId != other.userId) return false
        if (externalId != other.externalId) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash mixes the same three fields that equals compares, so equal entities always hash
        // alike. For example, id 0, userId 5 and a null externalId give 31 × (31 × 0 + 5) + 0 =
        // 155.
        var result = readerSettingsId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (externalId?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Builds a new record from the domain object for the given user. status defaults to FAIL
         * when the caller gives none. The domain localId is not read, so the result keeps the
         * default id of 0.
         */
        fun toEntity(
            holder: ReaderSettings,
            userId: Long,
            status: SyncStatus = SyncStatus.FAIL
        ): ReaderSettingsEntity {
            return ReaderSettingsEntity(
                userId = userId,
                fontFamily = holder.fontFamily,
                fontStyle = holder.fontStyle,
                externalId = holder.externalId,
                name = holder.name,
                viewDirection = holder.viewDirection,
                viewMode = holder.viewMode,
                columnMode = holder.columnMode,
                lineHeight = holder.lineHeight,
                scaleFactor = holder.scaleFactor,
                themeType = holder.themeType,
                themeBackgroundColor = holder.themeBackgroundColor,
                themeItemsColor = holder.themeItemsColor,
                themeLinkColor = holder.themeLinkColor,
                animationMode = holder.animationMode,
                verticalMargin = holder.verticalMargin,
                horizontalMargin = holder.horizontalMargin,
                orientationMode = holder.orientationMode,
                textAlignment = holder.textAlignment,
                audioRate = holder.audioRate,
                mediaOverlayAutoplayMode = holder.mediaOverlayAutoplayMode,
                ttsMode = holder.ttsMode,
                hyphenationMode = holder.hyphenationMode,
                paragraphSpacing = holder.paragraphSpacing?.value,
                tapZones = holder.tapZones,
                updatedAt = holder.updatedAt ?: System.currentTimeMillis(),
                syncStatus = status,
                creationToken = holder.creationToken,
            )
        }

        /**
         * Copies the record into a fresh ReaderSettings, with readerSettingsId becoming localId.
         * userId and syncStatus are not carried over. updatedAt is copied as is and may be null.
         */
        fun toDomain(entity: ReaderSettingsEntity): ReaderSettings {
            return ReaderSettings().apply {
                localId = entity.readerSettingsId
                externalId = entity.externalId
                name = entity.name
                fontFamily = entity.fontFamily
                fontStyle = entity.fontStyle
                viewDirection = entity.viewDirection
                viewMode = entity.viewMode
                columnMode = entity.columnMode
                lineHeight = entity.lineHeight
                scaleFactor = entity.scaleFactor
                themeType = entity.themeType
                themeBackgroundColor = entity.themeBackgroundColor
                themeItemsColor = entity.themeItemsColor
                themeLinkColor = entity.themeLinkColor
                animationMode = entity.animationMode
                verticalMargin = entity.verticalMargin
                horizontalMargin = entity.horizontalMargin
                orientationMode = entity.orientationMode
                textAlignment = entity.textAlignment
                audioRate = entity.audioRate
                mediaOverlayAutoplayMode = entity.mediaOverlayAutoplayMode
                ttsMode = entity.ttsMode
                hyphenationMode = entity.hyphenationMode
                // Wraps the stored double back into BookParagraphSpacing, the reverse of the
                // unwrap in toEntity. A null value stays null.
                paragraphSpacing = entity.paragraphSpacing?.let { BookParagraphSpacing(it) }
                tapZones = entity.tapZones
                updatedAt = entity.updatedAt
                creationToken = entity.creationToken
            }
        }
    }
}
