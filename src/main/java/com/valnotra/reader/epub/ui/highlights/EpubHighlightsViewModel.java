/*
 * Holds the highlight screen's state and requests in LiveData fields. Each private MutableLiveData
 * is written by one method here and exposed read-only by a getter. Highlight actions, export
 * requests and export results are wrapped in SingleEvent so each is consumed once, while sort
 * types and tag lists are plain values that every new observer receives again. Trigger fields
 * carry requests outward and matching setters carry answers back: requestHighlightExportFormats
 * fires _highlightExportFormatsTrigger, and setHighlightExportFormats delivers the list the
 * fragment observes. Every setter uses setValue, so each must be called on the main thread.
 */
package com.valnotra.reader.epub.ui.highlights;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnotra.common.model.BookHighlightExportFormat;
import com.valnotra.common.model.BookHighlightTag;
import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.epub.core.EpubHighlight;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import com.valnotra.common.model.BookHighlightSortType;

public final class EpubHighlightsViewModel extends ViewModel {
	public static final int $stable = 8;
	private final MutableLiveData<SingleEvent<EpubHighlight>> _toDeleteHighlight = new MutableLiveData<>();
	private final MutableLiveData<SingleEvent<EpubHighlight>> _currentHighlight = new MutableLiveData<>();
	private final MutableLiveData<SingleEvent<EpubHighlight>> _updateHighlight = new MutableLiveData<>();
	/**
	 * The active sort choice; _toUpdateHighlightSortType below holds the request to apply it, and
	 * the fragment writes both with the same value.
	 */
	private final MutableLiveData<BookHighlightSortType> _currentHighlightSortType = new MutableLiveData<>();
	private final MutableLiveData<BookHighlightSortType> _toUpdateHighlightSortType = new MutableLiveData<>();
	private final MutableLiveData<SingleEvent<List<BookHighlightExportFormat>>> _highlightExportFormats = new MutableLiveData<>();
	/**
	 * The TRUE payload only marks that formats were requested.
	 */
	private final MutableLiveData<SingleEvent<Boolean>> _highlightExportFormatsTrigger = new MutableLiveData<>();
	private final MutableLiveData<SingleEvent<Pair<File, BookHighlightExportFormat>>> _highlightsForExport = new MutableLiveData<>();
	private final MutableLiveData<SingleEvent<BookHighlightExportFormat>> _highlightsForExportTrigger = new MutableLiveData<>();

	/**
	 * A plain list, not an event: the last tag list is replayed to each new observer, including
	 * after the fragment's view is recreated.
	 */
	private final MutableLiveData<List<BookHighlightTag>> _highlightsTags = new MutableLiveData<>();
	private final MutableLiveData<SingleEvent<String>> _requestHighlightsTags = new MutableLiveData<>();

	public final LiveData<SingleEvent<EpubHighlight>> getCurrentHighlight() {
		// Typed as LiveData so callers using this getter see no setValue.
		return (LiveData)this._currentHighlight;
	}

	public final LiveData<BookHighlightSortType> getCurrentHighlightSortType() {
		return (LiveData)this._currentHighlightSortType;
	}

	public final LiveData<SingleEvent<List<BookHighlightExportFormat>>> getHighlightExportFormats() {
		return (LiveData)this._highlightExportFormats;
	}

	public final LiveData<SingleEvent<Boolean>> getHighlightExportFormatsTrigger() {
		return (LiveData)this._highlightExportFormatsTrigger;
	}

	public final LiveData<SingleEvent<Pair<File, BookHighlightExportFormat>>> getHighlightsForExport() {
		return (LiveData)this._highlightsForExport;
	}

	public final LiveData<SingleEvent<BookHighlightExportFormat>> getHighlightsForExportTrigger() {
		return (LiveData)this._highlightsForExportTrigger;
	}

	public final LiveData<List<BookHighlightTag>> getHighlightsTags() {
		return (LiveData)this._highlightsTags;
	}

	public final LiveData<SingleEvent<String>> getRequestHighlightsTags() {
		return (LiveData)this._requestHighlightsTags;
	}

	public final LiveData<SingleEvent<EpubHighlight>> getToDeleteHighlight() {
		return (LiveData)this._toDeleteHighlight;
	}

	public final LiveData<SingleEvent<EpubHighlight>> getUpdateHighlight() {
		return (LiveData)this._updateHighlight;
	}

	public final LiveData<BookHighlightSortType> getToUpdateHighlightSortType() {
		return (LiveData)this._toUpdateHighlightSortType;
	}

	public final void deleteHighlight(EpubHighlight highlight) {
		Intrinsics.checkNotNullParameter(highlight, "");
		this._toDeleteHighlight.setValue(new SingleEvent<>(highlight));
	}

	public final void updateHighlight(EpubHighlight highlight) {
		Intrinsics.checkNotNullParameter(highlight, "");
		this._updateHighlight.setValue(new SingleEvent<>(highlight));
	}

	public final void setCurrentHighlight(EpubHighlight highlight) {
		Intrinsics.checkNotNullParameter(highlight, "");
		this._currentHighlight.setValue(new SingleEvent<>(highlight));
	}

	public final void setCurrentHighlightSortType(BookHighlightSortType sortType) {
		Intrinsics.checkNotNullParameter(sortType, "");
		this._currentHighlightSortType.setValue(sortType);
	}

	public final void updateHighlightSortType(BookHighlightSortType sortType) {
		Intrinsics.checkNotNullParameter(sortType, "");
		this._toUpdateHighlightSortType.setValue(sortType);
	}

	public final void requestHighlightExportFormats() {
		// A new SingleEvent is created on every call, so a repeated request still reaches
		// observers as an unhandled event.
		this._highlightExportFormatsTrigger.setValue(new SingleEvent<Boolean>(Boolean.TRUE));
	}

	public final void setHighlightExportFormats(List<BookHighlightExportFormat> formats) {
		Intrinsics.checkNotNullParameter(formats, "");
		this._highlightExportFormats.setValue(new SingleEvent<>(formats));
	}

	public final void setHighlightsForExport(Pair<? extends File, BookHighlightExportFormat> exportFile) {
		// No null check here: a null pair is wrapped and delivered, and the fragment's observer
		// skips it.
		this._highlightsForExport.setValue(new SingleEvent<>((Pair<File, BookHighlightExportFormat>) exportFile));
	}

	public final void requestHighlightsForExport(BookHighlightExportFormat format) {
		Intrinsics.checkNotNullParameter(format, "");
		this._highlightsForExportTrigger.setValue(new SingleEvent<>(format));
	}

	public final void setHighlightsTags(List<BookHighlightTag> tags) {
		Intrinsics.checkNotNullParameter(tags, "");
		this._highlightsTags.setValue(tags);
	}

	public final void requestHighlightsTags(String s) {
		// Null is replaced with an empty string before wrapping, so observers never receive null
		// content.
		this._requestHighlightsTags.setValue(new SingleEvent<>(s == null ? "" : s));
	}
}
