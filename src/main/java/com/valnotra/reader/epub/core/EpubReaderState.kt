/*
 * Holds every EPUB reader setting in one mutable data class and derives the facts the reader asks
 * for from it: the effective reading direction, whether two columns are shown, and whether TTS or
 * media-overlay autoplay is on. configurationChangeMode compares this state with a previous one
 * and turns the first differing setting into a RELOAD, SIZE_UPDATING or INSTANT mode. Fields that
 * none of its checks compare, such as highlights, bookmarks, searchResults or language, never
 * produce a mode. Because the class is a data class, equality covers all constructor fields.
 */
package com.valnotra.reader.epub.core

import android.content.Context
import android.content.res.Configuration
import com.valnotra.common.model.BookFontStyle
import com.valnotra.common.model.BookParagraphSpacing
import com.valnotra.common.model.TapZones
import java.util.Locale
import com.valnotra.common.model.BookAnimationMode
import o.AutoReadPart
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.reader.domain.model.book.BookEnhancementType
import app.BookFontFamily
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.ReaderTheme
import com.valnotra.common.model.BookTextAlignment
import o.ThemeConfiguration
import com.valnotra.common.model.TtsMode

data class EpubReaderState(
    var viewMode: EpubViewMode,
    var defaultViewDirection: EpubViewDirection? = null,
    var customViewDirection: EpubViewDirection? = null,
    var columnMode: EpubColumnMode,
    var lineHeight: EpubLineHeight,
    var fontFamily: BookFontFamily? = null,
    var fontStylePreference: BookFontStyle = BookFontStyle.REGULAR,
    var zoom: EpubZoom,
    var themeConfiguration: ThemeConfiguration,
    var highlights: ArrayList<EpubHighlight>? = null,
    var bookmarks: ArrayList<EpubBookmark>? = null,
    var margins: EpubMargins,
    var orientationMode: EpubOrientationMode,
    var searchResults: ArrayList<EpubSearchResult>? = null,
    var chapterAnchor: EpubChapterAnchor? = null,
    var volumeKeysMode: EpubVolumeKeysMode,
    var textAlignment: BookTextAlignment,
    var mediaOverlayAutoplayMode: MediaOverlayAutoplayMode,
    var mediaOverlayOnFlyAutoplayMode: MediaOverlayAutoplayMode = MediaOverlayAutoplayMode.OFF,
    var ttsMode: TtsMode,
    var enhancementType: BookEnhancementType? = null,
    var language: String? = null,
    var voices: HashMap<String, String> = hashMapOf(),
    var audioRate: EpubBookAudioRate,
    var audioTextPart: AutoReadPart? = null,
    var animationMode: BookAnimationMode,
    var hyphenationMode: BookHyphenationMode,
    var paragraphSpacing: BookParagraphSpacing? = null,
    var tapZones: TapZones = TapZones.defaultZones()
) {

    /**
     * A non-null customViewDirection wins even when it is NONE, so custom NONE with default RTL
     * returns NONE here.
     */
    fun viewDirection(): EpubViewDirection {
        return customViewDirection ?: defaultViewDirection ?: EpubViewDirection.LTR
    }

    /**
     * Unlike viewDirection(), this skips NONE as well as null, so custom NONE with default RTL
     * gives true.
     */
    val isRtlDirection: Boolean
        get() = when {
            customViewDirection.hasDirection() -> customViewDirection.hasRtlDirection()
            defaultViewDirection.hasDirection() -> defaultViewDirection.hasRtlDirection()
            else -> false
        }

    /**
     * All three conditions must hold, so TWO columns in portrait, or in a mode other than PAGE,
     * gives false.
     */
    fun isTwoColumnMode(context: Context): Boolean {
        val columnMode = EpubColumnMode.TWO == this.columnMode
        // The orientation is read from the passed context at call time, not from orientationMode.
        return isPageMode && columnMode && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Only ON counts, and mediaOverlayOnFlyAutoplayMode is not consulted.
     */
    val isMediaOverlayAutoplayMode: Boolean
        get() = MediaOverlayAutoplayMode.ON == mediaOverlayAutoplayMode

    fun interactiveBook(): Boolean {
        return enhancementType == BookEnhancementType.INTERACTIVE
    }

    fun ttsMode(): Boolean {
        return TtsMode.ON == ttsMode
    }

    val isPageMode: Boolean
        get() = EpubViewMode.PAGE == viewMode

    /**
     * A null language falls back to the ISO language code of the device's default locale, for
     * example "en".
     */
    fun language(): String {
        return language ?: Locale.getDefault().language
    }

    /**
     * Only the WHITE reader theme counts as default, whatever other values themeConfiguration
     * holds.
     */
    val isDefaultTheme: Boolean
        get() = themeConfiguration.readerThemeType == ReaderTheme.WHITE

    /**
     * Null and NONE both mean that no direction is set, so isRtlDirection falls through to the
     * next source.
     */
    private fun EpubViewDirection?.hasDirection(): Boolean {
        return this != null && EpubViewDirection.NONE != this
    }

    private fun EpubViewDirection?.hasRtlDirection(): Boolean {
        return EpubViewDirection.RTL == this
    }

    // The first changed setting, in this order, decides how the new state has to be applied.
    fun configurationChangeMode(state: EpubReaderState?) = state?.let {
        // mapOf keeps insertion order, so the RELOAD checks are tried before SIZE_UPDATING and
        // then INSTANT. If both zoom and themeConfiguration differ, SIZE_UPDATING is returned.
        // Each key is a separate lambda instance, so no entry overwrites another.
        mapOf(
            { viewMode != it.viewMode } to EpubConfigurationChangeMode.RELOAD,
            { customViewDirection != it.customViewDirection } to EpubConfigurationChangeMode.RELOAD,
            { orientationMode != it.orientationMode } to EpubConfigurationChangeMode.RELOAD,
            { columnMode != it.columnMode } to EpubConfigurationChangeMode.SIZE_UPDATING,
            { lineHeight != it.lineHeight } to EpubConfigurationChangeMode.SIZE_UPDATING,
            { fontFamily != it.fontFamily } to EpubConfigurationChangeMode.SIZE_UPDATING,
            { fontStylePreference != it.fontStylePreference } to EpubConfigurationChangeMode.SIZE_UPDATING,
            { zoom != it.zoom } to EpubConfigurationChangeMode.SIZE_UPDATING,
            { margins != it.margins } to EpubConfigurationChangeMode.SIZE_UPDATING,
            { textAlignment != it.textAlignment } to EpubConfigurationChangeMode.SIZE_UPDATING,
            { hyphenationMode != it.hyphenationMode } to EpubConfigurationChangeMode.SIZE_UPDATING,
            { paragraphSpacing != it.paragraphSpacing } to EpubConfigurationChangeMode.SIZE_UPDATING,
            { themeConfiguration != it.themeConfiguration } to EpubConfigurationChangeMode.INSTANT,
            { volumeKeysMode != it.volumeKeysMode } to EpubConfigurationChangeMode.INSTANT,
            { mediaOverlayAutoplayMode != it.mediaOverlayAutoplayMode } to EpubConfigurationChangeMode.INSTANT,
            { ttsMode != it.ttsMode } to EpubConfigurationChangeMode.INSTANT,
            { voices != it.voices } to EpubConfigurationChangeMode.INSTANT,
            { audioRate != it.audioRate } to EpubConfigurationChangeMode.INSTANT,
            { animationMode != it.animationMode } to EpubConfigurationChangeMode.INSTANT,
            { tapZones != it.tapZones } to EpubConfigurationChangeMode.INSTANT
        ).entries.find {
            // find stops at the first lambda that returns true, so later comparisons are not run.
            // Identical states, or a null argument, give null.
            it.key.invoke()
        }?.value
    }
}
