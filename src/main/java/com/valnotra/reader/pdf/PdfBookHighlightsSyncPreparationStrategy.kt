/*
 * Prepares area highlights for syncing by rendering a picture for each one that lacks it, one
 * highlight at a time on the shared document. Each render opens the highlight's page, hides the
 * annotations, draws into a fresh bitmap, restores the annotations and closes the page again.
 */
package com.valnotra.reader.pdf

import android.graphics.Bitmap
import com.radaee.pdf.Document
import com.radaee.pdf.Matrix
import com.valnotra.common.model.BookHighlight
import com.valnotra.reader.common.BookHighlightsSyncPreparationStrategy
import com.valnotra.reader.pdf.ui.annotations.AnnotationsManager

/**
 * Before highlights are sent again, each area highlight without its picture gets one: the
 * highlighted region of its page, rendered without the annotations.
 */
internal class PdfBookHighlightsSyncPreparationStrategy(private val document: Document) :
    BookHighlightsSyncPreparationStrategy {

    override suspend fun prepareWith(highlights: List<BookHighlight>) {
        // Only highlights with no picture yet and both image sizes set are rendered, so running
        // this twice does not redraw a highlight. A highlight whose page cannot be opened is
        // skipped and keeps a null picture.
        highlights.filter { it.rectBitmap == null && it.quoteImageWidth != null && it.quoteImageHeight != null }
            .forEach { highlight ->
                val page = document.GetPage(highlight.chapterIndex) ?: return@forEach
                // Sizes are truncated to whole pixels and kept at least 1 so the bitmap can be
                // created; a width of 0.4 truncates to 0 and becomes 1.
                val width = (highlight.quoteImageWidth ?: 0.0).toInt().coerceAtLeast(1)
                val height = (highlight.quoteImageHeight ?: 0.0).toInt().coerceAtLeast(1)
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                AnnotationsManager.updateVisibility(document, highlight.chapterIndex, false)
                // Scale 1 and a shift by minus the start point put the highlight's top-left corner
                // at the bitmap's origin, so the bitmap's size crops the page to the highlighted
                // area.
                val matrix = Matrix(1f, 1f, -(highlight.startX ?: 0.0).toFloat(), -(highlight.startY ?: 0.0).toFloat())
                page.RenderToBmp(bitmap, matrix)
                matrix.Destroy()
                AnnotationsManager.updateVisibility(document, highlight.chapterIndex, true)
                page.Close()
                highlight.rectBitmap = bitmap
            }
    }
}
