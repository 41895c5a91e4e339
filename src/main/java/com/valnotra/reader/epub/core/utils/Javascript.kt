/*
 * Turns reader settings and queries into calls on the ValnoTra JavaScript namespaces of the loaded
 * page, and runs them through the web view's evaluateJavascript. Most calls fill a format
 * template's %s slots from readerState or the arguments, sending strings and objects through
 * toJsString or Gson so they land as JavaScript literals. Suspending variants resume a coroutine
 * with the raw callback string and may then parse it into a position, size or id for a listener;
 * the others pass an empty or null callback. The file-wide currentStates map records which
 * optional CSS properties were set, so later calls know whether to remove them.
 */
package com.valnotra.reader.epub.core.utils

import android.graphics.Color
import com.valnotra.common.model.BookFontStyle
import com.valnotra.reader.epub.core.EpubContentSize
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubJsHighlight
import com.valnotra.reader.epub.core.EpubManifestItem
import com.valnotra.reader.epub.core.EpubMargins
import com.valnotra.reader.epub.core.EpubOnJsPositionReceiveListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPositionWithOffset
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.FontConfigurationGenerator
import com.valnotra.reader.epub.core.autoread.tts.EpubTtsAutoRead
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil
import kotlin.math.round
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.core.graphics.toColorInt
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.ReaderTheme
import com.valnotra.reader.epub.core.EpubViewDirection
import com.valnotra.reader.epub.core.EpubViewMode
import o.AutoReadTextPart
import com.valnotra.reader.epub.core.autoread.EpubAutoReadRectFactory

/**
 * Namespace prefixes spliced into the templates below, so each script calls e.g.
 * ValnoTra.Common.setProperty(...).
 */
private const val JS_COMMON_PATH_NAME = "ValnoTra.Common"
private const val JS_HIGHLIGHT_PATH_NAME = "ValnoTra.Highlights"
private const val JS_FONT_PATH_NAME = "ValnoTra.Font"
private const val JS_CFI_PATH_NAME = "ValnoTra.CFI"
private const val JS_SEARCH_PATH_NAME = "ValnoTra.Search"
private const val JS_FIXED_PATH_NAME = "ValnoTra.Fixed"
private const val JS_AUDIO_PATH_NAME = "ValnoTra.Audio"

/**
 * Default highlight fill, used by formatColor when a highlight carries no colour.
 */
private const val HIGHLIGHT_COLOR = "rgba(254, 208, 0, 0.5)"

/**
 * The %s slot takes an "r, g, b" triple, so "255, 0, 0" gives "rgba(255, 0, 0, 0.5)", the same
 * half alpha as the default.
 */
private const val HIGHLIGHT_COLOR_PATTERN = "rgba(%s, 0.5)"

// ValnoTra.Fixed methods
private const val JS_BRIDGE_DISABLE_ZOOMING = "ValnoTra.Fixed.disableZooming()"
private const val JS_BRIDGE_FORCE_SIZE = "ValnoTra.Fixed.forceSize()"
/**
 * Answers with a JSON size object, parsed by requestViewportProperties into EpubContentSize.
 */
private const val JS_BRIDGE_GET_VIEWPORT_PROPERTIES = "ValnoTra.Fixed.getPageSize()"

// ValnoTra.Common methods
private const val JS_BRIDGE_CALC_WITH_DENSITY_SCRIPT = "`\${%s / window.devicePixelRatio}px`"
/**
 * Answers with a JSON size object that requestContentSize parses into EpubContentSize.
 */
private const val JS_BRIDGE_GET_CONTENT_SCRIPT = "ValnoTra.Common.getContentSize()"
/**
 * The %s slot takes a quoted JavaScript string built by toJsString, not a bare id.
 */
private const val JS_BRIDGE_GET_LINK_ELEMENT_POSITION_SCRIPT =
    "$JS_COMMON_PATH_NAME.getLinkedElementPosition(%s)"
private const val JS_BRIDGE_GET_POSITION_FOR_ELEMENT =
    "$JS_COMMON_PATH_NAME.getLinkedElementPositionById(%s)"
/**
 * The slot takes a bare number, the start offset as text.
 */
private const val JS_BRIDGE_GET_POSITION_FOR_OFFSET = "ValnoTra.RangeOffsetUtils.getPositionForOffset(%s)"
/**
 * The %s slot gets a device-pixel value and the JavaScript template literal divides it by
 * devicePixelRatio in the page, so 300 on a 2x screen becomes left: 150px.
 */
private const val JS_BRIDGE_DISABLE_SCROLL = "$JS_COMMON_PATH_NAME.setProperties({ position: 'fixed', left: `\${%s / window.devicePixelRatio}px` })"
/**
 * Undoes JS_BRIDGE_DISABLE_SCROLL by restoring relative positioning and a zero left offset.
 */
private const val JS_BRIDGE_ENABLE_SCROLL = "$JS_COMMON_PATH_NAME.setProperties({ position: 'relative', left: '0px' })"

/**
 * Width and height are passed in device pixels and converted to CSS pixels in the page by the same
 * devicePixelRatio division.
 */
