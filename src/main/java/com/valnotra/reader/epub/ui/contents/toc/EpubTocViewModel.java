/*
 * Holds the TOC item the user last picked as a LiveData of SingleEvent wrappers; setCurrentTocItem
 * rejects null and uses setValue, so it must be called on the main thread.
 */
package com.valnotra.reader.epub.ui.contents.toc;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valnotra.reader.common.utils.SingleEvent;
import com.valnotra.reader.epub.core.EpubTocItem;

import kotlin.jvm.internal.Intrinsics;

public final class EpubTocViewModel extends ViewModel {
    private final MutableLiveData<SingleEvent<EpubTocItem>> _currentTocItem = new MutableLiveData<>();

    public final LiveData<SingleEvent<EpubTocItem>> getCurrentTocItem() {
        return this._currentTocItem;
    }

    public final void setCurrentTocItem(EpubTocItem epubTocItem) {
        Intrinsics.checkNotNullParameter(epubTocItem, "tocItem");
        this._currentTocItem.setValue(new SingleEvent<>(epubTocItem));
    }
}
