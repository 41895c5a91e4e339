package com.valnotra.reader.epub.reflowable.settings.general;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.Lambda;
import o.Provider;

/**
 * Returns the store of the owner the producer yields. With the fragment's producer that is the
 * activity's store, so AutoReadViewModel is shared.
 */
public final class AutoReadStoreProvider extends Lambda<ViewModelStore> implements Provider<ViewModelStore> {
    final Provider ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public AutoReadStoreProvider(Provider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
