/*
 * Holds the shared state of a PDF reader's highlights screen as observable streams: each public
 * mutator writes one private MutableLiveData or the window StateFlow, and UI code observes the
 * matching read-only getter. Highlight add, update, delete and selection, sort types, colors and
 * tags are plain values, while created highlights, export formats, export files and every request
 * trigger are wrapped in SingleEvent. Request methods for tags, export formats and export data
 * only publish on a trigger stream, and their answers come back through the separate set methods.
 * A window of page indexes around the current page is recomputed on each page change once
 * setDocumentPageCount has supplied a nonzero count.
 */
package com.valnotra.reader.pdf.ui.contents.highlights;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnotra.common.model.BookHighlightColor;
import com.valnotra.common.model.BookHighlightExportFormat;
import com.valnotra.common.model.BookHighlightTag;
import com.valnotra.common.utils.SingleEvent;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.AppDispatchers;
import kotlin.Pair;
import com.valnotra.reader.pdf.ui.models.Highlight;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.ranges.IntRange;
import com.valnotra.common.model.BookHighlightSortType;

public final class PdfHighlightsViewModel extends ViewModel {
    private static final int HIGHLIGHT_WINDOW_SIZE = 3;
    public static final Companion Companion = new Companion(null);
    private final AppDispatchers dispatchers;
    /**
     * Result of an export: a file paired with the export format it belongs to, delivered inside a
     * SingleEvent.
     */
    private final MutableLiveData<SingleEvent<Pair<File, BookHighlightExportFormat>>> _highlightsForExport;
    private final MutableLiveData<SingleEvent<BookHighlightExportFormat>> _highlightsForExportTrigger;
    private final MutableLiveData<BookHighlightSortType> _toUpdateHighlightSortType;
    private MediatorLiveData<List<BookHighlightColor>> _bookHighlightsColors;
    private final MutableLiveData<Highlight> _currentHighlight;
    private final MutableLiveData<SingleEvent<Highlight>> _createdHighlight;
    private final MutableLiveData<BookHighlightSortType> _currentHighlightSortType;
    private final MutableLiveData<Highlight> _deleteHighlight;
    private final MutableLiveData<SingleEvent<List<BookHighlightExportFormat>>> _highlightExportFormats;
    private final MutableLiveData<SingleEvent<Boolean>> _highlightExportFormatsTrigger;
    private final MutableLiveData<List<BookHighlightTag>> _highlightsTags;
    private final MutableLiveData<Highlight> _newHighlight;
    private final MutableLiveData<SingleEvent<String>> _requestHighlightsTags;
    private final MutableLiveData<Highlight> _updateHighlight;
    /**
     * Inclusive range of page indexes near the current page; it starts as the empty range, so
     * collectors see no pages until the first onPageChanged call that runs with a nonzero page
     * count.
     */
    private final MutableStateFlow<IntRange> _highlightWindow;
    /**
     * Read-only view handed out by getHighlightWindow, so onPageChanged is the only place the
     * window changes.
     */
    private final StateFlow<IntRange> highlightWindow;
    /**
     * Stays 0 until setDocumentPageCount runs, and while it is 0 onPageChanged does nothing.
     */
    private int totalPageCount;

    public PdfHighlightsViewModel(AppDispatchers dispatchers) {
        // Throws NullPointerException when dispatchers is null; the same check guards each
        // non-null parameter in the methods below.
        Intrinsics.checkNotNullParameter(dispatchers, "");
        this.dispatchers = dispatchers;
        this._newHighlight = new MutableLiveData<>();
        this._updateHighlight = new MutableLiveData<>();
        this._createdHighlight = new MutableLiveData<>();
        this._deleteHighlight = new MutableLiveData<>();
        this._currentHighlight = new MutableLiveData<>();
        this._bookHighlightsColors = new MediatorLiveData<>();
        this._highlightsTags = new MutableLiveData<>();
        this._requestHighlightsTags = new MutableLiveData<>();
        this._currentHighlightSortType = new MutableLiveData<>();
        this._toUpdateHighlightSortType = new MutableLiveData<>();
        this._highlightExportFormats = new MutableLiveData<>();
        this._highlightExportFormatsTrigger = new MutableLiveData<>();
        this._highlightsForExport = new MutableLiveData<>();
        this._highlightsForExportTrigger = new MutableLiveData<>();
        MutableStateFlow<IntRange> window = StateFlowKt.MutableStateFlow(IntRange.Companion.getEMPTY());
        this._highlightWindow = window;
        this.highlightWindow = FlowKt.asStateFlow(window);
    }

