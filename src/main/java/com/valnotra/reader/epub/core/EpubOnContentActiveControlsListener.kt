package com.valnotra.reader.epub.core

/**
 * Asked to hide the controls shown over the content (selection and highlight menus).
 */
interface EpubOnContentActiveControlsListener {
    fun onContentActiveControlsHide()
}
