/*
 * Returns the view model store of the owner supplied by activityProvider, so view models requested
 * through this store belong to that owner rather than to the fragment and survive the fragment's
 * view being recreated.
 */
package com.valnotra.reader.epub.fixed.bookmarks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReaderStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 activityProvider;

    public ReaderStoreProvider(Function0 activityProvider) {
        super(0);
        this.activityProvider = activityProvider;
    }

    @Override
    public final ViewModelStore invoke() {
        // The cast requires the provider's result to be a ViewModelStoreOwner, which a
        // FragmentActivity always is.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.activityProvider.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