    public final LiveData<Highlight> getNewHighlight() {
        return this._newHighlight;
    }

    public final LiveData<Highlight> getUpdateHighlight() {
        return this._updateHighlight;
    }

    public final LiveData<SingleEvent<Highlight>> getCreatedHighlight() {
        return this._createdHighlight;
    }

    public final LiveData<Highlight> getDeleteHighlight() {
        return this._deleteHighlight;
    }

    public final LiveData<Highlight> getCurrentHighlight() {
        return this._currentHighlight;
    }

    public final LiveData<List<BookHighlightColor>> getBookHighlightsColors() {
        return this._bookHighlightsColors;
    }

    public final LiveData<List<BookHighlightTag>> getHighlightsTags() {
        return this._highlightsTags;
    }

    public final LiveData<SingleEvent<String>> getRequestHighlightsTags() {
        return this._requestHighlightsTags;
    }

    public final LiveData<BookHighlightSortType> getCurrentHighlightSortType() {
        return this._currentHighlightSortType;
    }

    public final LiveData<BookHighlightSortType> getToUpdateHighlightSortType() {
        return this._toUpdateHighlightSortType;
    }

    public final LiveData<SingleEvent<List<BookHighlightExportFormat>>> getHighlightExportFormats() {
        return this._highlightExportFormats;
    }

    public final LiveData<SingleEvent<Boolean>> getHighlightExportFormatsTrigger() {
        return this._highlightExportFormatsTrigger;
    }

    public final LiveData<SingleEvent<Pair<File, BookHighlightExportFormat>>> getHighlightsForExport() {
        return this._highlightsForExport;
    }

    public final LiveData<SingleEvent<BookHighlightExportFormat>> getHighlightsForExportTrigger() {
        return this._highlightsForExportTrigger;
    }

    public final StateFlow<IntRange> getHighlightWindow() {
        return this.highlightWindow;
    }

    /**
     * Must be called before onPageChanged has any effect; the value is stored without validation
     * and serves as the upper clamp of the window.
     */
    public final void setDocumentPageCount(int documentPageCount) {
        this.totalPageCount = documentPageCount;
    }

    /**
     * Publishes with setValue, so like the other setValue-based methods it must run on the main
     * thread; an observer that is inactive at the time only sees the most recent value, not each
     * highlight added.
     */
    public final void addHighlight(Highlight highlight) {
        Intrinsics.checkNotNullParameter(highlight, "");
        this._newHighlight.setValue(highlight);
    }

    public final void updateHighlight(Highlight highlight) {
        Intrinsics.checkNotNullParameter(highlight, "");
        this._updateHighlight.setValue(highlight);
    }

    public final void deleteHighlight(Highlight highlight) {
        Intrinsics.checkNotNullParameter(highlight, "");
        this._deleteHighlight.setValue(highlight);
    }

    /**
     * Separate from _newHighlight: this stream carries the highlight inside a SingleEvent wrapper
     * rather than as a plain value.
     */
    public final void addCreatedHighlight(Highlight highlight) {
        Intrinsics.checkNotNullParameter(highlight, "");
        this._createdHighlight.setValue(new SingleEvent<>(highlight));
    }

    public final void setCurrentHighlight(Highlight highlight) {
        Intrinsics.checkNotNullParameter(highlight, "");
        this._currentHighlight.setValue(highlight);
    }