private const val JS_BRIDGE_SET_WIDTH_SCRIPT =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__screenWidth', `\${%s / window.devicePixelRatio}px`)"
private const val JS_BRIDGE_SET_HEIGHT_SCRIPT =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__screenHeight', `\${%s / window.devicePixelRatio}px`)"
private const val JS_BRIDGE_SET_THEME_SCRIPT =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__theme', '%s')"
private const val JS_BRIDGE_SET_THEME_BACKGROUND_COLOR_SCRIPT =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__backgroundColor', '%s')"
private const val JS_BRIDGE_SET_THEME_BACKGROUND_COLOR_SCRIPT_DEFAULT =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__backgroundColor', null)"
private const val JS_BRIDGE_SET_THEME_TEXT_COLOR_SCRIPT =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__textColor', '%s')"
private const val JS_BRIDGE_SET_THEME_TEXT_COLOR_SCRIPT_DEFAULT =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__textColor', null)"
private const val JS_BRIDGE_SET_THEME_LINK_COLOR_SCRIPT =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__linkColor', '%s')"
private const val JS_BRIDGE_SET_THEME_LINK_COLOR_SCRIPT_DEFAULT =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__linkColor', null)"
/**
 * The slot gets a Double, so a height of 1.5 is written as '1.5'.
 */
private const val JS_BRIDGE_SET_LINE_HEIGHT = "$JS_COMMON_PATH_NAME.setProperty('--BF__lineHeight', '%s')"
private const val JS_BRIDGE_SET_DIRECTION_RTL =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__direction', 'valnotra-direction-rtl')"
private const val JS_BRIDGE_SET_DIRECTION_LTR =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__direction', 'valnotra-direction-ltr')"
private const val JS_BRIDGE_SET_SCROLL_OFF_MODE =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__scrollMode', 'valnotra-scroll-off')"
private const val JS_BRIDGE_SET_SCROLL_ON_MODE =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__scrollMode', 'valnotra-scroll-on')"
/**
 * Hyphenation is set to the fixed value "auto" when on and removed entirely when off, rather than
 * set to a second value.
 */
private const val JS_BRIDGE_SET_HYPHENATION = "$JS_COMMON_PATH_NAME.setProperty('--BF__hyphenation', '%s')"
private const val JS_BRIDGE_REMOVE_HYPHENATION = "$JS_COMMON_PATH_NAME.removeProperty('--BF__hyphenation')"
private const val JS_BRIDGE_HYPHENATION_ON_VALUE = "auto"
/**
 * The value is in em, so a spacing of 1.2 becomes '1.2em'.
 */
private const val JS_BRIDGE_SET_PARAGRAPH_SPACING = "$JS_COMMON_PATH_NAME.setProperty('--BF__paragraphSpacing', '%sem')"
private const val JS_BRIDGE_REMOVE_PARAGRAPH_SPACING = "$JS_COMMON_PATH_NAME.removeProperty('--BF__paragraphSpacing')"
private const val JS_BRIDGE_SET_TEXT_ALIGNMENT = "$JS_COMMON_PATH_NAME.setProperty('--BF__textAlignment', '%s')"
private const val JS_BRIDGE_SET_VERTICAL_MARGIN =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__userVerticalMargin', '%s')"
private const val JS_BRIDGE_SET_HORIZONTAL_MARGIN =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__userHorizontalMargin', '%s')"
private const val JS_BRIDGE_SET_ZOOM_SCRIPT = "$JS_COMMON_PATH_NAME.setProperty('--BF__scale', '%s')"
private const val JS_BRIDGE_SET_SCROLL_WIDTH_SCRIPT =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__scrollWidth', `\${%s / window.devicePixelRatio}px`)"
/**
 * Asks the page to call back into the app bridge object on the next animation frame.
 */
private const val JS_BRIDGE_REQUEST_ANIMATION_FRAME = "requestAnimationFrame(function() { ValnoTraAppBridge.onAnimationFrameUpdated() })"
private const val JS_BRIDGE_SET_LANGUAGE = "$JS_COMMON_PATH_NAME.setLanguage(%s)"

// ValnoTra.Highlights methods
private const val JS_BRIDGE_SET_HIGHLIGHTS = "$JS_HIGHLIGHT_PATH_NAME.setHighlights(%s)"
private const val JS_BRIDGE_ADD_HIGHLIGHT = "$JS_HIGHLIGHT_PATH_NAME.addHighlight(%s)"
private const val JS_BRIDGE_REMOVE_HIGHLIGHT =
    "$JS_HIGHLIGHT_PATH_NAME.removeHighlight(%s)"
private const val JS_BRIDGE_CLEAR_TEXT_SELECTION = "$JS_HIGHLIGHT_PATH_NAME.clearSelection()"

// ValnoTra.Font methods
private const val JS_BRIDGE_SET_DEFAULT_FONT_SCRIPT =
    "$JS_FONT_PATH_NAME.setDefaultFont()"
/**
 * The first slot takes the JSON-quoted family name, the second the list of JSON configuration
 * objects.
 */
private const val JS_BRIDGE_SET_FONT_SCRIPT = "$JS_FONT_PATH_NAME.setFontFamily(%s, %s)"
/**
 * Class-like values for the --BF__fontStyle property; an empty value clears the style.
 */
private const val JS_BRIDGE_SET_FONT_STYLE_BOLD_VALUE = "valnotra-font-style-bold"
private const val JS_BRIDGE_SET_FONT_STYLE_ITALIC_VALUE = "valnotra-font-style-italic"
private const val JS_BRIDGE_SET_FONT_STYLE_BOLD_ITALIC_VALUE = "valnotra-font-style-bold-italic"
private const val JS_BRIDGE_SET_FONT_STYLE_SCRIPT =
    "$JS_COMMON_PATH_NAME.setProperty('--BF__fontStyle', '%s')"

// ValnoTra.CFI methods
private const val JS_BRIDGE_GET_CFI_FOR_POSITION_SCRIPT =
    "$JS_CFI_PATH_NAME.getCFIForPosition('%s')"
