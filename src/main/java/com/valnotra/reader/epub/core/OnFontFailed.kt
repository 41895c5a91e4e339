package com.valnotra.reader.epub.core

/**
 *  This method is called when the font was not set properly.
 */
internal suspend fun EpubWebView.onFontFailed(
    wai: EpubWebView.WebAppInterface
) {
    logEvent("onFontFailed(). The font was not set properly.")
    // Failure continues through the font-loaded path, just as a successful load would.
    wai.onFontLoaded()
}
