/*
 * Returns the ViewModelStore of whatever ownerProvider yields, so the view model lives in that
 * owner's store for as long as the owner does.
 */
package com.valnotra.reader.epub.ui.bookmarks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


public final class EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$3
        extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProvider;

    @Override
    public final ViewModelStore invoke() {


        // ownerProvider is invoked on every call, and the cast throws ClassCastException if it
        // returns something that is not a ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;


    }

    public EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$3(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