/**
 * The slot takes a quoted string from toJsString; the CFI lookup scripts depend on this base path
 * being set first.
 */
private const val JS_BRIDGE_SET_CFI_PATH_SCRIPT =
    "$JS_CFI_PATH_NAME.setCFIBasePath(%s)"
private const val JS_BRIDGE_GET_POSITION_FOR_CFI_SCRIPT =
    "$JS_CFI_PATH_NAME.getPositionForCFI(%s)"

// ValnoTra.Search methods
private const val JS_BRIDGE_SET_TERMS = "$JS_SEARCH_PATH_NAME.setTerms(%s)"
private const val JS_BRIDGE_SET_TERM_AND_REMOVE =
    "$JS_SEARCH_PATH_NAME.setTermsAndRemovePrevious(%s)"
private const val JS_BRIDGE_CLEAR_TERMS = "$JS_SEARCH_PATH_NAME.removeAllTerms()"

// ValnoTra.Audio methods
private const val JS_BRIDGE_SET_MEDIA_OVERLAY_IDS =
    "$JS_AUDIO_PATH_NAME.setAudioElementIds(%s)"
/**
 * Three slots: focused id and rect for the closest-element lookup, then the rect again for the
 * fallback, which runs only when the first call yields a falsy value.
 */
private const val JS_BRIDGE_GET_FIRST_MEDIA_OVERLAY =
    "$JS_AUDIO_PATH_NAME.getClosestAudioElement(%s, %s) || $JS_AUDIO_PATH_NAME.getFirstAudioElementIdInRect(%s)"
private const val JS_BRIDGE_GET_TTS_OFFSETS = "$JS_AUDIO_PATH_NAME.findStartEndOffset(%s)"
private const val JS_BRIDGE_CHECK_MEDIA_OVERLAY_ITEM =
    "$JS_AUDIO_PATH_NAME.checkAudioElementIdInRect(%s, %s)"
private const val JS_BRIDGE_SET_ACTIVE_MEDIA_OVERLAY =
    "$JS_AUDIO_PATH_NAME.highlightActiveAudio(%s)"

/**
 * Both init scripts end with width then height slots, which requestInit fills in that order; the
 * page-mode variant differs only in the scroll-mode value.
 */
private const val JS_BRIDGE_INIT_SCRIPT_FOR_SCROLL_MODE =
    "$JS_BRIDGE_SET_SCROLL_ON_MODE; $JS_BRIDGE_SET_WIDTH_SCRIPT; $JS_BRIDGE_SET_HEIGHT_SCRIPT"

private const val JS_BRIDGE_INIT_SCRIPT_FOR_PAGE_MODE =
    "$JS_BRIDGE_SET_SCROLL_OFF_MODE; $JS_BRIDGE_SET_WIDTH_SCRIPT; $JS_BRIDGE_SET_HEIGHT_SCRIPT"

/**
 * Shared by every web view in the process, not kept per instance; keys are State entries, values
 * what was last applied.
 */
private var currentStates = HashMap<State, Any>()

/**
 * Formats the mode, width and height init script, then suspends until the page answers.
 */
internal suspend fun EpubWebView.requestInit(): String {
    // The direction part added by createInitScript has no slots, so the two format arguments go to
    // width and height in that order.
    val initScript = String.format(
        createInitScript(readerState),
        contentWidthWithZoom(readerState),
        usableDisplayHeightWithZoom(readerState)
    )

    return suspendCoroutine {
        evaluateJavascript(initScript) { value ->
            it.resume(value)
        }
    }
}

internal suspend fun EpubWebView.requestInitCfi(publicationItem: EpubManifestItem): String {
    val setCfiPath = String.format(JS_BRIDGE_SET_CFI_PATH_SCRIPT, toJsString(publicationItem.cfiPath()))
    return suspendCoroutine {
        evaluateJavascript(setCfiPath) { value ->
            it.resume(value)
        }
    }
}

/**
 * Resolves the saved CFI of readingPosition into a scroll position in the same chapter; without a
 * CFI it reports null and returns at once, running no script.
 */
internal suspend fun EpubWebView.requestPositionForCfiIfExists(onResult: (EpubPosition?) -> Unit): String? {
    val position = readingPosition
    val cfi = position.cfi ?: run { onResult(null); return null }
    val script = String.format(JS_BRIDGE_GET_POSITION_FOR_CFI_SCRIPT, toJsString(cfi))
    return suspendCoroutine {
        evaluateJavascript(script) { value ->
            it.resume(value)
            // "null" marks no match; any other value must parse as a number inside buildPosition.
            val epubPosition =
                if (value != "null") buildPosition(position.chapterIndex, value) else null
            onResult(epubPosition)
        }
    }
}

/**
 * Asks the page for the CFI at a numeric position; the listener gets the CFI text without its JSON
 * quotes, or null.
 */
internal suspend fun EpubWebView.requestCfiByPosition(
    position: Double,
    onResult: (String?) -> Unit
): String {
    val script = String.format(JS_BRIDGE_GET_CFI_FOR_POSITION_SCRIPT, position)
    return suspendCoroutine {
        evaluateJavascript(script) { value ->
            it.resume(value)
            // The result arrives as a JSON string, so "\"epubcfi(...)\"" loses its outer quotes
            // here.
            val cfi = if (value != "null") value.trim('"') else null
            onResult(cfi)
        }
    }
}

