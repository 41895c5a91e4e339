package com.valnotra.reader.pdf.ui.contents.bookmarks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.Checks;
import o.LambdaBase;
import o.ValueProducer;

public final class BookmarksStoreProvider extends LambdaBase<ViewModelStore> implements ValueProducer<ViewModelStore> {
    final ValueProducer ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        // This uses the activity's store, not the fragment's. The bookmarks view model therefore
        // outlives this fragment and is shared across the activity.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Checks.checkExpression(viewModelStore, "");
        return viewModelStore;
    }

    public BookmarksStoreProvider(ValueProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
