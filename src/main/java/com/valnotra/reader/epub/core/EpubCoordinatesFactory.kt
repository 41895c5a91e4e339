package com.valnotra.reader.epub.core

/**
 * Turns a point the page script reports (CSS pixels of the chapter document) into a point on the
 * reader's screen, for the selection and highlight menus.
 */
class EpubCoordinatesFactory {

    class Coordinates(private val layoutType: EpubBookLayoutType) {
        /**
         * Reflowable: the document is scrolled sideways by scrollX, so that is taken off. Fixed:
         * the page is centred in its parent, so half the free width is added.
         */
        fun formatCoordinateX(scrollX: Int, x: Double, width: Int, parentWidth: Int): Double =
            if (layoutType == EpubBookLayoutType.FIXED) x + (parentWidth - width) / 2 else x - scrollX

        /**
         * Reflowable: the parent's shift (how far the chapter is scrolled up) is taken off. Fixed:
         * the page is centred in a parent shiftY high, so half the free height is added.
         */
        fun formatCoordinateY(shiftY: Int, y: Double, height: Int): Double =
            if (layoutType == EpubBookLayoutType.FIXED) y + (shiftY - height) / 2 else y - shiftY
    }

    companion object {
        // The direction is already in the page's own coordinates, so both directions convert alike.
        fun create(layoutType: EpubBookLayoutType, direction: EpubViewDirection?): Coordinates = Coordinates(layoutType)
    }
}