internal suspend fun EpubWebView.requestThemeChanging(): String {
    // Gson writes the theme enum as a JSON string, which is then placed inside the template's
    // single quotes.
    val value = GsonBuilder().create().toJson(readerState.themeConfiguration.readerThemeType)
    val script = String.format(JS_BRIDGE_SET_THEME_SCRIPT, value.toString())
    return suspendCoroutine { continuation ->
        evaluateJavascript(script) {
            continuation.resume(it)
        }
    }
}

/**
 * Does nothing and returns null when the theme has no colour set; a default theme resets the
 * property to null instead of writing a colour.
 */
internal suspend fun EpubWebView.requestThemeBackgroundColorChangingIfExists(): String? {
    val colors = readerState.themeConfiguration.readerThemeColors ?: return null
    val script = if (readerState.isDefaultTheme) {
        JS_BRIDGE_SET_THEME_BACKGROUND_COLOR_SCRIPT_DEFAULT
    } else {
        // toHexString drops the alpha byte, so only #RRGGBB reaches the page.
        String.format(JS_BRIDGE_SET_THEME_BACKGROUND_COLOR_SCRIPT, colors.backgroundColor.toHexString())
    }
    return suspendCoroutine { continuation ->
        evaluateJavascript(script) {
            continuation.resume(it)
        }
    }
}

internal suspend fun EpubWebView.requestThemeTextColorChangingIfExists(): String? {
    val colors = readerState.themeConfiguration.readerThemeColors ?: return null
    val script = if (readerState.isDefaultTheme) {
        JS_BRIDGE_SET_THEME_TEXT_COLOR_SCRIPT_DEFAULT
    } else {
        String.format(JS_BRIDGE_SET_THEME_TEXT_COLOR_SCRIPT, colors.itemsColor.toHexString())
    }
    return suspendCoroutine { continuation ->
        evaluateJavascript(script) {
            continuation.resume(it)
        }
    }
}

/**
 * Unlike the background and text colours, the link colour is only sent for the CUSTOM theme type;
 * other types leave the page property unchanged.
 */
internal suspend fun EpubWebView.requestThemeLinkColorChangingIfExists(): String? {
    val colors = readerState.themeConfiguration.readerThemeColors
    if (colors == null || readerState.themeConfiguration.readerThemeType != ReaderTheme.CUSTOM) {
        return null
    }
    val script = if (readerState.isDefaultTheme) {
        JS_BRIDGE_SET_THEME_LINK_COLOR_SCRIPT_DEFAULT
    } else {
        String.format(JS_BRIDGE_SET_THEME_LINK_COLOR_SCRIPT, colors.linkColor.toHexString())
    }
    return suspendCoroutine { continuation ->
        evaluateJavascript(script) {
            continuation.resume(it)
        }
    }
}

/**
 * Sends the line height from readerState as a Double and resumes with the page's reply.
 */
internal suspend fun EpubWebView.requestLineHeight(): String {
    val script = String.format(
        JS_BRIDGE_SET_LINE_HEIGHT,
        readerState.lineHeight.height.toDouble()
    )

    return suspendCoroutine { continuation ->
        evaluateJavascript(script) {
            continuation.resume(it)
        }
    }
}

// Method directly render marks into current webview
internal suspend fun EpubWebView.requestHighlightsMarks(chapterIndex: Int): String? {
    // Returns null without calling the page when there are no highlights, or none for this
    // chapter, so marks already in the page stay as they are.
    val highlights = readerState.highlights ?: return null
    val highlightsForChapter = highlights.filter { it.chapterIndex == chapterIndex }
    if (highlightsForChapter.isNullOrEmpty()) return null
    // Each highlight's colour string becomes an rgba fill at half alpha, falling back to the
    // default yellow when absent.
    val list = highlightsForChapter.map { EpubJsHighlight.convert(it, formatColor(it.color)) }
    val json = GsonBuilder().create().toJson(list)
    val setHighlight = String.format(JS_BRIDGE_SET_HIGHLIGHTS, json)
    return suspendCoroutine {
        evaluateJavascript(setHighlight) { value ->
            it.resume(value)
        }
    }
}

internal suspend fun EpubWebView.requestSearchResultsMarks(chapterIndex: Int): String? {
    // Terms are always cleared first, so marks from a previous chapter or search vanish even when
    // this chapter has no results to show.
    return suspendCoroutine { continuation ->
        evaluateJavascript(JS_BRIDGE_CLEAR_TERMS) {
            val results = readerState.searchResults
            if (results == null) {
                continuation.resume(null)
                return@evaluateJavascript
            }

            // Only results whose index equals the chapter index are sent; the coroutine resumes
            // null when none match.
            val searchResults = results.filter { it.index == chapterIndex }
            if (searchResults.isNullOrEmpty()) {
                continuation.resume(null)
                return@evaluateJavascript
            }

            val highlights = EpubJsHighlight.convert(searchResults)
            val json = GsonBuilder().create().toJson(highlights)
            val setTerms = String.format(JS_BRIDGE_SET_TERMS, json)
            // Nested in the clear callback so the new terms are set only after the old ones are
            // removed.
            evaluateJavascript(setTerms) { value ->
                continuation.resume(value)
            }
        }
    }
}

/**
 * The margin goes through EpubMargins.withRatio before being sent, so the page receives the
 * derived value, not the raw setting.
 */
internal suspend fun EpubWebView.requestVerticalMargin(): String {
    val verticalMargin = EpubMargins.withRatio(readerState.margins.verticalMargin)
    val script = String.format(JS_BRIDGE_SET_VERTICAL_MARGIN, verticalMargin.toDouble())

    return suspendCoroutine { continuation ->
        evaluateJavascript(script) {
            continuation.resume(it)
        }
    }
}

