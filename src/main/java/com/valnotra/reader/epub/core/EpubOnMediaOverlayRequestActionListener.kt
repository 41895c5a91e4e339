/*
 * Callbacks that ask for media overlay elements, two of them by x and y coordinates, plus a
 * next-chapter request.
 */
package com.valnotra.reader.epub.core

interface EpubOnMediaOverlayRequestActionListener {

    fun onMediaOverlayFirstElementRequested(useTtsIfAvailable: Boolean = false, x: Int, y: Int)

    fun onMediaOverlayClosestElementRequested(value: String, x: Int, y: Int)

    fun onMediaOverlayActiveElementRequested(id: String, href: String)

    /**
     * The default body does nothing, so implementers may skip overriding it.
     */
    fun onMediaOverlayNextChapterRequested() {

    }

}
