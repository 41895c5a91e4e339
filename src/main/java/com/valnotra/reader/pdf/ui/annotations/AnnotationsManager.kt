/*
 * Keeps the reader's highlights in memory grouped by page and mirrors them into the PDF library as
 * native annotations, but only for pages the caller reports as loaded. cacheAllHighlights sets the
 * per-page map, and loadHighlightsForPages and unloadHighlightsForPages add or clear native
 * annotations as pages come and go. applyHighlightsUpdates diffs a new list against that map, and
 * updateThemeAndApplyChanges redraws everything in new colors. Two maps link native ref ids to
 * highlights and local ids back to ref ids; the add and remove paths update both together, then
 * ask the view to redraw the touched pages.
 */
package com.valnotra.reader.pdf.ui.annotations

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.valnotra.reader.pdf.ui.R
import com.radaee.pdf.Document
import com.radaee.pdf.Page
import com.radaee.reader.PDFGLLayoutView
import com.radaee.view.VSel
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.ColorHelpers
import com.valnotra.common.model.ReaderTheme
import com.valnotra.reader.pdf.ui.models.Highlight
import o.ThemeConfiguration

/**
 * Manages the lifecycle of PDF highlights.
 *
 * This class is split into two main responsibilities:
 * 1. **Caching:** cacheAllHighlights stores the given highlights and groups them by page.
 * 2. **Rendering:** highlights are added to or removed from the PDF library per page
 * as pages are loaded or unloaded.
 */
