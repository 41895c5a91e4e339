package com.valnotra.reader.epub.fixed.contents;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import lib.Intrinsics;
import lib.Lambda;
import lib.Producer;

/**
 * Returns the store of whatever owner the producer yields. With ActivityProvider that is the
 * activity's store, so the view model outlives this fragment.
 */
public final class StoreProvider extends Lambda<ViewModelStore> implements Producer<ViewModelStore> {
    final Producer ownerProducer;
    @Override // lib.Producer
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }

    public StoreProvider(Producer producer) {
        super(0);
        ownerProducer = producer;
    }
}
