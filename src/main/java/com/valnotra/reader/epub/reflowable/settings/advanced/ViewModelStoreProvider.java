/*
 * Gives the view model lazy a deferred route to a store, looking the owner up on each call instead
 * of at construction.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the view model store of the owner produced by the given provider.
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 owner;

    public ViewModelStoreProvider(Function0 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        // With ActivityProvider as the supplier this is the host activity's store, so the model
        // outlives this fragment.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.owner.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
