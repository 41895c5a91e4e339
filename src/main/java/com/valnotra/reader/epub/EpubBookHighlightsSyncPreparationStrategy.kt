package com.valnotra.reader.epub

import com.valnotra.common.model.BookHighlight
import com.valnotra.reader.common.BookHighlightsSyncPreparationStrategy
import com.valnotra.reader.epub.core.EpubChapterContent
import com.valnotra.reader.epub.core.utils.currentWeight
import com.valnotra.reader.epub.core.utils.totalChaptersWeights

/**
 * Before highlights are sent, each one without its place in the book gets it: the percentage of
 * the book's text weight up to the highlight's end, from the loaded chapters.
 */
internal class EpubBookHighlightsSyncPreparationStrategy(private val chapters: List<EpubChapterContent>) :
    BookHighlightsSyncPreparationStrategy {

    override suspend fun prepareWith(highlights: List<BookHighlight>) {
        val totalWeight = chapters.totalChaptersWeights()
        highlights.filter { it.positionPercentage == null && it.chapterIndex in chapters.indices }
            .forEach { it.positionPercentage = chapters.currentWeight(it.chapterIndex, it.endOffset ?: 0, totalWeight) }
    }
}
