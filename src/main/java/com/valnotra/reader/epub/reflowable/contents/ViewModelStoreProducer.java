package com.valnotra.reader.epub.reflowable.contents;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import support.NullChecks;
import support.Producer;
import support.ArityLambda;

/**
 * Looks up the store from the owner on each invoke rather than at construction, so it is safe to
 * create during field initialisation. The owner must be a ViewModelStoreOwner.
 */
public final class ViewModelStoreProducer extends ArityLambda<ViewModelStore> implements Producer<ViewModelStore> {
    final Producer ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        NullChecks.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }

    public ViewModelStoreProducer(Producer producer) {
        this.ownerProducer = producer;
        super(0);
    }
}
