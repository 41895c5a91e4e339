/*
 * Declares the one method by which a response builder turns a zip entry, request headers and a
 * parse listener into a WebView resource response.
 */
package com.valnotra.reader.epub.core.localserver;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.valnotra.reader.epub.core.EpubOnBookParseListener;

import java.util.Map;

public interface EpubWebResourceResponse {
    WebResourceResponse build(Context context, ZipEntryResourceResponse responce, Map<String, String> headers, EpubOnBookParseListener callback);

}
