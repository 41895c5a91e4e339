package com.valnotra.reader.epub.core

/**
 * Asked by a chapter's web view how far its parent has moved it, to turn page coordinates into
 * coordinates on the screen. Both shifts are 0 unless a view manager says otherwise.
 */
interface EpubOnParentShiftRequestListener {
    fun onParentShiftByX(x: Int): Int = 0

    fun onParentShiftByY(y: Int): Int = 0
}
