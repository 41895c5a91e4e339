/*
 * Calls the owner producer at invoke time and returns that owner's ViewModelStore, which is where
 * EpubReflowableStateViewModel is kept. The produced object must be a ViewModelStoreOwner, or the
 * cast fails.
 */
package com.valnotra.reader.epub.reflowable.higlights;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


public final class StateStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Function0 ownerProducer;

    public StateStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }
}
