/*
 * Sets up an EPUB document just loaded into the DOM: it switches the work mode to INIT, sends init
 * and language requests, and restores highlight and search marks for the current manifest item.
 * Fixed layouts wait for viewport properties before reporting the size, disabling zoom and forcing
 * the size. Reflowable layouts get theme, color, spacing, margin, alignment, hyphenation and font
 * requests. Media overlays are then prepared from the item's SMIL entries.
 */
package com.valnotra.reader.epub.core

import com.valnotra.reader.epub.core.utils.changeHyphenation
import com.valnotra.reader.epub.core.utils.changeParagraphSpacing
import com.valnotra.reader.epub.core.utils.disableZooming
import com.valnotra.reader.epub.core.utils.forceSize
import com.valnotra.reader.epub.core.utils.prepareMediaOverlayIfExist
import com.valnotra.reader.epub.core.utils.requestFontChangingIfExists
import com.valnotra.reader.epub.core.utils.requestHighlightsMarks
import com.valnotra.reader.epub.core.utils.requestHorizontalMargin
import com.valnotra.reader.epub.core.utils.requestInit
import com.valnotra.reader.epub.core.utils.requestLineHeight
import com.valnotra.reader.epub.core.utils.requestSearchResultsMarks
import com.valnotra.reader.epub.core.utils.requestTextAlignment
import com.valnotra.reader.epub.core.utils.requestThemeBackgroundColorChangingIfExists
import com.valnotra.reader.epub.core.utils.requestThemeChanging
import com.valnotra.reader.epub.core.utils.requestThemeLinkColorChangingIfExists
import com.valnotra.reader.epub.core.utils.requestThemeTextColorChangingIfExists
import com.valnotra.reader.epub.core.utils.requestVerticalMargin
import com.valnotra.reader.epub.core.utils.requestViewportProperties
import com.valnotra.reader.epub.core.utils.setLanguage

/**
 * This method is called when EPUB document is just loaded to the DOM.
 */
internal suspend fun EpubWebView.onDocumentLoaded() {
    logEvent("onDocumentLoaded")
    workMode = EpubWebView.WorkMode.INIT
    requestInit()
    setLanguage()
    // Marks are looked up by the manifest item's index, and every !! here throws if no manifest
    // item is set.
    requestHighlightsMarks(manifestItem!!.index)
    requestSearchResultsMarks(manifestItem!!.index)

    when (book.layoutType) {
        EpubBookLayoutType.FIXED -> {
            // The trailing lambda runs only once the viewport properties arrive, with the received
            // size as it, so the listener, zoom and size steps wait for that size.
            requestViewportProperties() {
                onWebViewSizeReceiveListener?.onWebViewSizeReceived(this@onDocumentLoaded, it)
                disableZooming()
                forceSize()
            }
        }

        EpubBookLayoutType.REFLOWABLE -> {
            requestThemeChanging()
            requestThemeBackgroundColorChangingIfExists()
            requestThemeTextColorChangingIfExists()
            requestThemeLinkColorChangingIfExists()
            requestLineHeight()
            requestVerticalMargin()
            requestHorizontalMargin()
            requestTextAlignment()
            changeHyphenation()
            changeParagraphSpacing()
            requestFontChangingIfExists()
        }

        else -> {
            // Nothing to apply for other layout types
        }
    }

    val smilList = book.fetchSmils(manifestItem!!)
    // A SMIL entry without a refId becomes an empty string, so the list keeps one entry per SMIL.
    prepareMediaOverlayIfExist(smilList.map { it.refId ?: "" })
}
