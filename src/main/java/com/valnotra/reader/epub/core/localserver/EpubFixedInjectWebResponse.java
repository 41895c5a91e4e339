/*
 * Builds the WebView response for a fixed-layout content document with the reader's scripts
 * inlined. build opens ten script assets, reads the zip entry into a string and hands both to
 * insertJs. insertJs wraps each script in an inline block and places them all right after the
 * opening head tag found by fullHeadTag. The edited page is returned as UTF-8 bytes under the
 * entry's MIME type. When no head tag is found, the script streams are closed, the parse listener
 * is told of the failure and the response goes back without data.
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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class EpubFixedInjectWebResponse implements EpubWebResourceResponse {

    /**
     * Asset paths of the scripts, opened in build through UtilsKt.inputStreamFromAssets.
     */
    public static final String AUDIO_FUTURE_PRESS_EPUB_CFI_SCRIPT_FILE = "scripts/futurepress/epubcfi.js";

    public static final String AUDIO_FUTURE_PRESS_EPUB_SCRIPT_FILE = "scripts/futurepress/epub.js";

    public static final String AUDIO_SCRIPT_FILE = "scripts/audio.js";

    public static final String COMMON_SCRIPT_FILE = "scripts/common.js";

    public static final String FIXED_LAYOUT_SCRIPT_FILE = "scripts/fixed.js";

    public static final String HIGHLIGHTS_SCRIPT_FILE = "scripts/highlights.js";

    /**
     * Each script body replaces %s; the CDATA markers keep an XML parser from reading < or & in
     * the script as markup, and the leading // turns the markers into JavaScript comments.
     */
    public static final String SCRIPT_INSERTION_PATTERN = "<script>//<![CDATA[\n%s\n//]]></script>";

    public static final String SEARCH_SCRIPT_FILE = "scripts/search.js";

    public static final String TAP_HANDLER_SCRIPT_FILE = "scripts/tap-handler.js";

    public static final String TRANSFORMATION_SCRIPT_FILE = "scripts/transformation.js";

    public static final String UTILS_SCRIPT_FILE = "scripts/range-offset-utils.js";

    public static final Companion Companion = new Companion(null);

    // Inserts every script right after the opening <head> tag; null when the document has no head tag.
    private final String insertJs(String html, InputStream commonScript, InputStream tapHandlerScript, InputStream highlightsScript, InputStream utilsScript, InputStream searchScript, InputStream fixedLayoutScript, InputStream audioScript, InputStream futurePressEpubScript, InputStream futurePressEpubCfiScript, InputStream transformationScript) {
        // The exact tag text, attributes included, is used below as the search string for the
        // insertion.
        String headTag = fullHeadTag(html);
        CharSequence charSequence = headTag;
        // A null or empty tag means there is nowhere to insert, so null is returned before any
        // script stream is read.
        if (charSequence != null && charSequence.length() != 0) {
            // Each stream is read to text through UtilsKt.asString and formatted into
            // SCRIPT_INSERTION_PATTERN; the one-element array is the varargs argument of
            // String.format.
            String common = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(commonScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(common, "");
            String tapHandler = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(tapHandlerScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(tapHandler, "");
            String utils = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(utilsScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(utils, "");
            String highlights = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(highlightsScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(highlights, "");
            String search = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(searchScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(search, "");
            String fixedLayout = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(fixedLayoutScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(fixedLayout, "");
            String audio = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(audioScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(audio, "");
            String futurePressEpub = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(futurePressEpubScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(futurePressEpub, "");
            String futurePressEpubCfi = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(futurePressEpubCfiScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(futurePressEpubCfi, "");
            String transformation = String.format(SCRIPT_INSERTION_PATTERN, Arrays.copyOf(new Object[]{UtilsKt.asString(transformationScript)}, 1));
            Intrinsics.checkNotNullExpressionValue(transformation, "");
            // The scripts follow the head tag in this fixed order, which is the order the page
            // runs them in; replace without ignoreCase swaps every case-sensitive occurrence of
            // the tag text.
            return StringsKt.replace(html, headTag, headTag + '\n' + common + '\n' + tapHandler + '\n' + utils + '\n' + highlights + '\n' + search + '\n' + fixedLayout + '\n' + audio + '\n' + futurePressEpub + '\n' + futurePressEpubCfi + '\n' + transformation, false);
        }
        return null;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker syntheticMarker) {
            this();
        }
    }

    // Returns the full opening head tag including its attributes, or null when there is none.
    private final String fullHeadTag(String html) {
        CharSequence charSequence = html;
        // Case-sensitive search from the start of the document, so only the first lowercase <head
        // occurrence counts.
        int start = StringsKt.indexOf(charSequence, "<head", 0, false);
        // The closing > is searched from start, so attributes inside the tag are kept; when start
        // is -1 this result is not used.
        int end = StringsKt.indexOf(charSequence, ">", start, false);
        if (start >= 0) {
            // substring excludes its end index, so end moves past > to keep it; for <html><head
            // lang="en">, start 6 and > at 21 give substring(6, 22), which is <head lang="en">.
            end++;
            String headTag = html.substring(start, end);
            Intrinsics.checkNotNullExpressionValue(headTag, "");
            return headTag;
        }
        return null;
    }

    // Closes each stream, ignoring errors raised while closing.
    private static void closeQuietly(InputStream... streams) {
        for (InputStream stream : streams) {
            // Each close has its own try, so one failing stream does not keep the rest open.
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Called for a fixed-layout document entry; the header map is only null-checked here, and
     * failure is reported through the listener rather than thrown.
     */
    @Override // com.valnotra.reader.epub.core.localserver.EpubWebResourceResponse
    public final WebResourceResponse build(Context context, ZipEntryResourceResponse zipEntryResourceResponse, Map<String, String> map, EpubOnBookParseListener epubOnBookParseListener) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(zipEntryResourceResponse, "");
        Intrinsics.checkNotNullParameter(map, "");
        Intrinsics.checkNotNullParameter(epubOnBookParseListener, "");
        // The response starts without data and declares UTF-8, matching the encoding of the bytes
        // set below.
        WebResourceResponse webResourceResponse = new WebResourceResponse(zipEntryResourceResponse.getMimeType(), Charsets.UTF_8.displayName(), null);
        // All ten streams are opened before it is known whether the page has a head tag, which is
        // why the failure branch must close them.
        InputStream commonScript = UtilsKt.inputStreamFromAssets(context, COMMON_SCRIPT_FILE);
        InputStream tapHandlerScript = UtilsKt.inputStreamFromAssets(context, TAP_HANDLER_SCRIPT_FILE);
        InputStream highlightsScript = UtilsKt.inputStreamFromAssets(context, HIGHLIGHTS_SCRIPT_FILE);
        InputStream utilsScript = UtilsKt.inputStreamFromAssets(context, UTILS_SCRIPT_FILE);
        InputStream searchScript = UtilsKt.inputStreamFromAssets(context, SEARCH_SCRIPT_FILE);
        InputStream fixedLayoutScript = UtilsKt.inputStreamFromAssets(context, FIXED_LAYOUT_SCRIPT_FILE);
        InputStream audioScript = UtilsKt.inputStreamFromAssets(context, AUDIO_SCRIPT_FILE);
        InputStream futurePressEpubScript = UtilsKt.inputStreamFromAssets(context, AUDIO_FUTURE_PRESS_EPUB_SCRIPT_FILE);
        InputStream futurePressEpubCfiScript = UtilsKt.inputStreamFromAssets(context, AUDIO_FUTURE_PRESS_EPUB_CFI_SCRIPT_FILE);
        InputStream transformationScript = UtilsKt.inputStreamFromAssets(context, TRANSFORMATION_SCRIPT_FILE);
        // The whole entry is read into one string before any edit.
        String html = insertJs(UtilsKt.asString(zipEntryResourceResponse.getData()), commonScript, tapHandlerScript, highlightsScript, utilsScript, searchScript, fixedLayoutScript, audioScript, futurePressEpubScript, futurePressEpubCfiScript, transformationScript);
        if (html != null) {
            byte[] bytes = html.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "");
            webResourceResponse.setData(new ByteArrayInputStream(bytes));
        } else {
            // Only on this branch are the script streams closed here; the listener then reports
            // the failure and the response keeps null data.
            closeQuietly(commonScript, tapHandlerScript, highlightsScript, utilsScript, searchScript, fixedLayoutScript, audioScript, futurePressEpubScript, futurePressEpubCfiScript, transformationScript);
            epubOnBookParseListener.onBookParseFailed();
        }
        return webResourceResponse;
    }
}
