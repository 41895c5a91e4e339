package com.valnotra.reader.pdf.ui

import com.valnotra.common.utils.SingleEvent
import o.addTag
import o.moveTo
import o.updateRunCenter

internal class PdfReaderFragmentAddTagHandler(private val fragment: PdfReaderFragment) :
    (SingleEvent<addTag>) -> Unit {
    override fun invoke(event: SingleEvent<addTag>) {
        // Null content falls through to the empty branch and is ignored.
        when (val content = event.getContentIfNotHandled()) {
            else ->
                when (content?.initType) {
                    // Only WITH_HIGHLIGHT moves the position, and such content must be
                    // addTag.onTransact or the cast throws.
                    updateRunCenter.WITH_HIGHLIGHT -> fragment.changePosition(
                        position = (content as addTag.onTransact).highlight.chapterIndex,
                        origin = moveTo.HIGHLIGHTS,
                    )
                    else -> {}
                }
        }
    }
}
