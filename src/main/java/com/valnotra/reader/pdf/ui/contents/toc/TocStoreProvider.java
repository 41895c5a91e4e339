package com.valnotra.reader.pdf.ui.contents.toc;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import shared.AbstractLambda;
import shared.NullaryFunction;

/**
 * Returns the store of whatever owner the producer yields. With the activity as owner, the TOC
 * view model is shared across fragments.
 */
public final class TocStoreProvider extends AbstractLambda implements NullaryFunction<ViewModelStore> {
    final NullaryFunction ownerProducer;

    public TocStoreProvider(NullaryFunction ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
