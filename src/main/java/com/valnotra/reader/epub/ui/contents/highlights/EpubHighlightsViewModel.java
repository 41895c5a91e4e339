/*
 * Holds two single-value events for the highlights list: the highlight chosen by a tap and the
 * highlight to delete. Both are written with setValue, which must run on the main thread, and are
 * exposed only as read-only LiveData.
 */
package com.valnotra.reader.epub.ui.contents.highlights;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnotra.reader.epub.core.EpubHighlight;

import kotlin.jvm.internal.Intrinsics;

public final class EpubHighlightsViewModel extends ViewModel {
    private final MutableLiveData<EpubHighlight> _toDeleteHighlight = new MutableLiveData<>();
    private final MutableLiveData<EpubHighlight> _currentHighlight = new MutableLiveData<>();

    public final LiveData<EpubHighlight> getToDeleteHighlight() {
        return this._toDeleteHighlight;
    }

    public final LiveData<EpubHighlight> getCurrentHighlight() {
        return this._currentHighlight;
    }

    /**
     * Only records the highlight for observers; nothing here removes it from any list.
     */
    public final void deleteHighlight(EpubHighlight epubHighlight) {
        Intrinsics.checkNotNullParameter(epubHighlight, "highlight");
        this._toDeleteHighlight.setValue(epubHighlight);
    }

    public final void setCurrentHighlight(EpubHighlight epubHighlight) {
        Intrinsics.checkNotNullParameter(epubHighlight, "highlight");
        this._currentHighlight.setValue(epubHighlight);
    }
}
