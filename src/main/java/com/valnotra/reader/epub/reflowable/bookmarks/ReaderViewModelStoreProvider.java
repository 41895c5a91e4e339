/*
 * Returns the ViewModelStore of the owner that the supplier yields; the bookmarks fragment
 * supplies its host activity, so the reader view model lives in the activity's store.
 */
package com.valnotra.reader.epub.reflowable.bookmarks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


public final class ReaderViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 $ownerProducer;

    public ReaderViewModelStoreProvider(Function0 viewModelProducer) {
        super(0);
        this.$ownerProducer = viewModelProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The owner supplier is invoked on each call, so it runs only when the view model is first
        // resolved and needs an attached fragment then.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNull(viewModelStore, "");
        return viewModelStore;
    }
}
