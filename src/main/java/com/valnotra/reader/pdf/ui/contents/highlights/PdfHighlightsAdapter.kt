/*
 * Binds the PDF-specific parts of a highlight row: the chapter label, the one-based page position,
 * and a cropped page image for image highlights. The document and tocItems properties must be set
 * before any row is bound, because the chapter fallback reads the table of contents and image
 * rendering reads pages from the document. Rendering runs in a background coroutine, and its
 * result is posted back to the view.
 */
package com.valnotra.reader.pdf.ui.contents.highlights

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.TocItem
import com.valnotra.reader.pdf.ui.R
import com.valnotra.reader.pdf.ui.utils.findNearestChapterName
import com.valnotra.reader.ui.common.contents.highlights.HighlightsAdapter
import com.valnotra.reader.ui.common.contents.highlights.OnHighlightActionListener
import com.radaee.pdf.Document
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import o.PdfUtils
import o.ItemClickListener

internal class PdfHighlightsAdapter(
    onClickListener: ItemClickListener<BookHighlight>,
    listener: OnHighlightActionListener
) : HighlightsAdapter(onClickListener, listener) {

    lateinit var document: Document
    lateinit var tocItems: List<TocItem>

    /**
     * Uses the last, trimmed entry of the chapter path. A null path, an empty list or a name that
     * is blank after trimming makes TextUtils.isEmpty true, so the nearest table-of-contents entry
     * for chapterIndex is used instead.
     */
    override fun setupChapterName(holder: TextView, highlight: BookHighlight) {
        val chapterPath = highlight.chapterPath
        val nearestChapterName = when {
            chapterPath == null -> null
            else -> chapterPath.lastOrNull()?.trim()
        }
        // Fall back to the table of contents when the highlight carries no chapter path
        val chapterName = when {
            TextUtils.isEmpty(nearestChapterName) -> findNearestChapterName(tocItems, highlight.chapterIndex).trim()
            else -> nearestChapterName ?: ""
        }
        holder.text = chapterName
    }

    override fun setupPosition(holder: TextView, highlight: BookHighlight) {
        val context = holder.context
        // chapterIndex is also the zero-based page passed to GetPage, so an index of 4 is shown as
        // position 5.
        holder.text = context.getString(R.string.pdf_highlight_position, highlight.chapterIndex + 1)
    }

    override fun prepareImageHighlight(imageView: ImageView, bookHighlight: BookHighlight) = imageView.prepareImageHighlight(bookHighlight)

    @JvmName("prepareImageHighlightInto")
    private fun ImageView.prepareImageHighlight(highlight: BookHighlight) {
        val view: View = this
        view.apply {
            visibility = View.VISIBLE
        }

        // The rendered bitmap is stored on the highlight, so later binds of the same highlight
        // skip rendering. The view is tagged with its highlight, so a render that finishes after
        // the view was rebound to another highlight is not shown.
        tag = highlight
        if (highlight.rectBitmap == null) {
            GlobalScope.launch {
                    val page = document.GetPage(highlight.chapterIndex)
                    // Each coordinate is converted to Double and then truncated toward zero, so
                    // 12.7 becomes 12. A missing coordinate becomes 0.
                    val left = highlight.startX?.toDouble()?.toInt() ?: 0
                    val top = highlight.startY?.toDouble()?.toInt() ?: 0
                    val right = highlight.endX?.toDouble()?.toInt() ?: 0
                    val bottom = highlight.endY?.toDouble()?.toInt() ?: 0

                    highlight.rectBitmap = PdfUtils.renderPageToBitmap(
                        page,
                        Rect(left, top, right, bottom),
                        (highlight.quoteImageWidth?.toDouble()?.takeIf { !it.isNaN() } ?: 0.0).toFloat(),
                        (highlight.quoteImageHeight?.toDouble()?.takeIf { !it.isNaN() } ?: 0.0).toFloat()
                    )

                    // post hands the bitmap to the UI thread. The identity check means the bitmap
                    // only lands if the view still shows this highlight.
                    this@prepareImageHighlight.post {
                        if (this@prepareImageHighlight.tag === highlight) {
                            this@prepareImageHighlight.setImageBitmap(highlight.rectBitmap)
                        }
                    }
            }
        }

        // This runs straight away, so on a first bind rectBitmap may still be null. The posted
        // callback sets the image once it is ready.
        setupImage(this, highlight)
    }
}