internal suspend fun EpubWebView.requestHorizontalMargin(): String {
    val horizontalMargin = EpubMargins.withRatio(readerState.margins.horizontalMargin)
    val script = String.format(JS_BRIDGE_SET_HORIZONTAL_MARGIN, horizontalMargin.toDouble())

    return suspendCoroutine { continuation ->
        evaluateJavascript(script) {
            continuation.resume(it)
        }
    }
}

/**
 * Picks one of three paths: a named custom family, the default font with a bold or italic style,
 * or the default font alone; each resumes with the last script's result.
 */
internal suspend fun EpubWebView.requestFontChangingIfExists(): String {
    val fontFamily = readerState.fontFamily
    return when {
        // A blank family name counts as no custom font and falls through to the style or default
        // branches.
        fontFamily != null && !fontFamily.familyName.isBlank() -> {
            val list = FontConfigurationGenerator.INSTANCE.generateConfigurations(
                fontFamily,
                readerState.fontStylePreference,
                "/valnotra_font"
            )
            val gson = GsonBuilder().create()
            val familyName = gson.toJson(fontFamily.familyName)
            // Each configuration is its own JSON string, and formatting the list prints "[{...},
            // {...}]", which the page reads as an array literal.
            val configs = list.map { GsonBuilder().create().toJson(it) }
            val setFont = String.format(JS_BRIDGE_SET_FONT_SCRIPT, familyName, configs)

            suspendCoroutine { continuation ->
                evaluateJavascript(setFont) {
                    // A custom family clears any style class by setting an empty value, after the
                    // family call has finished.
                    val setFontStyle = String.format(JS_BRIDGE_SET_FONT_STYLE_SCRIPT, "")
                    evaluateJavascript(setFontStyle) { fontStyleResult ->
                        continuation.resume(fontStyleResult)
                    }
                }
            }
        }

        // Reached only when no custom family applies and the preference is not REGULAR; the style
        // class is set after the default font is restored.
        readerState.fontStylePreference != BookFontStyle.REGULAR -> {
            suspendCoroutine { continuation ->
                evaluateJavascript(JS_BRIDGE_SET_DEFAULT_FONT_SCRIPT) {
                    val fontStyleToApply: String? = when (readerState.fontStylePreference) {
                        BookFontStyle.BOLD -> JS_BRIDGE_SET_FONT_STYLE_BOLD_VALUE
                        BookFontStyle.ITALIC -> JS_BRIDGE_SET_FONT_STYLE_ITALIC_VALUE
                        BookFontStyle.BOLD_ITALIC -> JS_BRIDGE_SET_FONT_STYLE_BOLD_ITALIC_VALUE
                        else -> null
                    }
                    val setFontStyle = String.format(JS_BRIDGE_SET_FONT_STYLE_SCRIPT, fontStyleToApply)
                    evaluateJavascript(setFontStyle) { fontStyleResult ->
                        continuation.resume(fontStyleResult)
                    }
                }
            }
        }

        else -> {
            // Regular style with no custom family: only the default font is restored, and the
            // --BF__fontStyle property is not touched.
            suspendCoroutine { continuation ->
                evaluateJavascript(JS_BRIDGE_SET_DEFAULT_FONT_SCRIPT) {
                    continuation.resume(it)
                }
            }
        }
    }
}

internal suspend fun EpubWebView.requestZoomChanging(): String {
    // Sends readerState.zoom.scaleFactor as a Double into --BF__scale.
    val script = String.format(JS_BRIDGE_SET_ZOOM_SCRIPT, readerState.zoom.scaleFactor.toDouble())
    return suspendCoroutine { continuation ->
        evaluateJavascript(script) {
            continuation.resume(it)
        }
    }
}

/**
 * Resolves a pending chapter anchor to a position; the anchor is cleared only after a non-null
 * answer, so a failed lookup leaves it pending for a later call.
 */
internal suspend fun EpubWebView.requestChapterAnchorPositionIfExists(listener: EpubOnJsPositionReceiveListener?): String? {
    val chapterAnchor = readerState.chapterAnchor ?: return null
    val jsCommand = String.format(JS_BRIDGE_GET_LINK_ELEMENT_POSITION_SCRIPT, toJsString(chapterAnchor.anchorId))
    return suspendCoroutine {
        evaluateJavascript(jsCommand) { value ->
            it.resume(value)
            // The chapter index is read from readerState before the anchor is cleared below; a
            // missing anchor falls back to chapter 0.
            if (value != "null") {
                listener?.onAnchorPositionReceived(
                    buildPosition(readerState.chapterAnchor?.chapterIndex ?: 0, value)
                )
                readerState.chapterAnchor = null
            }
        }
    }
}

/**
 * Fire-and-forget variant for a known anchor id and chapter; it leaves readerState untouched and
 * skips the listener when the page answers null.
 */
internal fun EpubWebView.requestChapterAnchorPositionIfExists(
    anchorId: String?,
    chapterIndex: Int,
    listener: EpubOnJsPositionReceiveListener?
) {
    if (anchorId == null) return
    val jsCommand = String.format(JS_BRIDGE_GET_LINK_ELEMENT_POSITION_SCRIPT, toJsString(anchorId))
    evaluateJavascript(jsCommand) { value ->
        if (value != "null") {
            listener?.onAnchorPositionReceived(buildPosition(chapterIndex, value))
        }
    }
}

/**
 * Asks the page to map a start offset to a position; a null offset returns null without running a
 * script.
 */
