package com.valnotra.reader.epub.ui.search

import androidx.lifecycle.viewModelScope
import app.AppDispatchers
import com.valnotra.reader.epub.core.EpubChapterContent
import com.valnotra.reader.epub.core.EpubSearchResult
import com.valnotra.reader.ui.common.search.BaseSearchViewModel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * In-book search of an EPUB: the query is looked for in the chapters' plain text, and each match
 * keeps its offsets in the chapter so that the reader can mark it.
 */
class EpubSearchViewModel(
    private val dispatchers: AppDispatchers
) : BaseSearchViewModel(dispatchers) {

    private var chapters: List<EpubChapterContent> = emptyList()

    fun prepare(chapters: List<EpubChapterContent>) {
        this.chapters = chapters
    }

    /**
     * Past the last chapter nothing is left to search. Otherwise the limit is raised and scanning
     * resumes from the saved chapter and offset.
     */
    override fun continueSearch(job: (() -> Unit)?) {
        if (chapterIndex >= chapters.size) {
            job?.invoke()
        } else {
            increaseMaxValue()
            performSearch(job)
        }
    }

    override fun performSearch(job: (() -> Unit)?) {
        val previousJob = searchJob
        previousJob?.cancel()
        searchJob = viewModelScope.launch(dispatchers.io) {
            previousJob?.join()
            chapters@ while (chapterIndex < chapters.size) {
                if (!isActive) break
                val chapter = chapters[chapterIndex]
                while (true) {
                    if (!isActive) break@chapters
                    val start = chapter.content.indexOf(query, contentIndex, ignoreCase = true)
                    if (start < 0) break
                    searchResults.add(
                        EpubSearchResult(
                            start,
                            start + query.length,
                            query,
                            chapter.title,
                            formatMatches(query, chapter.content, start),
                            chapter.index
                        )
                    )
                    contentIndex = start + query.length
                    // A stop at the limit keeps the chapter and offset for continueSearch.
                    if (searchResults.size >= searchMaxValue) break@chapters
                }
                chapterIndex++
                contentIndex = 0
            }
            if (isActive) {
                notifyResults(job)
            }
        }
    }
}
