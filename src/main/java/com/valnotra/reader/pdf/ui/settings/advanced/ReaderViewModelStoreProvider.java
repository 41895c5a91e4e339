package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import shared.Checks;
import shared.LambdaBase;
import shared.Producer;

/**
 * Gives the reader view model the store of the owner, so it lives as long as that owner, not the
 * fragment.
 */
public final class ReaderViewModelStoreProvider extends LambdaBase<ViewModelStore> implements Producer<ViewModelStore> {
    final Producer $ownerProducer;

    public ReaderViewModelStoreProvider(Producer ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The owner is fetched again on each call, and the cast throws if it is not a
        // ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Checks.requireNonNullResult(viewModelStore, "");
        return viewModelStore;
    }
}
