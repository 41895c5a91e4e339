package com.valnotra.reader.pdf.ui.contents.bookmarks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import o.Checks;
import o.ReaderBookmark;

/**
 * Passes bookmark requests out through three single-value streams. Each stream keeps only its
 * latest value, so a quick second call replaces the first.
 */
public final class PdfBookmarksViewModel extends ViewModel {
    private final MutableLiveData<ReaderBookmark> _currentBookmark = new MutableLiveData<>();
    private final MutableLiveData<ReaderBookmark> _newBookmark = new MutableLiveData<>();
    private final MutableLiveData<ReaderBookmark> _toDeleteBookmark = new MutableLiveData<>();

    public final LiveData<ReaderBookmark> getNewBookmark() {
        return this._newBookmark;
    }

    public final LiveData<ReaderBookmark> getToDeleteBookmark() {
        return this._toDeleteBookmark;
    }

    public final LiveData<ReaderBookmark> getCurrentBookmark() {
        return this._currentBookmark;
    }

    /**
     * setValue must run on the main thread. An observer that subscribes later still receives the
     * last value once it becomes active.
     */
    public final void addBookmark(ReaderBookmark readerBookmark) {
        Checks.checkParameter(readerBookmark, "");
        this._newBookmark.setValue(readerBookmark);
    }

    /**
     * The last deletion request stays stored, so an observer that becomes active again is handed
     * it again.
     */
    public final void deleteBookmark(ReaderBookmark readerBookmark) {
        Checks.checkParameter(readerBookmark, "");
        this._toDeleteBookmark.setValue(readerBookmark);
    }

    public final void setCurrentBookmark(ReaderBookmark readerBookmark) {
        Checks.checkParameter(readerBookmark, "");
        this._currentBookmark.setValue(readerBookmark);
    }
}
