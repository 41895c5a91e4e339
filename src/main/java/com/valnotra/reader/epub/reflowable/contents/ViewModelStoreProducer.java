/*
 * Returns, when invoked, the ViewModelStore of whatever owner the wrapped producer gives, so the
 * store is chosen lazily; wrapped around ActivityProducer, this yields the activity's store.
 */
package com.valnotra.reader.epub.reflowable.contents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        // A null store throws a NullPointerException at this point rather than later inside the
        // view model machinery.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }

    public ViewModelStoreProducer(Function0 producer) {
        super(0);
        this.ownerProducer = producer;
    }
}
