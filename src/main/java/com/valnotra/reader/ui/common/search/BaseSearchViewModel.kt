/*
 * Runs a debounced, capped text search and turns matches into bold excerpts. search() resets the
 * scan position and schedules performSearch on a Timer after SEARCH_DELAY, replacing any pending
 * timer. The scan position lives in chapterIndex and contentIndex, and results accumulate in
 * searchResults. notifyResults publishes that list to searchResult, and increaseMaxValue raises
 * the cap by 100. A chosen result is emitted through currentSearchResult on the main dispatcher.
 */
package com.valnotra.reader.ui.common.search

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnotra.reader.ui.common.utils.SearchKt.formatAfterMatches
import com.valnotra.reader.ui.common.utils.SearchKt.formatBeforeMatches
import com.valnotra.reader.ui.common.utils.TextUtilsKt.formattedText
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.AppDispatchers
import java.util.Timer
import java.util.TimerTask

abstract class BaseSearchViewModel(private val dispatchers: AppDispatchers) : ViewModel() {

    /**
     * Cancelled at the start of every search(); this class never assigns it.
     */
    protected var searchJob: Job? = null

    protected abstract fun performSearch(job: (() -> Unit)? = null)

    abstract fun continueSearch(job: (() -> Unit)? = null)

    private val _searchResult = MutableLiveData<List<SearchResult>>()
    val searchResult: LiveData<List<SearchResult>> = _searchResult

    /**
     * With no replay or buffer, emit suspends until subscribers take the value, and a value
     * emitted with no subscriber is lost.
     */
    private val _currentSearchResult: MutableSharedFlow<SearchResult> = MutableSharedFlow()
    val currentSearchResult: SharedFlow<SearchResult> = _currentSearchResult

    /**
     * notifyResults posts this same instance, not a copy, so clearing it also empties what
     * observers hold.
     */
    val searchResults: ArrayList<SearchResult> = ArrayList()

    var query = ""
        protected set

    /**
     * 0 after clearAll, 100 on each new query, then 200, 300 and so on after each
     * increaseMaxValue.
     */
    var searchMaxValue = 0
        protected set

    var previousChapterIndex = 0

    private var searchTimer: Timer? = null

    // Fields rather than properties, so they do not clash with the accessor functions below.
    @JvmField
    protected var chapterIndex = 0

    @JvmField
    protected var contentIndex = 0

    /**
     * query, chapterIndex and previousChapterIndex keep their values.
     */
    fun clearAll() {
        searchResults.clear()
        searchMaxValue = 0
        contentIndex = 0
    }

    /**
     * A running scan is cancelled first. An empty query only posts an empty list and leaves query,
     * results and indexes as they were. Any other query restarts from chapter 0 and content 0,
     * with a cap of 100 results.
     */
    fun search(query: String) {
        searchJob?.cancel()
        if (query.isEmpty()) {
            _searchResult.postValue(ArrayList())
        } else {
            this.query = query
            searchResults.clear()
            searchMaxValue = 100
            previousChapterIndex = 0
            chapterIndex = previousChapterIndex
            contentIndex = previousChapterIndex
            startSearch()
        }
    }

    fun setCurrentSearchResult(searchResult: SearchResult): Job = viewModelScope.launch(dispatchers.main) {
        _currentSearchResult.emit(searchResult)
    }

    fun getChapterIndex(): Int = chapterIndex

    fun setChapterIndex(i: Int) {
        chapterIndex = i
    }

    fun getContentIndex(): Int = contentIndex

    fun setContentIndex(i: Int) {
        contentIndex = i
    }

    fun notifyResults(loadMoreCallback: (() -> Unit)? = null) {
        viewModelScope.launch(dispatchers.main) {
            // With a cap of 100 and 40 results, the callback runs before posting; at 100 results
            // it is skipped.
            if (searchResults.size < searchMaxValue) {
                loadMoreCallback?.invoke()
            }
            _searchResult.postValue(searchResults)
        }
    }

    protected fun increaseMaxValue() {
        searchMaxValue += 100
    }

    // Builds the excerpt around the match and marks every occurrence of the query in bold.
    fun formatMatches(query: String, text: String, position: Int): Spannable {
        val afterMatches = formatAfterMatches(query, text, position)
        val formattedText = formattedText(formatBeforeMatches(text, position) + afterMatches)
        // Only one leading space is removed.
        val startsWithSpace = formattedText.startsWith(" ")
        var displayText = formattedText
        if (startsWithSpace) {
            displayText = formattedText.drop(1)
        }
        val spannableString = SpannableString(displayText)
        // The next lookup starts after the end of this match, so overlaps are not marked: "aa" in
        // "aaa" bolds only 0 to 2.
        var matchStart = displayText.indexOf(query, 0, ignoreCase = true)
        while (matchStart >= 0) {
            spannableString.setSpan(StyleSpan(Typeface.BOLD), matchStart, query.length + matchStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            matchStart = displayText.indexOf(query, matchStart + query.length, ignoreCase = true)
        }
        return spannableString
    }

    private fun startSearch() {
        // Typing again within 200 ms cancels the pending run, so only the last query is scanned.
        val previousTimer = searchTimer
        if (previousTimer != null) {
            previousTimer.cancel()
        }
        searchTimer = null
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    performSearch()
                } finally {
                    // Each Timer owns a thread; cancelling in finally ends it even if
                    // performSearch throws.
                    timer.cancel()
                }
            }
        }, SEARCH_DELAY)
        searchTimer = timer
    }

    override fun onCleared() {
        // This only stops a pending run; a scan already running is not interrupted.
        searchTimer?.cancel()
        super.onCleared()
    }

    companion object {
        /**
         * Milliseconds.
         */
        private const val SEARCH_DELAY = 200L
    }
}
