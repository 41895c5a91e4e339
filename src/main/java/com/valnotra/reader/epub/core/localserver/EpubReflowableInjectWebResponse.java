/*
 * Builds the WebView response for a reflowable content document with the reader's viewport, styles
 * and scripts inlined. build opens two style and eleven script assets, then passes the page text
 * through three steps in order. prepareForInjection drops the book's own viewport meta tags.
 * insertStyles adds the reader's viewport tag and before style after the opening head tag, and the
 * after style before </head>. insertJs then puts the scripts right after the head tag. The result
 * is sent as UTF-8 bytes; with no head tag the streams are closed, the parse listener is told of
 * the failure and no data is set.
 */
package com.valnotra.reader.epub.core.localserver;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.valnotra.reader.epub.core.EpubOnBookParseListener;
import com.valnotra.reader.epub.core.utils.UtilsKt;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class EpubReflowableInjectWebResponse implements EpubWebResourceResponse {

    /**
     * Asset paths of the style sheets and scripts, opened in build through
     * UtilsKt.inputStreamFromAssets.
     */
    public static final String AFTER_STYLE_FILE = "styles/ValnoTra-after.css.stencil";

    public static final String AUDIO_FUTURE_PRESS_EPUB_CFI_SCRIPT_FILE = "scripts/futurepress/epubcfi.js";

    public static final String AUDIO_FUTURE_PRESS_EPUB_SCRIPT_FILE = "scripts/futurepress/epub.js";

    public static final String AUDIO_SCRIPT_FILE = "scripts/audio.js";

    public static final String BEFORE_STYLE_FILE = "styles/ValnoTra-before.css";

    public static final String CFI_SCRIPT_FILE = "scripts/cfi.js";

    public static final String COMMON_SCRIPT_FILE = "scripts/common.js";

    public static final String FONT_SCRIPT_FILE = "scripts/font.js";

    public static final String HIGHLIGHTS_SCRIPT_FILE = "scripts/highlights.js";

    /**
     * Viewport fixed to the device width and height at scale 1.0, with user zoom turned off.
     */
    public static final String SCREEN_SETTINGS = "<meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>";

    /**
     * %s takes a script body; the CDATA markers, hidden from JavaScript by //, stop an XML parser
     * from reading < or & in the script as markup.
     */
    public static final String SCRIPT_INSERTION_PATTERN = "<script>//<![CDATA[\n%s\n//]]></script>";

    public static final String SEARCH_SCRIPT_FILE = "scripts/search.js";

    /**
     * %s takes the text of a style sheet asset.
     */
    public static final String STYLE_INSERTION_PATTERN = "<style type=\"text/css\">%s</style>";

    public static final String TAP_HANDLER_SCRIPT_FILE = "scripts/tap-handler.js";

    public static final String TRANSFORMATION_SCRIPT_FILE = "scripts/transformation.js";

    public static final String UTILS_SCRIPT_FILE = "scripts/range-offset-utils.js";

    /**
     * Matches one whole meta tag whose name attribute is viewport in single or double quotes;
     * [^>]* keeps the match inside a single tag, as in <meta name="viewport"
     * content="width=600"/>.
     */
    public static final String VIEW_PORT_REPLACING_PATTERN = "<meta[^>]*name=[\"']viewport[\"'][^>]*>";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker syntheticMarker) {
            this();
        }
    }

    // Adds the viewport meta tag and the "before" style after the head tag, and the "after" style before </head>.
    private final String insertStyles(String html, InputStream beforeStyleStream, InputStream afterStyleStream) {
        String headTag = fullHeadTag(html);
        CharSequence charSequence = headTag;
        // Without a head tag there is nowhere to put the styles, so null is returned before either
        // stream is read.
        if (charSequence == null || charSequence.length() == 0) {
            return null;
        }
        String beforeStyle = String.format(STYLE_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(beforeStyleStream)}, 1));
        Intrinsics.checkNotNullExpressionValue(beforeStyle, "");
        // Every occurrence of the exact head tag text is replaced, and the viewport tag is placed
        // ahead of the before style.
        String withBeforeStyle = StringsKt.replace(html, headTag, headTag + "\n" + SCREEN_SETTINGS + "\n" + beforeStyle, false);
        String afterStyle = String.format(STYLE_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(afterStyleStream)}, 1));
        Intrinsics.checkNotNullExpressionValue(afterStyle, "");
        // The after style goes just before </head>, after everything else in the head; the match
        // is case-sensitive, so a page without a lowercase </head> gets no after style yet still
        // returns non-null.
        return StringsKt.replace(withBeforeStyle, "</head>", afterStyle + "\n</head>", false);
    }

    // Inserts every script right after the opening <head> tag; null when the document has no head tag.
    private final String insertJs(String html, InputStream commonScript, InputStream tapHandlerScript, InputStream fontScript, InputStream highlightsScript, InputStream utilsScript, InputStream searchScript, InputStream audioScript, InputStream futurePressEpubScript, InputStream futurePressEpubCfiScript, InputStream transformationScript, InputStream cfiScript) {
        String headTag = fullHeadTag(html);
        CharSequence charSequence = headTag;
        // styled still starts with the same head tag, so the tag found here matches the one
        // insertStyles used.
        if (charSequence != null && charSequence.length() != 0) {
            String common = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(commonScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(common, "");
            String tapHandler = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(tapHandlerScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(tapHandler, "");
            String font = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(fontScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(font, "");
            String utils = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(utilsScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(utils, "");
            String highlights = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(highlightsScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(highlights, "");
            String search = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(searchScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(search, "");
            String audio = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(audioScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(audio, "");
            String futurePressEpub = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(futurePressEpubScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(futurePressEpub, "");
            String futurePressEpubCfi = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(futurePressEpubCfiScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(futurePressEpubCfi, "");
            String transformation = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(transformationScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(transformation, "");
            String cfi = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(cfiScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(cfi, "");
            // The scripts land between the head tag and the viewport tag added earlier, in this
            // fixed order, which is the order the page runs them in; cfi comes last.
            return StringsKt.replace(html, headTag, headTag + '\n' + common + '\n' + tapHandler + '\n' + font + '\n' + utils + '\n' + highlights + '\n' + search + '\n' + audio + '\n' + futurePressEpub + '\n' + futurePressEpubCfi + '\n' + transformation + '\n' + cfi, false);
        }
        return null;
    }

    // Returns the full opening head tag including its attributes, or null when there is none.
    private final String fullHeadTag(String html) {
        CharSequence charSequence = html;
        // Case-sensitive search from the start: only the first lowercase <head occurrence is used.
        int start = StringsKt.indexOf(charSequence, "<head", 0, false);
        int end = StringsKt.indexOf(charSequence, ">", start, false);
        if (start >= 0) {
            // end moves one past > because substring excludes its end index; for <head> at index
            // 6, > sits at 11 and substring(6, 12) returns <head>.
            end++;
            String headTag = html.substring(start, end);
            Intrinsics.checkNotNullExpressionValue(headTag, "");
            return headTag;
        }
        return null;
    }

    /**
     * Called for a reflowable document entry; the header map is only null-checked, and failure
     * goes to the listener instead of being thrown.
     */
    @Override // com.valnotra.reader.epub.core.localserver.EpubWebResourceResponse
    public final WebResourceResponse build(Context context, ZipEntryResourceResponse zipEntryResourceResponse, Map<String, String> map, EpubOnBookParseListener epubOnBookParseListener) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(zipEntryResourceResponse, "");
        Intrinsics.checkNotNullParameter(map, "");
        Intrinsics.checkNotNullParameter(epubOnBookParseListener, "");
        // Starts without data and declares UTF-8, matching the bytes written below.
        WebResourceResponse webResourceResponse = new WebResourceResponse(zipEntryResourceResponse.getMimeType(), Charsets.UTF_8.displayName(), null);
        // All thirteen streams are opened before the page is checked for a head tag, so the
        // failure branch below has to close them.
        InputStream beforeStyle = UtilsKt.inputStreamFromAssets(context, BEFORE_STYLE_FILE);
        InputStream afterStyle = UtilsKt.inputStreamFromAssets(context, AFTER_STYLE_FILE);
        InputStream commonScript = UtilsKt.inputStreamFromAssets(context, COMMON_SCRIPT_FILE);
        InputStream tapHandlerScript = UtilsKt.inputStreamFromAssets(context, TAP_HANDLER_SCRIPT_FILE);
        InputStream fontScript = UtilsKt.inputStreamFromAssets(context, FONT_SCRIPT_FILE);
        InputStream highlightsScript = UtilsKt.inputStreamFromAssets(context, HIGHLIGHTS_SCRIPT_FILE);
        InputStream utilsScript = UtilsKt.inputStreamFromAssets(context, UTILS_SCRIPT_FILE);
        InputStream searchScript = UtilsKt.inputStreamFromAssets(context, SEARCH_SCRIPT_FILE);
        InputStream audioScript = UtilsKt.inputStreamFromAssets(context, AUDIO_SCRIPT_FILE);
        InputStream futurePressEpubScript = UtilsKt.inputStreamFromAssets(context, AUDIO_FUTURE_PRESS_EPUB_SCRIPT_FILE);
        InputStream futurePressEpubCfiScript = UtilsKt.inputStreamFromAssets(context, AUDIO_FUTURE_PRESS_EPUB_CFI_SCRIPT_FILE);
        InputStream transformationScript = UtilsKt.inputStreamFromAssets(context, TRANSFORMATION_SCRIPT_FILE);
        InputStream cfiScript = UtilsKt.inputStreamFromAssets(context, CFI_SCRIPT_FILE);
        // Viewport tags are removed before insertStyles runs, so SCREEN_SETTINGS is the only
        // viewport tag left.
        String styled = insertStyles(prepareForInjection(UtilsKt.asString(zipEntryResourceResponse.getData())), beforeStyle, afterStyle);
        String html;
        if (styled != null) {
            // insertJs runs only on the styled text; since styling keeps the head tag, html is
            // null only when styling failed.
            html = insertJs(styled, commonScript, tapHandlerScript, fontScript, highlightsScript, utilsScript, searchScript, audioScript, futurePressEpubScript, futurePressEpubCfiScript, transformationScript, cfiScript);
        } else {
            html = null;
            // On this failure path every stream is closed, styles and scripts alike.
            closeQuietly(beforeStyle, afterStyle, commonScript, tapHandlerScript, fontScript, highlightsScript, utilsScript, searchScript, audioScript, futurePressEpubScript, futurePressEpubCfiScript, transformationScript, cfiScript);
        }
        if (html != null) {
            byte[] bytes = html.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "");
            webResourceResponse.setData(new ByteArrayInputStream(bytes));
        } else {
            // The listener hears of the failure; the response still goes back, with null data.
            epubOnBookParseListener.onBookParseFailed();
        }
        return webResourceResponse;
    }

    // Removes any viewport meta tag of the book so the reader's own one applies.
    private final String prepareForInjection(String html) {
        // IGNORE_CASE also matches forms such as <META NAME='Viewport'>; each match is replaced
        // with nothing, and a page without one comes back unchanged.
        CharSequence charSequence = html;
        return new Regex(VIEW_PORT_REPLACING_PATTERN, RegexOption.IGNORE_CASE).replace(charSequence, "");
    }

    // Closes streams that were opened but not read.
    private static void closeQuietly(InputStream... streams) {
        for (InputStream stream : streams) {
            try {
                // Null entries are skipped, and each close has its own try so one failure does not
                // stop the rest.
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
