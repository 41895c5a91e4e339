/*
 * Tracks which chapters of a book are loaded and decides where navigation goes next, in
 * left-to-right or right-to-left order. Each variant reads the book's filtered manifest list for
 * its direction, along with a sorted map from list positions to web view configurations. The
 * lowest and highest keys of that map mark the loaded span, which decides whether the start or end
 * is reached and which index comes next or before. Shared helpers map a manifest index to a list
 * position and work out page steps.
 */
package com.valnotra.reader.epub.core

import android.util.Size
import java.util.TreeMap
import kotlin.math.round

sealed class EpubContent {

    /**
     * Keys of addedChapters are positions in the filtered list; the TreeMap keeps them sorted, so
     * firstKey and lastKey bound the loaded span.
     */
    class Ltr(
        private val book: EpubBook,
        private val addedChapters: TreeMap<Int, EpubWebViewConfig>
    ) : EpubContent() {
        override fun correctIndexIfNeeded(index: Int) = firstManifestItemIndexByIndex(book.filteredManifestItems(), index)
        override fun firstManifestItemByIndex(index: Int) = book.filteredManifestItems().getOrNull(index)
        override fun reachedStartOfBook(): Boolean {
            // An empty map reports false, since nothing is loaded yet.
            return if (addedChapters.isNotEmpty()) {
                val chapters = book.filteredManifestItems()
                addedChapters.firstKey() <= 0
            } else false
        }

        override fun reachedEndOfBook(): Boolean {
            // With an empty filtered list, lastIndex is -1, so any loaded key counts as the end.
            return if (addedChapters.isNotEmpty()) {
                val chapters = book.filteredManifestItems()
                addedChapters.lastKey() >= chapters.lastIndex
            } else false
        }


        /**
         * Requires a non-empty map, because TreeMap.lastKey throws NoSuchElementException
         * otherwise.
         */
        override fun nextIndex(): Int {
            val chapters = book.filteredManifestItems()
            return chapters.nextIndexAfter(addedChapters.lastKey())
        }

        override fun previousIndex(): Int {
            val chapters = book.filteredManifestItems()
            // A first key of 3 gives 2; a first key of 0 gives -1, which is outside the list, so 0
            // is returned.
            val index = addedChapters.firstKey() - 1
            return if (index in chapters.indices) index else 0
        }
    }


    /**
     * Same logic as Ltr, but every lookup filters the manifest with EpubViewDirection.RTL.
     */
    class Rtl(
        private val book: EpubBook,
        private val addedChapters: TreeMap<Int, EpubWebViewConfig>
    ) : EpubContent() {
        override fun correctIndexIfNeeded(index: Int) = firstManifestItemIndexByIndex(book.filteredManifestItems(EpubViewDirection.RTL), index)
        override fun firstManifestItemByIndex(index: Int) = book.filteredManifestItems(EpubViewDirection.RTL).getOrNull(index)
        override fun reachedStartOfBook(): Boolean {
            return if (addedChapters.isNotEmpty()) {
                val chapters = book.filteredManifestItems(EpubViewDirection.RTL)
                addedChapters.firstKey() <= 0
            } else false
        }

        override fun reachedEndOfBook(): Boolean {
            return if (addedChapters.isNotEmpty()) {
                val chapters = book.filteredManifestItems(EpubViewDirection.RTL)
                addedChapters.lastKey() >= chapters.lastIndex
            } else false
        }


        override fun nextIndex(): Int {
            val chapters = book.filteredManifestItems(EpubViewDirection.RTL)
            return chapters.nextIndexAfter(addedChapters.lastKey())
        }

        override fun previousIndex(): Int {
            val chapters = book.filteredManifestItems(EpubViewDirection.RTL)
            val index = addedChapters.firstKey() - 1
            return if (index in chapters.indices) index else 0
        }
    }

    abstract fun firstManifestItemByIndex(index: Int): EpubManifestItem?
    abstract fun reachedStartOfBook(): Boolean
    abstract fun reachedEndOfBook(): Boolean
    abstract fun nextIndex(): Int
    abstract fun previousIndex(): Int
    abstract fun correctIndexIfNeeded(index: Int): Int


    // Compares the content extent with the view extent along the layout axis to get the step per page
    fun buildPositionStep(
        viewMode: EpubViewMode,
        position: EpubPosition,
        contentSize: EpubContentSize,
        viewSize: Size
    ): EpubPositionStep {
        val pair = when (viewMode) {
            EpubViewMode.SCROLL -> {
                Pair(contentSize.height, viewSize.height)
            }

            EpubViewMode.PAGE -> {
                Pair(contentSize.width, viewSize.width)
            }
        }
        // This is the number of pages the chapter spans; for example, a content width of 3000 over
        // a view width of 1000 gives 3.0 in PAGE mode.
        val pageSize = pair.first / pair.second
        // Content no bigger than the view is one page, so the step is capped at 1.0; 3.0 pages
        // give a step of about 0.333.
        val pageStep = if (pageSize <= 1) 1.0 else 1 / pageSize
        // Pages count down as the position rises: with 3.0 pages, position 0.0 gives page 2, and
        // 1.0 gives -1, which is raised to 0.
        val page = round(-1 + pageSize - position.positionInChapter / pageStep).toInt().coerceAtLeast(0)
        // The page count is truncated, so 2.5 pages reports 2.
        return EpubPositionStep(pageStep, page, pageSize.toInt())
    }

    /**
     * With chapter indices [2, 5, 7], index 5 gives 1; an absent index falls back to position 0.
     */
    fun firstManifestItemIndexByIndex(
        filteredChapters: List<EpubManifestItem>,
        index: Int
    ) = filteredChapters.indexOfFirst { chapter -> chapter.index == index }.takeIf { it != -1 } ?: 0
}

// The index after the given one, or the last index when that is already the end: like
// previousIndex, which falls back to the first.
private fun List<*>.nextIndexAfter(index: Int): Int = if (index + 1 in indices) index + 1 else lastIndex