    /**
     * Uses postValue instead of setValue, so it can be called off the main thread; the value
     * reaches observers on a later main-thread pass, and several quick posts may deliver only the
     * last. colors is not null-checked.
     */
    public final void setHighlightsColors(List<BookHighlightColor> colors) {
        this._bookHighlightsColors.postValue(colors);
    }

    /**
     * Records the sort type now applied, whereas updateHighlightSortType publishes a requested
     * change on a separate stream.
     */
    public final void setCurrentHighlightSortType(BookHighlightSortType type) {
        Intrinsics.checkNotNullParameter(type, "");
        this._currentHighlightSortType.setValue(type);
    }

    public final void updateHighlightSortType(BookHighlightSortType type) {
        Intrinsics.checkNotNullParameter(type, "");
        this._toUpdateHighlightSortType.setValue(type);
    }

    /**
     * Carries nothing beyond the constant true; a fresh SingleEvent marks each new request. The
     * formats themselves arrive through setHighlightExportFormats.
     */
    public final void requestHighlightExportFormats() {
        this._highlightExportFormatsTrigger.setValue(new SingleEvent<>(true));
    }

    public final void setHighlightExportFormats(List<BookHighlightExportFormat> formats) {
        Intrinsics.checkNotNullParameter(formats, "");
        this._highlightExportFormats.setValue(new SingleEvent<>(formats));
    }

    /**
     * The unchecked cast narrows the Pair's first type from any File subtype to File without
     * copying; exportData is not null-checked, so a null pair is wrapped as is.
     */
    @SuppressWarnings("unchecked")
    public final void setHighlightsForExport(Pair<? extends File, BookHighlightExportFormat> exportData) {
        this._highlightsForExport.setValue(new SingleEvent<>((Pair<File, BookHighlightExportFormat>) exportData));
    }

    /**
     * Publishes the chosen format as a request; the file for it comes back separately through
     * setHighlightsForExport.
     */
    public final void requestHighlightsForExport(BookHighlightExportFormat bookHighlightExportFormat) {
        Intrinsics.checkNotNullParameter(bookHighlightExportFormat, "");
        this._highlightsForExportTrigger.setValue(new SingleEvent<>(bookHighlightExportFormat));
    }

    public final void setHighlightsTags(List<BookHighlightTag> tags) {
        Intrinsics.checkNotNullParameter(tags, "");
        this._highlightsTags.setValue(tags);
    }

    /**
     * A null sourceId is replaced by an empty string, so observers of getRequestHighlightsTags
     * always receive a non-null String; the tags come back through setHighlightsTags.
     */
    public final void requestHighlightsTags(String sourceId) {
        MutableLiveData<SingleEvent<String>> mutableLiveData = this._requestHighlightsTags;
        String str = sourceId;
        if (str == null) {
            str = "";
        }
        mutableLiveData.setValue(new SingleEvent<>(str));
    }

    /**
     * index is a zero-based page index and the window spans up to three pages on each side; e.g.
     * with 10 pages, index 5 gives 2..8, index 1 is clamped to 0..4 and index 8 to 5..9.
     */
    public final void onPageChanged(int index) {
        if (this.totalPageCount != 0) {
            // Window of pages around the current page, clamped to the document bounds
            IntRange newWindow = new IntRange(RangesKt.coerceAtLeast(index - 3, 0), RangesKt.coerceAtMost(index + 3, this.totalPageCount - 1));
            // Skips equal windows so collectors are not re-notified when a page change keeps the
            // same range; e.g. in a 3-page document, pages 1 and 2 both give 0..2.
            if (!Intrinsics.areEqual(newWindow, this._highlightWindow.getValue())) {
                this._highlightWindow.setValue(newWindow);
            }
        }
    }

    /**
     * Has no members of its own; its only instance is the static Companion field, built through
     * the marker-taking constructor because the no-argument one is private.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
