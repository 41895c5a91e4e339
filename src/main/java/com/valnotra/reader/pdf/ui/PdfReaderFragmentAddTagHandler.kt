/*
 * Handles a one-time reader init event and moves the fragment to a highlight's chapter, with
 * HIGHLIGHTS as origin, only for WITH_HIGHLIGHT content; every other case does nothing.
 */
package com.valnotra.reader.pdf.ui

import com.valnotra.common.utils.SingleEvent
import com.valnotra.common.model.InitType
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.pdf.ui.models.PageLayout

internal class PdfReaderFragmentAddTagHandler(private val fragment: PdfReaderFragment) :
    (SingleEvent<ReaderInitState>) -> Unit {
    override fun invoke(event: SingleEvent<ReaderInitState>) {
        // Null content gives a null initType and falls to the empty branch; a null chapterIndex
        // below sends the reader to position 0.
        when (val content = event.getContentIfNotHandled()) {
            else ->
                when (content?.initType) {
                    // Only WITH_HIGHLIGHT moves the position, and such content must be
                    // a ReaderInitState.Highlight or the cast throws.
                    InitType.WITH_HIGHLIGHT -> fragment.changePosition(
                        position = (content as ReaderInitState.Highlight).highlight.chapterIndex ?: 0,
                        origin = PageLayout.HIGHLIGHTS,
                    )
                    else -> {}
                }
        }
    }
}
