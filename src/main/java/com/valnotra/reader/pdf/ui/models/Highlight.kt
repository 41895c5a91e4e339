package com.valnotra.reader.pdf.ui.models

import com.valnotra.reader.pdf.ui.PdfHighlightType

/**
 * A highlight on a PDF page: a text markup between two points, or (with an area size) an image
 * area, in page coordinates.
 */
data class Highlight(
    var localId: Long? = null,
    var externalId: Long? = null,
    var pageIndex: Int = 0,
    var quote: String? = null,
    var note: String? = null,
    var color: String? = null,
    var tags: List<String>? = null,
    var startX: Double? = null,
    var startY: Double? = null,
    var endX: Double? = null,
    var endY: Double? = null,
    var areaWidth: Double? = null,
    var areaHeight: Double? = null,
    var addedAt: Long? = null,
) {
    /** The corners of the highlight on its page. */
    val location: List<Double?>
        get() = listOf(startX, startY, endX, endY)

    val style: PdfHighlightType
        get() = if (areaWidth != null && areaHeight != null) PdfHighlightType.IMAGE else PdfHighlightType.TEXT
}
