package com.valnotra.reader.epub.reflowable.bookmarks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.Checks;
import o.LambdaBase;
import o.ViewModelProducer;

/**
 * Returns the store of whatever owner the producer yields; that object must be a
 * ViewModelStoreOwner or the cast throws.
 */
public final class ReaderStateViewModelStoreProvider extends LambdaBase<ViewModelStore> implements ViewModelProducer<ViewModelStore> {
    final ViewModelProducer $ownerProducer;

    public ReaderStateViewModelStoreProvider(ViewModelProducer viewModelProducer) {
        super(0);
        this.$ownerProducer = viewModelProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Checks.checkNotNull(viewModelStore, "");
        return viewModelStore;
    }
}
