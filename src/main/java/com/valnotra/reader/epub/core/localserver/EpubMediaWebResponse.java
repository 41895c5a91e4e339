/*
 * Serves media entries with support for HTTP byte ranges. When the request carries a Range header,
 * build parses it against the entry size and adds Accept-Ranges and Content-Range headers. It
 * marks the reply 206 Partial Content when the range starts past byte 0 and advances the entry
 * stream to that offset with skipFully. Without the header the stream is passed on unchanged with
 * the default status.
 */
package com.valnotra.reader.epub.core.localserver;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.valnotra.reader.epub.core.EpubHeaderRange;
import com.valnotra.reader.epub.core.EpubOnBookParseListener;
import com.valnotra.reader.epub.core.utils.UtilsKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EpubMediaWebResponse implements EpubWebResourceResponse {

    /**
     * Header names and values used for ranged replies.
     */
    public static final String REQUEST_KEY = "Range";

    public static final String RESPONSE_ACCEPT_KEY = "Accept-Ranges";

    public static final String RESPONSE_ACCEPT_VALUE = "bytes";

    public static final String RESPONSE_CONTENT_KEY = "Content-Range";

    public static final String RESPONSE_REASON_PHRASE = "Partial Content";

    public static final int RESPONSE_STATUS_CODE = 206;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker syntheticMarker) {
            this();
        }
    }

    @Override // com.valnotra.reader.epub.core.localserver.EpubWebResourceResponse
    public final WebResourceResponse build(Context context, ZipEntryResourceResponse zipEntryResourceResponse, Map<String, String> map, EpubOnBookParseListener epubOnBookParseListener) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(zipEntryResourceResponse, "");
        Intrinsics.checkNotNullParameter(map, "");
        Intrinsics.checkNotNullParameter(epubOnBookParseListener, "");
        EpubHeaderRange range = null;
        WebResourceResponse webResourceResponse = new WebResourceResponse(zipEntryResourceResponse.getMimeType(), Charsets.UTF_8.displayName(), null);
        if (map.containsKey(REQUEST_KEY)) {
            Map<String, String> responseHeaders = new HashMap<>();
            // Accept-Ranges is sent whenever a Range header is present, even if its value cannot
            // be parsed.
            responseHeaders.put(RESPONSE_ACCEPT_KEY, RESPONSE_ACCEPT_VALUE);
            String str = map.get(REQUEST_KEY);
            if (str != null) {
                // On a null result only Accept-Ranges is sent and the status stays at the default.
                range = UtilsKt.parseHeaderRange(str, zipEntryResourceResponse.getSize());
            }
            if (range != null) {
                long from = range.getFrom();
                // The reported last byte is always getSize() - 1 and the total is getSize(); for
                // from 100 and size 1000 the header reads bytes 100-999/1000.
                long end = range.getSize() - 1L;
                long total = range.getSize();
                StringBuilder sb = new StringBuilder();
                sb.append("bytes ");
                sb.append(from);
                sb.append('-');
                sb.append(end);
                sb.append('/');
                sb.append(total);
                responseHeaders.put(RESPONSE_CONTENT_KEY, sb.toString());
                // A range starting at 0 keeps the default status but still carries the range
                // headers.
                if (range.getFrom() > 0L) {
                    webResourceResponse.setStatusCodeAndReasonPhrase(RESPONSE_STATUS_CODE, RESPONSE_REASON_PHRASE);
                }
            }
            webResourceResponse.setResponseHeaders(responseHeaders);
        }
        // When a range starts after byte 0 the stream is advanced to from before it is passed on.
        InputStream data = zipEntryResourceResponse.getData();
        // Skipping happens only for a nonzero start; if it fails with IOException the response is
        // sent with no body.
        if (data != null && range != null && range.getFrom() > 0L) {
            try {
                skipFully(data, range.getFrom());
            } catch (IOException e) {
                data = null;
            }
        }
        webResourceResponse.setData(data);
        webResourceResponse.setMimeType(zipEntryResourceResponse.getMimeType());
        return webResourceResponse;
    }

    private static void skipFully(InputStream in, long n) throws IOException {
        // skip may return 0 before the end, so one byte is read instead to tell a stall from end
        // of stream; at end of stream the loop stops early. For n 100, skip returning 60 and then
        // 0 leads to a one-byte read that leaves n at 39.
        while (n > 0L) {
            long skipped = in.skip(n);
            if (skipped <= 0L) {
                if (in.read() < 0) {
                    return;
                }
                skipped = 1L;
            }
            n -= skipped;
        }
    }
}
