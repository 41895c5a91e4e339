/*
 * Returns the view model store of whatever owner the producer yields, calling the producer again
 * on each invoke. The contents fragment passes its activity producer, which ties the store to the
 * host activity.
 */
package com.valnotra.reader.epub.fixed.contents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


public final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProducer;
    @Override // lib.Function0
    public final ViewModelStore invoke() {
        // The producer's result is cast, so a value that is not a ViewModelStoreOwner throws
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }

    public StoreProvider(Function0 producer) {
        super(0);
        ownerProducer = producer;
    }
}
