/*
 * Rewrites an epub page's HTML before the WebView gets it. build reads the page as text,
 * insertStyles adds a viewport meta tag and a leading stylesheet right after the opening head tag
 * and a trailing stylesheet before "</head>", and insertJs then adds seven asset scripts right
 * after that same tag. Because the scripts go in last at the head tag, they end up ahead of the
 * meta tag and styles. A page with no "<head" is passed through unchanged, and its asset streams
 * are closed without being read.
 */
package com.valnotra.reader.epub.core.localserver

import android.content.Context
import android.webkit.WebResourceResponse
import com.valnotra.reader.epub.core.utils.asString
import com.valnotra.reader.epub.core.utils.inputStreamFromAssets
import java.io.InputStream

/**
 * Builds a WebResourceResponse for an epub page with the reader's styles and scripts injected into its head.
 */
class EpubInjectWebResponse : EpubWebResourceResponse {
    /**
     * UTF-8 is declared as the encoding because the rewritten string is turned back into bytes
     * with UTF-8 below.
     */
    override fun build(
        context: Context,
        resourceResponse: ZipEntryResourceResponse,
        requestHeaders: Map<String, String>
    ) = WebResourceResponse(resourceResponse.mimeType, Charsets.UTF_8.displayName(), null).apply {
        // All nine asset streams are opened as call arguments before any insertion runs. The
        // styles are inserted first, and insertJs works on that styled text.
        setData(
            insertJs(
                insertStyles(
                    data = resourceResponse.data.asString(),
                    styleBefore = context.inputStreamFromAssets(BEFORE_STYLE_FILE),
                    styleAfter = context.inputStreamFromAssets(AFTER_STYLE_FILE)
                ),
                commonScript = context.inputStreamFromAssets(COMMON_SCRIPT_FILE),
                tapHandlerScript = context.inputStreamFromAssets(TAP_HANDLER_SCRIPT_FILE),
                fontScript = context.inputStreamFromAssets(FONT_SCRIPT_FILE),
                highlightsScript = context.inputStreamFromAssets(HIGHLIGHTS_SCRIPT_FILE),
                rangeOffsetUtilsScript = context.inputStreamFromAssets(UTILS_SCRIPT_FILE),
                searchScript = context.inputStreamFromAssets(SEARCH_SCRIPT_FILE),
                mediaOverlayScript = context.inputStreamFromAssets(MEDIA_OVERLAY_SCRIPT_FILE)
            ).byteInputStream(Charsets.UTF_8)
        )
    }

    /**
     * Example: "<head lang=\"en\"><title>x</title></head>" becomes the head tag, the meta tag, the
     * before-style block, the title, the after-style block, then "</head>". replace changes every
     * occurrence of both strings, not only the first.
     */
    private fun insertStyles(
        data: String,
        styleBefore: InputStream,
        styleAfter: InputStream
    ): String {
        val currentHeaderTag = data.fullHeadTag()
        // Both streams are closed here because the early return skips reading them.
        if (currentHeaderTag.isEmpty()) return data.also { styleBefore.close(); styleAfter.close() }
        return data
            .replace(
                oldValue = currentHeaderTag,
                newValue = (currentHeaderTag + '\n' +
                        SCREEN_SETTINGS + '\n' +
                        STYLE_INSERTION_PATTERN.format(styleBefore.asString())),
                ignoreCase = false
            ).replace(
                oldValue = "</head>",
                newValue = (STYLE_INSERTION_PATTERN.format(styleAfter.asString()) + "\n</head>"),
                ignoreCase = false
            )
    }

    /**
     * Scripts are written in a fixed order: common, tap handler, font, range-offset utils,
     * highlights, search, media overlay. Range-offset utils comes before highlights even though
     * the parameters list them the other way round.
     */
    private fun insertJs(
        data: String,
        commonScript: InputStream,
        tapHandlerScript: InputStream,
        fontScript: InputStream,
        highlightsScript: InputStream,
        rangeOffsetUtilsScript: InputStream,
        searchScript: InputStream,
        mediaOverlayScript: InputStream
    ): String {
        // The head tag is looked up again on the styled text. insertStyles keeps the tag's own
        // text, so the same string is found.
        val currentHeaderTag = data.fullHeadTag()
        if (currentHeaderTag.isEmpty()) return data.also {
            listOf(commonScript, tapHandlerScript, fontScript, highlightsScript, rangeOffsetUtilsScript, searchScript, mediaOverlayScript).forEach { it.close() }
        }
        return data.replace(
            oldValue = currentHeaderTag,
            newValue = (currentHeaderTag + '\n' +
                    SCRIPT_INSERTION_PATTERN.format(commonScript.asString()) + '\n' +
                    SCRIPT_INSERTION_PATTERN.format(tapHandlerScript.asString()) + '\n' +
                    SCRIPT_INSERTION_PATTERN.format(fontScript.asString()) + '\n' +
                    SCRIPT_INSERTION_PATTERN.format(rangeOffsetUtilsScript.asString()) + '\n' +
                    SCRIPT_INSERTION_PATTERN.format(highlightsScript.asString()) + '\n' +
                    SCRIPT_INSERTION_PATTERN.format(searchScript.asString()) + '\n' +
                    SCRIPT_INSERTION_PATTERN.format(mediaOverlayScript.asString())),
            ignoreCase = false
        )
    }

    /**
     * Takes the first "<head" through its closing ">" so head attributes are kept, e.g. "<head
     * lang=\"en\">". With no "<head" in the page, an empty string is returned.
     */
    private fun String.fullHeadTag(): String {
        val headIndex: Int = this.indexOf("<head", 0, false)
        if (headIndex < 0) return ""
        // The search for ">" starts at the tag's own start, so it ends the slice at that tag's
        // closing bracket. Because the match is case-sensitive, "<HEAD" is not found.
        return this.substring(headIndex, this.indexOf(">", headIndex, false) + 1)
    }

    companion object {
        const val BEFORE_STYLE_FILE = "styles/ValnoTra-before.css"
        const val AFTER_STYLE_FILE = "styles/ValnoTra-after.css.stencil"
        /**
         * Fixes the scale at 1.0 and turns off user zoom.
         */
        const val SCREEN_SETTINGS =
            "<meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>"
        const val STYLE_INSERTION_PATTERN = "<style type=\"text/css\">%s</style>"
        /**
         * The "//" before the CDATA markers keeps them as JavaScript comments, so the script runs
         * whether the page is parsed as HTML or XHTML.
         */
        const val SCRIPT_INSERTION_PATTERN =
            "<script>//<![CDATA[\n%s\n//]]></script>"
        const val COMMON_SCRIPT_FILE = "scripts/common.js"
        const val TAP_HANDLER_SCRIPT_FILE = "scripts/tap-handler.js"
        const val FONT_SCRIPT_FILE = "scripts/font.js"
        const val HIGHLIGHTS_SCRIPT_FILE = "scripts/highlights.js"
        const val UTILS_SCRIPT_FILE = "scripts/range-offset-utils.js"
        const val SEARCH_SCRIPT_FILE = "scripts/search.js"
        const val MEDIA_OVERLAY_SCRIPT_FILE = "scripts/media-overlay.js"
    }
}
