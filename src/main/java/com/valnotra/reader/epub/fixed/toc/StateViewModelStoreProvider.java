package com.valnotra.reader.epub.fixed.toc;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.ArityLambda;
import o.Checks;
import o.ValueProducer;

/**
 * Returns the store of whatever owner the producer yields. The fragment passes the activity, so
 * the store and its view models outlive this fragment.
 */
public final class StateViewModelStoreProvider extends ArityLambda<ViewModelStore> implements ValueProducer<ViewModelStore> {
    final ValueProducer $ownerProducer;

    public StateViewModelStoreProvider(ValueProducer ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Checks.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }
}
