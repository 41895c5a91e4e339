package com.valnotra.reader.pdf.ui.utils

import com.valnotra.common.model.TocItem

/** The label of the last TOC entry at or before the page, or an empty string when none is. */
fun findNearestChapterName(tocItems: List<TocItem>, pageIndex: Int?): String =
    tocItems.lastOrNull { pageIndex != null && it.chapterIndex <= pageIndex }?.label.orEmpty()
