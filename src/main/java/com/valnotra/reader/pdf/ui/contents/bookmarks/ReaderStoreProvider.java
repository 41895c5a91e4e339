package com.valnotra.reader.pdf.ui.contents.bookmarks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.Checks;
import o.LambdaBase;
import o.ValueProducer;

public final class ReaderStoreProvider extends LambdaBase<ViewModelStore> implements ValueProducer<ViewModelStore> {
    final ValueProducer ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        // This uses the activity's store, so the reader view model keeps its document and state
        // when this fragment is recreated.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Checks.checkExpression(viewModelStore, "");
        return viewModelStore;
    }

    public ReaderStoreProvider(ValueProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
