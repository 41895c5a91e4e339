/*
 * Links an image URL to its WebView resource response, which may be null.
 */
package com.valnotra.reader.epub.core

import android.webkit.WebResourceResponse

internal data class EpubPreviewImage(
    val imageUrl: String,
    val webResourceResponse: WebResourceResponse?
)
