/*
 * Each call returns the view-model store of the owner that the wrapped producer yields. Paired
 * with BookmarksActivityProvider, that owner is the activity, so the bookmarks view model lives as
 * long as the activity does.
 */
package com.valnotra.reader.pdf.ui.contents.bookmarks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BookmarksStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        // The producer is re-invoked on every call and its result is cast to ViewModelStoreOwner,
        // so a producer returning anything else fails here with ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }

    public BookmarksStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