internal suspend fun EpubWebView.requestPositionForOffsetIfExists(
    offset: EpubPositionWithOffset?,
    listener: EpubOnJsPositionReceiveListener?
): String? {
    offset ?: return null
    val jsCommand = String.format(JS_BRIDGE_GET_POSITION_FOR_OFFSET, offset.startOffset.toString())
    return suspendCoroutine {
        evaluateJavascript(jsCommand) { value ->
            it.resume(value)
            if (value != "null") {
                val position = buildPosition(offset.chapterIndex, value)
                listener?.onPositionByOffsetReceived(position)
            }
        }
    }
}

/**
 * Non-suspending variant of the offset lookup that reports only non-null answers to the listener.
 */
internal fun EpubWebView.requestPositionForOffset(
    offset: EpubPositionWithOffset,
    listener: EpubOnJsPositionReceiveListener
) {
    val jsCommand = String.format(JS_BRIDGE_GET_POSITION_FOR_OFFSET, offset.startOffset.toString())
    evaluateJavascript(jsCommand) { value ->
        if (value != "null") {
            listener.onPositionByOffsetReceived(buildPosition(offset.chapterIndex, value))
        }
    }
}

/**
 * Resumes with the raw JSON first, then hands the parsed size to the callback; a "null" answer
 * parses to null and the callback is skipped.
 */
internal suspend fun EpubWebView.requestContentSize(function: (size: EpubContentSize) -> Unit): String {
    return suspendCoroutine {
        evaluateJavascript(JS_BRIDGE_GET_CONTENT_SCRIPT) { value ->
            it.resume(value)
            Gson().fromJson(value, EpubContentSize::class.java)
                ?.let { size -> function.invoke(size) }
        }
    }
}

/**
 * newValue is in device pixels; the page divides it by devicePixelRatio to set --BF__scrollWidth.
 */
internal suspend fun EpubWebView.prepareScrollWidth(newValue: Double): String {
    val script = String.format(JS_BRIDGE_SET_SCROLL_WIDTH_SCRIPT, newValue)
    return suspendCoroutine {
        evaluateJavascript(script) { value ->
            it.resume(value)
        }
    }
}

@Suppress("SwallowedException")
internal fun EpubWebView.addMarkerForHighlight(highlight: EpubHighlight) {
    val gson = GsonBuilder().create()
    // The colour is formatted the same way as in requestHighlightsMarks, so added marks match
    // those set in bulk.
    val json = gson.toJson(
        EpubJsHighlight.convert(highlight, formatColor(highlight.color))
    )
    val script = String.format(JS_BRIDGE_ADD_HIGHLIGHT, json)
    evaluateJavascript(script, null)
}

@Suppress("SwallowedException")
internal fun EpubWebView.removeMarkerForHighlight(highlight: EpubHighlight) {
    val gson = GsonBuilder().create()
    // Converted without a colour, since removal only needs the highlight's identity fields as
    // EpubJsHighlight encodes them.
    val json = gson.toJson(
        EpubJsHighlight.convert(highlight)
    )
    val script = String.format(JS_BRIDGE_REMOVE_HIGHLIGHT, json)
    evaluateJavascript(script, null)
}

/**
 * Rounds the per-page width and multiplies back so the total is an exact multiple of the page
 * width.
 */
internal fun EpubWebView.prepareWidth(viewWidth: Double, pageCount: Int): Double {
    return (viewWidth / pageCount).let {
        return@let if (readerState.isTwoColumnMode(context)) {
            // Two-column mode rounds to the nearest half then up: 1081 over 2 pages is 540.5,
            // round(1081)/2 is 540.5, ceil gives 541, total 1082; single-column round(540.5) gives
            // 540 (ties go to even), total 1080.
            ceil(round(it * 2) / 2)
        } else {
            round(it)
        }
    } * pageCount
}

/**
 * Combines the scroll or page mode script with a direction script; any direction other than LTR or
 * RTL adds only an empty statement.
 */
internal fun createInitScript(state: EpubReaderState): String {
    val direction = when (state.viewDirection()) {
        EpubViewDirection.LTR -> JS_BRIDGE_SET_DIRECTION_LTR
        EpubViewDirection.RTL -> JS_BRIDGE_SET_DIRECTION_RTL
        else -> ""
    }
    val initScript = when (state.viewMode) {
        EpubViewMode.PAGE -> JS_BRIDGE_INIT_SCRIPT_FOR_PAGE_MODE
        EpubViewMode.SCROLL -> JS_BRIDGE_INIT_SCRIPT_FOR_SCROLL_MODE
    }
    // The mode script comes first and still holds the width and height slots that requestInit
    // fills.
    return "$initScript;$direction"
}

internal fun EpubWebView.clearTextSelectionIfShown() {
    // Fire-and-forget; the page's result is ignored.
    evaluateJavascript(JS_BRIDGE_CLEAR_TEXT_SELECTION, null)
}

/**
 * Skips the call for a null or empty list; otherwise the ids go to the page as a JSON array.
 */
internal suspend fun EpubWebView.prepareMediaOverlayIfExist(items: List<String>?): String? {
    if (items.isNullOrEmpty()) return null
    val json = GsonBuilder().create().toJson(items)
    val script = String.format(JS_BRIDGE_SET_MEDIA_OVERLAY_IDS, json)
    return suspendCoroutine {
        evaluateJavascript(script) { startOffset ->
            it.resume(startOffset)
        }
    }
}

