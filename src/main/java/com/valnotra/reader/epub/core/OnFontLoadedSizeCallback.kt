package com.valnotra.reader.epub.core

/**
 * Passes the content size received after the font was loaded on to the web view.
 */
internal class OnFontLoadedSizeCallback(
    private val view: EpubWebView,
): (EpubContentSize) -> Unit {
    override fun invoke(size: EpubContentSize) {
        // This size is measured after the font load, so it includes the applied font.
        view.notifySizeReceiving(size)
    }
}
