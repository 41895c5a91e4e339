/*
 * Returns the ViewModelStore of whatever owner the producer yields, which is the host activity
 * here, so the lazy view model is stored and reused at activity level. The owner is fetched again
 * on each call and is not cached.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 $ownerProducer;
    
    public ViewModelStoreProvider(final Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }
    
    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
        // Throws NullPointerException if the owner reports no store.
        Intrinsics.checkNotNullExpressionValue((Object)viewModelStore, "");
        return viewModelStore;
    }
}