/**
 * Picks the media overlay element to start from: the one closest to focusedId if found, else the
 * first inside the visible rect; a missing focusedId is sent as an empty string.
 */
internal suspend fun EpubWebView.requestFirstMediaOverlayItemJs(
    visibleHeight: Int,
    focusedId: String? = null
): String? {
    val rect = createAutoReadRect(scrollX, visibleHeight, readerState)
    val json = GsonBuilder().create().toJson(rect)
    // The rect JSON fills both the second and third slots, once for each lookup.
    val pickAudioElementScript = String.format(
        JS_BRIDGE_GET_FIRST_MEDIA_OVERLAY, toJsString(focusedId ?: ""), json, json
    )
    return suspendCancellableCoroutine { continuation ->
        evaluateJavascript(pickAudioElementScript) {
            // Resumes only while the coroutine is still active, so a cancelled caller is not
            // resumed by a late callback.
            if (continuation.isActive) {
                continuation.resume(Gson().fromJson(it, String::class.java))
            }
        }
    }
}

/**
 * True when the page returns a non-empty id for the element within the current visible rect, false
 * for null or an empty string.
 */
internal suspend fun EpubWebView.checkIsMediaOverlayElementVisibleJs(
    elementId: String,
    visibleHeight: Int
): Boolean {
    val rect = createAutoReadRect(scrollX, visibleHeight, readerState)
    val json = GsonBuilder().create().toJson(rect)
    val jsCommand = String.format(JS_BRIDGE_CHECK_MEDIA_OVERLAY_ITEM, toJsString(elementId), json)

    return suspendCancellableCoroutine { continuation ->
        evaluateJavascript(jsCommand) {
            if (continuation.isActive) {
                val id = Gson().fromJson(it, String::class.java)
                continuation.resume(id.isNullOrEmpty().not())
            }
        }
    }
}

/**
 * Uses the link-element lookup for a media overlay id; the chapter comes from
 * readerState.chapterAnchor, or 0 when none is set.
 */
internal suspend fun EpubWebView.requestMediaOverlayElementPositionJs(id: String): EpubPosition? {
    val jsCommand = String.format(JS_BRIDGE_GET_LINK_ELEMENT_POSITION_SCRIPT, toJsString(id))
    return suspendCancellableCoroutine { continuation ->
        evaluateJavascript(jsCommand) {
            if (continuation.isActive) {
                // Both a null callback value and the text "null" mean the element was not found.
                if (it != null && it != "null") {
                    continuation.resume(
                        buildPosition(readerState.chapterAnchor?.chapterIndex ?: 0, it)
                    )
                } else {
                    continuation.resume(null)
                }
            }
        }
    }
}

/**
 * Marks the given element as the active audio one; a null id is sent as JSON null.
 */
internal fun EpubWebView.requestMediaOverlayMarksJs(spineItemId: String?) {
    val json = GsonBuilder().create().toJson(spineItemId)
    val activeAudioElementScript = String.format(JS_BRIDGE_SET_ACTIVE_MEDIA_OVERLAY, json)
    evaluateJavascript(activeAudioElementScript) {}
}

/**
 * Asks the page for the start and end offsets of text inside the visible rect.
 */
@Suppress("SwallowedException")
internal suspend inline fun EpubWebView.requestTtsOffsetsJs(
    visibleHeight: Int
): EpubTtsAutoRead? {
    val ttsAutoRead = createAutoReadRect(scrollX, visibleHeight, readerState)
    val json = GsonBuilder().create().toJson(ttsAutoRead)
    val ttsReadScript = String.format(JS_BRIDGE_GET_TTS_OFFSETS, json)
    return suspendCancellableCoroutine { continuation ->
        evaluateJavascript(ttsReadScript) {
            // Unlike the media overlay calls, this resumes without an isActive check and parses
            // the reply into EpubTtsAutoRead, null for a "null" reply.
            continuation.resume(Gson().fromJson(it, EpubTtsAutoRead::class.java))
        }
    }
}

/**
 * Shares the Search namespace with search results: these marks replace any previous terms.
 */
internal fun EpubWebView.requestTtsMarksAddingJs(items: List<AutoReadTextPart>) {
    val json = GsonBuilder().create().toJson(EpubJsHighlight.convertFromTextParts(items))
    val ttsReadScript = String.format(JS_BRIDGE_SET_TERM_AND_REMOVE, json)
    evaluateJavascript(ttsReadScript) {}
}

/**
 * Clears every term in the Search namespace, which also removes search result marks, not only TTS
 * ones.
 */
internal fun EpubWebView.requestTtsMarksRemovingJs() {
    evaluateJavascript(JS_BRIDGE_CLEAR_TERMS) {}
}

// The page's visible area: left is the horizontal scroll of the page, top the scroll of its parent.
private fun EpubWebView.createAutoReadRect(left: Int, top: Int, readerState: EpubReaderState) =
    EpubAutoReadRectFactory.create(this, top.toDouble(), left.toDouble(), readerState, true)

// A colour as CSS takes it: 0xFF102030 gives "#102030".
private fun Int.toHexString(): String = String.format("#%06X", 0xFFFFFF and this)

/**
 * Turns any value into a quoted, escaped JavaScript string literal via its toString; null becomes
 * the literal "null".
 */
private fun toJsString(value: Any?): String =
    GsonBuilder().create().toJson(value.toString())

/**
 * "#FF0000" parses to red 255, green 0, blue 0 and yields "rgba(255, 0, 0, 0.5)"; a null string
 * yields the default; a string toColorInt can't parse throws.
 */
