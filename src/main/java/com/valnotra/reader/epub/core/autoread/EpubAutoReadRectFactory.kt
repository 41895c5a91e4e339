/*
 * Builds the rectangle an auto-read covers on a page view, placed at a given top-left offset and
 * sized from the view and the reader state.
 */
package com.valnotra.reader.epub.core.autoread

import android.view.View
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.utils.contentWidthWithZoom
import com.valnotra.reader.epub.core.utils.usableDisplayHeight
import com.valnotra.reader.epub.core.utils.usableDisplayHeightWithZoom
import com.valnotra.reader.epub.core.utils.usableDisplayWidth

class EpubAutoReadRectFactory {

    companion object {
        /**
         * Both offsets default to 0.0, so a rectangle at the page origin needs only the view and
         * the reader state.
         */
        fun create(
            pageView: View,
            top: Double = 0.0,
            left: Double = 0.0,
            readerState: EpubReaderState,
            isWrapContentSupported: Boolean = false
        ) = if (isWrapContentSupported) {
            // With wrap-content support, the width is the zoomed content width and the height is
            // the zoomed usable display height.
            EpubAutoReadRect(
                top = top,
                left = left,
                width = pageView.contentWidthWithZoom(readerState),
                height = pageView.usableDisplayHeightWithZoom(
                    readerState = readerState
                )
            )
        } else {
            EpubAutoReadRect(
                top = top,
                left = left,
                width = pageView.usableDisplayWidth(readerState).toDouble(),
                height = pageView.usableDisplayHeight(readerState).toDouble()
            )
        }
    }
}
