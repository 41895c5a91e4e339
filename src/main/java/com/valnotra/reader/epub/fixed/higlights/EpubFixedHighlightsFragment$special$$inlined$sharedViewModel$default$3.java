/*
 * Returns the ViewModelStore of whatever owner the producer yields. With the activity producer the
 * fragment passes in, EpubFixedStateViewModel is kept in the activity's store and outlives the
 * fragment.
 */
package com.valnotra.reader.epub.fixed.higlights;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


public final class EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$3 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 $ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        // The producer is called on every invoke rather than cached.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }

    public EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$3(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }
}
