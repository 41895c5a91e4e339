/*
 * Holds the most recently clicked table-of-contents entry, wrapped in a new SingleEvent for each
 * click. setCurrentTocItem uses setValue, so it must be called on the main thread.
 */
package com.valnotra.reader.pdf.ui.contents.toc;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnotra.common.utils.SingleEvent;

import com.valnotra.common.model.TocItem;

public final class PdfTocViewModel extends ViewModel {
    private final MutableLiveData<SingleEvent<TocItem>> _currentTocItem = new MutableLiveData<>();

    public final LiveData<SingleEvent<TocItem>> getCurrentTocItem() {
        return this._currentTocItem;
    }

    public final void setCurrentTocItem(TocItem tocEntry) {
        this._currentTocItem.setValue(new SingleEvent<>(tocEntry));
    }
}
