/*
 * Carries bookmark events as three LiveData values: a bookmark to add, one to delete, and the
 * current one. Callers post through the add, delete and set methods, and observers read the
 * matching read-only LiveData. Each post replaces the previous value, and LiveData hands the
 * latest value to any new observer.
 */
package com.valnotra.reader.epub.ui.contents.bookmarks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnotra.reader.epub.core.EpubBookmark;

import o.Checks;

public final class EpubBookmarksViewModel extends ViewModel {
    /**
     * setValue must run on the main thread, so the three posting methods are for main-thread
     * callers only.
     */
    private final MutableLiveData<EpubBookmark> _newBookmark = new MutableLiveData<>();
    private final MutableLiveData<EpubBookmark> _toDeleteBookmark = new MutableLiveData<>();
    private final MutableLiveData<EpubBookmark> _currentBookmark = new MutableLiveData<>();

    public final void addBookmark(EpubBookmark bookmark) {
        Checks.checkParameterIsNotNull(bookmark, "bookmark");
        this._newBookmark.setValue(bookmark);
    }

    public final void deleteBookmark(EpubBookmark bookmark) {
        Checks.checkParameterIsNotNull(bookmark, "bookmark");
        this._toDeleteBookmark.setValue(bookmark);
    }

    public final void setCurrentBookmark(EpubBookmark bookmark) {
        Checks.checkParameterIsNotNull(bookmark, "bookmark");
        this._currentBookmark.setValue(bookmark);
    }

    public final LiveData<EpubBookmark> getNewBookmark() {
        return this._newBookmark;
    }

    public final LiveData<EpubBookmark> getToDeleteBookmark() {
        return this._toDeleteBookmark;
    }

    public final LiveData<EpubBookmark> getCurrentBookmark() {
        return this._currentBookmark;
    }
}