private fun formatColor(colorStr: String?): String {
    return colorStr?.let {
        val color = it.toColorInt()
        "${Color.red(color)}, ${Color.green(color)}, ${Color.blue(color)}"
            .let { colorPlaceholder -> String.format(HIGHLIGHT_COLOR_PATTERN, colorPlaceholder) }
    } ?: HIGHLIGHT_COLOR
}

private fun EpubWebView.buildPosition(chapterIndex: Int = 0, result: String): EpubPosition {
    // In right-to-left page mode the page's position is shifted by one, so "0.25" becomes 1.25.
    val position = if (readerState.isRtlDirection && readerState.isPageMode) {
        result.toDouble() + 1
    } else {
        result.toDouble()
    }
    return EpubPosition(chapterIndex, position)
}

/**
 * DEFAULT sends an empty value; any other alignment sends its enum name in lower case.
 */
internal suspend fun EpubWebView.requestTextAlignment(): String {
    var textAlignment = ""
    if (readerState.textAlignment != BookTextAlignment.DEFAULT) {
        // Locale.US keeps the lower-casing independent of the device language.
        textAlignment = readerState.textAlignment.name.lowercase(Locale.US)
    }
    val script = String.format(JS_BRIDGE_SET_TEXT_ALIGNMENT, textAlignment)

    return suspendCoroutine { continuation ->
        evaluateJavascript(script) {
            continuation.resume(it)
        }
    }
}

/**
 * Same flow as requestContentSize, but reads the page size from the Fixed namespace.
 */
internal suspend fun EpubWebView.requestViewportProperties(
    onGetViewportSize: (EpubContentSize) -> Unit
): String =
    suspendCoroutine {
        evaluateJavascript(JS_BRIDGE_GET_VIEWPORT_PROPERTIES) { value ->
            it.resume(value)
            Gson().fromJson(value, EpubContentSize::class.java)
                ?.let { size -> onGetViewportSize.invoke(size) }
        }
    }

/**
 * Fire-and-forget call into the Fixed namespace; no result is used.
 */
internal fun EpubWebView.disableZooming() = evaluateJavascript(JS_BRIDGE_DISABLE_ZOOMING) {}

internal fun EpubWebView.forceSize() = evaluateJavascript(JS_BRIDGE_FORCE_SIZE) {}

/**
 * The scroll offset is negated, so position 300 pins the content at left -300 before the
 * devicePixelRatio division.
 */
internal fun EpubWebView.disableScroll(position: Int) =
    evaluateJavascript(JS_BRIDGE_DISABLE_SCROLL.format(-position)) {}

/**
 * onEnabled runs from the script callback, after the page has restored relative positioning.
 */
internal fun EpubWebView.enableScroll(onEnabled: () -> Unit) =
    evaluateJavascript(JS_BRIDGE_ENABLE_SCROLL) { onEnabled() }

/**
 * Each call schedules one frame callback through the app bridge object.
 */
internal fun EpubWebView.requestAnimationFrame() =
    evaluateJavascript(JS_BRIDGE_REQUEST_ANIMATION_FRAME) {}

/**
 * When on, sets hyphenation and records it; when off, removes the property only if currentStates
 * shows it was set, then drops the record.
 */
internal suspend fun EpubWebView.changeHyphenation() {
    if (readerState.hyphenationMode == BookHyphenationMode.ON) {
        currentStates[State.HYPHENATION] = readerState.hyphenationMode
        val script = String.format(JS_BRIDGE_SET_HYPHENATION, JS_BRIDGE_HYPHENATION_ON_VALUE)
        suspendCoroutine<String> { continuation ->
            evaluateJavascript(script) {
                continuation.resume(it)
            }
        }
        return
    }
    // Avoids sending a removal when hyphenation was never turned on in this process.
    if (currentStates[State.HYPHENATION] == BookHyphenationMode.ON) {
        suspendCoroutine<String> { continuation ->
            evaluateJavascript(JS_BRIDGE_REMOVE_HYPHENATION) {
                continuation.resume(it)
            }
        }
    }
    // Runs on every off path, so a second off call sends no removal.
    currentStates.remove(State.HYPHENATION)
}

internal suspend fun EpubWebView.setLanguage(): String {
    // The language goes through toJsString, so a null language is sent as the string "null".
    val script = String.format(JS_BRIDGE_SET_LANGUAGE, toJsString(readerState.language))
    return suspendCoroutine { continuation ->
        evaluateJavascript(script) {
            continuation.resume(it)
        }
    }
}

/**
 * Same set-or-remove pattern as changeHyphenation, with a true flag in currentStates standing for
 * a spacing that was applied.
 */
internal suspend fun EpubWebView.changeParagraphSpacing() {
    if (readerState.paragraphSpacing != null) {
        currentStates[State.PARAGRAPH_SPACING] = true
        // The value is suffixed with em by the template, so 1.5 becomes '1.5em'.
        val script = String.format(JS_BRIDGE_SET_PARAGRAPH_SPACING, readerState.paragraphSpacing!!.value)
        suspendCoroutine<String> { continuation ->
            evaluateJavascript(script) {
                continuation.resume(it)
            }
        }
        return
    }
    // A removal is sent only when an earlier call set spacing; the record is then dropped either
    // way.
    if (currentStates[State.PARAGRAPH_SPACING] == true) {
        suspendCoroutine<String> { continuation ->
            evaluateJavascript(JS_BRIDGE_REMOVE_PARAGRAPH_SPACING) {
                continuation.resume(it)
            }
        }
    }
    currentStates.remove(State.PARAGRAPH_SPACING)
}
