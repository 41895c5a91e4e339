/*
 * Returns the ViewModelStore of whatever owner the wrapped producer yields, calling the producer
 * again on every invoke. DictionaryListFragment passes the activity producer, so its view models
 * live in the activity's store and outlive the dialog. A producer result that is not a
 * ViewModelStoreOwner fails the cast.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DictionaryListStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProducer;

    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore;
        viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }

    public DictionaryListStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
