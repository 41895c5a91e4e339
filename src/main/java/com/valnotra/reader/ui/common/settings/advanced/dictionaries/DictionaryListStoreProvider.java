package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.Checks;
import o.LambdaBase;
import o.Producer;

/**
 * Returns the store of whatever the producer yields, so the view model is kept in the activity's
 * store, not the fragment's.
 */
public final class DictionaryListStoreProvider extends LambdaBase<ViewModelStore> implements Producer<ViewModelStore> {
    final Producer ownerProducer;

    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore;
        // The produced object must be a ViewModelStoreOwner, or the cast throws.
        viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Checks.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }

    public DictionaryListStoreProvider(Producer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
