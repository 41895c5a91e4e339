package com.valnotra.reader.pdf.ui.search

import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.TocItem
import com.valnotra.reader.ui.common.search.BaseSearchViewModel
import com.radaee.pdf.Document
import com.radaee.util.CommonUtil
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.AppDispatchers

class PdfSearchViewModel(
    private val dispatchers: AppDispatchers
) : BaseSearchViewModel(dispatchers) {

    /**
     * Must be set through prepare before performSearch runs, because reading this lateinit field
     * earlier throws.
     */
    private lateinit var document: Document

    private lateinit var tocItems: List<TocItem>

    @Volatile
    private var allPagesScanned = false

    fun prepare(document: Document) {
        this.document = document
    }

    fun setTocItems(tocItems: List<TocItem>) {
        this.tocItems = tocItems
    }

    /**
     * Once every page has been scanned, continuation ends without searching. Otherwise the limit is
     * raised and scanning resumes from the saved page and offset.
     */
    override fun continueSearch(config: (() -> Unit)?) {
        if (allPagesScanned) {
            config?.invoke()
        } else {
            increaseMaxValue()
            performSearch(config)
        }
    }

    override fun performSearch(config: (() -> Unit)?) {
        val previousJob = searchJob
        previousJob?.cancel()
        allPagesScanned = false

        // The previous job is cancelled and awaited first so only one scan updates the shared
        // indexes and results.
        searchJob = viewModelScope.launch(dispatchers.io) {
            previousJob?.join()
            var totalMatches: Int
            // Scan pages from the current position until the result limit is reached
            pages@ for (i in chapterIndex until document.GetPageCount()) {
                if (!isActive) break

                // This is saved so a later continueSearch resumes on this page.
                chapterIndex = i
                val text = CommonUtil.getPageText(document, i)

                if (text != null) {
                    // Starting at -1 gives the first match pageIndex 0. On a resumed page the
                    // matches before the saved offset are counted first.
                    totalMatches = countMatchesBefore(text, contentIndex) - 1
                    while (contentIndex < text.length - 1) {
                        if (!isActive) break@pages
                        totalMatches++
                        val subText = text.substring(contentIndex)
                        var matchIndex = 0
                        val foundIndex = subText.indexOf(query, matchIndex, ignoreCase = true)
                        if (foundIndex >= 0) {
                            // foundIndex is relative to subText, so adding it gives the match
                            // position in the full page text.
                            contentIndex += foundIndex
                            searchResults.add(
                                PdfSearchResult(
                                    query = query,
                                    chapter = chapterName(i),
                                    matchedText = formatMatches(query, text, contentIndex),
                                    chapterIndex = chapterIndex,
                                    pageIndex = totalMatches
                                )
                            )
                            // Advancing by one instead of the query length also finds overlapping
                            // matches, so "aa" in "aaa" matches at 0 and 1.
                            contentIndex++
                            if (searchResults.size > searchMaxValue - 1) {
                                break@pages
                            }
                        } else {
                            // The offset is reset when the page has no further matches or its
                            // text ends; only a stop at the limit keeps it for resuming.
                            contentIndex = 0
                            break
                        }
                    }
                    contentIndex = 0
                }
            }
            // A cancelled scan publishes nothing.
            if (isActive) {
                allPagesScanned = searchResults.size < searchMaxValue
                notifyResults(config)
            }
        }
    }

    private fun chapterName(index: Int): String? {
        // The label comes from the TOC entry whose chapterIndex equals the page index, and is null
        // when none matches.
        return if (tocItems.isNotEmpty()) {
            tocItems.find { tocItem -> tocItem.chapterIndex == index }?.label
        } else {
            null
        }
    }

    private fun countMatchesBefore(text: String, end: Int): Int {
        var count = 0
        var index = text.indexOf(query, 0, ignoreCase = true)
        while (index in 0 until end) {
            count++
            index = text.indexOf(query, index + 1, ignoreCase = true)
        }
        return count
    }
}