class AnnotationsManager(
    private val pdfView: PDFGLLayoutView,
    private val document: Document,
    private var themeConfiguration: ThemeConfiguration,
) {
    /**
     * Pairs the native annotation reference read back from the page with the highlight it was
     * drawn from.
     */
    data class AnnotationData(val refId: Long, val highlight: Highlight)

    /**
     * Every suspend method runs its whole body under this lock, and the private helpers run only
     * inside those locked bodies.
     */
    private val mutex = Mutex()

    /**
     * Replaced as a whole by cacheAllHighlights and applyHighlightsUpdates, and serves as the old
     * side of the diff.
     */
    private var allHighlightsByPage: Map<Int, List<Highlight>> = emptyMap()

    /**
     * Holds only highlights currently drawn in the library, keyed by native ref id.
     */
    private val renderedAnnotations = ConcurrentHashMap<Long, AnnotationData>()
    /**
     * Reverse index from localId to ref id, checked before adding so the same highlight is not
     * drawn twice.
     */
    private val renderedLocalIdIndex = ConcurrentHashMap<Long, Long>()
    /**
     * Only the keys matter; a page stays here even if none of its highlights could be drawn.
     */
    private val loadedPages = ConcurrentHashMap<Int, Boolean>()
    /**
     * Keys look like "<hex>_<theme>", so a null color gives a key starting with "null".
     */
    private val colorCache = ConcurrentHashMap<String, Int>()

    /**
     * Finds only highlights on loaded pages and hands back a copy rather than the stored instance.
     */
    fun annotationById(id: Long): Highlight? = renderedAnnotations[id]?.highlight?.copy()

    suspend fun updateThemeAndApplyChanges(configuration: ThemeConfiguration): Unit = mutex.withLock {
        /**
         * An equal configuration leaves annotations and cached colors untouched.
         */
        if (themeConfiguration == configuration) return

        themeConfiguration = configuration
        val pagesToUpdate = hashSetOf<Int>()
        /**
         * Snapshot taken before the maps are cleared so the same highlights can be drawn again.
         */
        val toRerender = renderedAnnotations.values.toList()

        // 1. Flush the SDK and collect the pages that actually need a redraw
        for (item in toRerender) {
            removeHighlightFromLib(item.refId)
            pagesToUpdate.add(item.highlight.pageIndex)
        }

        // 2. Reset state and repaint using the new theme
        colorCache.clear()
        /**
         * Re-added annotations get new ref ids, so the old keys must not survive.
         */
        renderedAnnotations.clear()
        renderedLocalIdIndex.clear()

        /**
         * A highlight whose re-add fails drops out of both maps while its page stays marked
         * loaded.
         */
        for (item in toRerender) {
            addHighlightToLib(item.highlight)?.let {
                renderedAnnotations[it.refId] = it
                // Rendered highlights are expected to carry a localId; a null one throws here.
                renderedLocalIdIndex[it.highlight.localId!!] = it.refId
            }
        }

        // 3. Force the UI to sync changes for every modified page
        pagesToUpdate.forEach { index ->
            pdfView.PDFUpdatePage(index)
        }
    }

    /**
     * Resets the tracking maps without removing native annotations; those are cleared when each
     * page is next loaded. A null list gives an empty map.
     */
    suspend fun cacheAllHighlights(list: List<Highlight>?) = mutex.withLock {
        renderedAnnotations.clear()
        renderedLocalIdIndex.clear()
        loadedPages.clear()
        allHighlightsByPage = list?.groupBy { it.pageIndex } ?: emptyMap()
    }

    suspend fun loadHighlightsForPages(pages: Collection<Int>): Unit = mutex.withLock {
        // Negative indexes and already-loaded pages are skipped, e.g. [-1, 3, 4] with 3 loaded
        // leaves [4].
        val newPages = pages.filterNot { loadedPages.containsKey(it) }.filter { it >= 0 }
        if (newPages.isEmpty()) return

        val pagesToUpdate = hashSetOf<Int>()

        // Clearing first removes native annotations left from before a cache reset, so they are
        // not doubled.
        newPages.forEach { page ->
            forceClearNativeHighlights(page)
            allHighlightsByPage[page]?.forEach { data ->
                if (!renderedLocalIdIndex.containsKey(data.localId)) {
                    addHighlightToLib(data)?.let {
                        renderedAnnotations[it.refId] = it
                        renderedLocalIdIndex[it.highlight.localId!!] = it.refId
                        pagesToUpdate.add(it.highlight.pageIndex)
                    }
                }
            }
            // Marked even when the page has no highlights, so it is not revisited.
            loadedPages[page] = true
        }

        // Only pages where something was added are redrawn.
        pagesToUpdate.forEach { pdfView.PDFUpdatePage(it) }
    }

    /**
     * Clears native annotations on loaded pages and forgets their rendered entries; pages not
     * loaded are ignored.
     */
    suspend fun unloadHighlightsForPages(pages: Collection<Int>): Unit = mutex.withLock {
        // 1. Identify which pages are actually loaded
        val pagesToUnload = pages.filter { loadedPages.containsKey(it) }
        if (pagesToUnload.isEmpty()) return

        // 2. Clear the native SDK for those pages
        pagesToUnload.forEach { page ->
            forceClearNativeHighlights(page)
            loadedPages.remove(page)
        }

        // 3. Use a Set for fast lookup during iteration
        val unloadPageSet = pagesToUnload.toSet()

        // Remove from the reverse-mapping using the entry iterator
        val entryIterator = renderedAnnotations.entries.iterator()
        while (entryIterator.hasNext()) {
            val entry = entryIterator.next()
            if (unloadPageSet.contains(entry.value.highlight.pageIndex)) {
                // Drop the local-id index entry of the removed annotation
                renderedLocalIdIndex.remove(entry.value.highlight.localId)
                // Removing through the iterator is allowed on a ConcurrentHashMap while iterating
                // it.
                entryIterator.remove()
            }
        }

        // 4. Force UI update for the affected pages
        pagesToUnload.forEach { pdfView.PDFUpdatePage(it) }
    }

    /**
     * Matches old and new highlights by localId; with duplicate ids the last item wins, and a null
     * list removes every rendered highlight.
     */
    suspend fun applyHighlightsUpdates(list: List<Highlight>?) = mutex.withLock {
        val newItemsById = list?.associateBy { it.localId } ?: emptyMap()
        val oldItemsById = allHighlightsByPage.values.flatten().associateBy { it.localId }

        val pagesToUpdate = hashSetOf<Int>()

        oldItemsById.values.forEach { oldItem ->
            val newItem = newItemsById[oldItem.localId]
            // A highlight that was never rendered just drops out of the cache.
            if (newItem == null) {
                removeHighlightIfRendered(oldItem.localId!!, pagesToUpdate)
            } else if (oldItem.location != newItem.location ||
                !oldItem.color.equals(newItem.color, ignoreCase = true) ||
                oldItem.note != newItem.note ||
                oldItem.style != newItem.style
            ) {
                // Location, style and note changes, and color changes other than letter case,
                // are applied by removing the highlight and adding it again.
                removeHighlightIfRendered(oldItem.localId!!, pagesToUpdate)
                // A highlight moved to an unloaded page is not drawn until that page loads.
                addHighlightIfPageLoaded(newItem, pagesToUpdate)
            }
        }

        // Items with no old counterpart are additions.
        newItemsById.values.forEach { newItem ->
            if (!oldItemsById.containsKey(newItem.localId)) addHighlightIfPageLoaded(newItem, pagesToUpdate)
        }

        // Replaced only after the diff, which needs the old state.
        allHighlightsByPage = list?.groupBy { it.pageIndex } ?: emptyMap()

        pagesToUpdate.forEach { pdfView.PDFUpdatePage(it) }
    }

    /**
     * Does nothing unless the highlight is in both maps.
     */
    private fun removeHighlightIfRendered(localId: Long, pagesToUpdate: HashSet<Int>) {
        renderedLocalIdIndex[localId]?.let { refId ->
            renderedAnnotations[refId]?.let { data ->
                removeHighlightFromLib(refId)
                renderedLocalIdIndex.remove(localId)
                renderedAnnotations.remove(refId)
                pagesToUpdate.add(data.highlight.pageIndex)
            }
        }
    }

    /**
     * Adds only on loaded pages and only if not already drawn.
     */
    private fun addHighlightIfPageLoaded(data: Highlight, pagesToUpdate: HashSet<Int>) {
        if (loadedPages.containsKey(data.pageIndex) && !renderedLocalIdIndex.containsKey(data.localId)) {
            addHighlightToLib(data)?.let {
                renderedAnnotations[it.refId] = it
                renderedLocalIdIndex[it.highlight.localId!!] = it.refId
                pagesToUpdate.add(it.highlight.pageIndex)
            }
        }
    }

    /**
     * Returns null when the page is missing or the library reports no annotation made; the page is
     * closed in every case.
     */
    private fun addHighlightToLib(highlight: Highlight): AnnotationData? {
        val page = document.GetPage(highlight.pageIndex) ?: return null
        return try {
            val sel = VSel(page)

            val originalHex = highlight.color
            val textColor = themeConfiguration.readerThemeType
            val cacheKey = "${originalHex}_$textColor"

            // Look up the cached color or compute and store it
            val color = colorCache.getOrPut(cacheKey) {
                // A missing color falls back to the app's default highlight color.
                val originalColor = originalHex?.let(ColorHelpers::parseColor) ?:
                ContextCompat.getColor(pdfView.context, R.color.highlightsDefaultColor)

                val adjustedColor = when (textColor) {
                    // Dark themes rotate the hue by 180 degrees
                    ReaderTheme.BLACK, ReaderTheme.GRAY -> {
                        val hsv = FloatArray(3)
                        Color.RGBToHSV(Color.red(originalColor), Color.green(originalColor), Color.blue(originalColor), hsv)
                        // Hue wraps around 360, e.g. 60 becomes 240 and 300 becomes 120.
                        hsv[0] = (hsv[0] + 180f) % 360f
                        Color.HSVToColor(hsv)
                    }
                    else -> originalColor // Other themes keep the original color
                }
                // Averages each channel with white, e.g. (255, 0, 0) becomes (255, 128, 128) since
                // 127.5 rounds up.
                val backgroundColor = ContextCompat.getColor(pdfView.context, android.R.color.white)
                // Lighten by blending 50/50 with white
                val r1 = Color.red(adjustedColor); val g1 = Color.green(adjustedColor); val b1 = Color.blue(adjustedColor)
                val r2 = Color.red(backgroundColor); val g2 = Color.green(backgroundColor); val b2 = Color.blue(backgroundColor)
                Color.rgb((r1 * 0.5f + r2 * 0.5).roundToInt(), (g1 * 0.5f + g2 * 0.5).roundToInt(), (b1 * 0.5f + b2 * 0.5).roundToInt())
            }

            // Highlights with both area sizes become a rectangle drawn at half alpha; others
            // become text markup. Missing coordinates default to 0.
            val annotCreated = if (highlight.areaWidth != null && highlight.areaHeight != null) {
                sel.SetSelRect(highlight.startX?.toFloat() ?: 0f, highlight.startY?.toFloat() ?: 0f, highlight.endX?.toFloat() ?: 0f, highlight.endY?.toFloat() ?: 0f)
                // The result of this second call decides whether an annotation was made.
                sel.SetSelRect(ColorHelpers.withAlpha(color, 0.5f))
            } else {
                sel.SetSel(highlight.startX?.toFloat() ?: 0f, highlight.startY?.toFloat() ?: 0f, highlight.endX?.toFloat() ?: 0f, highlight.endY?.toFloat() ?: 0f)
                sel.SetSelMarkup(HIGHLIGHT_MARKUP_TYPE, color)
            }

            if (annotCreated) {
                page.ObjsStart()
                // Takes the ref id of the page's last annotation, relying on the new one being
                // appended at the end.
                val refId = page.GetAnnot(page.GetAnnotCount() - 1).GetRef()
                AnnotationData(refId, highlight)
            } else null
        } finally { page.Close() }
    }

    // Clears the native annotations of a page
    fun forceClearNativeHighlights(page: Int) = pdfView.PDFClearAnnotations(page)

    private fun removeHighlightFromLib(refId: Long) = pdfView.PDFRemoveAnnotation(refId)

    companion object {
        // Markup type passed to SetSelMarkup for text highlights.
        private const val HIGHLIGHT_MARKUP_TYPE = 0

        // Hides or shows every annotation on the page, not only highlights. A null document or
        // missing page is a no-op, and no redraw is requested.
        fun updateVisibility(document: Document?, pageIndex: Int, isVisible: Boolean) {
            document ?: return

            document.GetPage(pageIndex)?.let { page ->
                try {
                    // Called before the annotations are counted and read, as in addHighlightToLib.
                    page.ObjsStart()
                    for (i in 0 until page.GetAnnotCount()) {
                        page.GetAnnot(i).SetHide(!isVisible)
                    }
                } finally {
                    page.Close()
                }
            }
        }
    }
}
