/*
 * Carries bookmark events out of the bookmarks screen through three LiveData streams, holding the
 * last bookmark to add, to delete and to make current. Each setter replaces one stream's value and
 * notifies its active observers. The getters expose the same objects typed as read-only LiveData.
 */
package com.valnotra.reader.pdf.ui.contents.bookmarks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.pdf.ui.models.Bookmark;

public final class PdfBookmarksViewModel extends ViewModel {
    /**
     * Each stream starts empty, so observers receive nothing until the matching setter first runs.
     */
    private final MutableLiveData<Bookmark> _currentBookmark = new MutableLiveData<>();
    private final MutableLiveData<Bookmark> _newBookmark = new MutableLiveData<>();
    private final MutableLiveData<Bookmark> _toDeleteBookmark = new MutableLiveData<>();

    public final LiveData<Bookmark> getNewBookmark() {
        return this._newBookmark;
    }

    public final LiveData<Bookmark> getToDeleteBookmark() {
        return this._toDeleteBookmark;
    }

    public final LiveData<Bookmark> getCurrentBookmark() {
        return this._currentBookmark;
    }

    public final void addBookmark(Bookmark readerBookmark) {
        Intrinsics.checkNotNullParameter(readerBookmark, "");
        // setValue throws IllegalStateException off the main thread, so every setter here must be
        // called from it. Setting the same bookmark twice notifies observers twice.
        this._newBookmark.setValue(readerBookmark);
    }

    public final void deleteBookmark(Bookmark readerBookmark) {
        Intrinsics.checkNotNullParameter(readerBookmark, "");
        // LiveData keeps only the latest value, so an observer that becomes active later receives
        // the most recent deletion again.
        this._toDeleteBookmark.setValue(readerBookmark);
    }

    public final void setCurrentBookmark(Bookmark readerBookmark) {
        Intrinsics.checkNotNullParameter(readerBookmark, "");
        this._currentBookmark.setValue(readerBookmark);
    }
}
