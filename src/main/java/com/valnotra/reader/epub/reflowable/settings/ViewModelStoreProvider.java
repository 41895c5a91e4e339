package com.valnotra.reader.epub.reflowable.settings;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.BookListUiConfig;
import o.accessgetBookshelfp;

/**
 * Takes the store from whatever the owner producer returns at invoke time. Given the activity, the
 * view model outlives this fragment's own store.
 */
public final class ViewModelStoreProvider extends accessgetBookshelfp<ViewModelStore> implements BookListUiConfig<ViewModelStore> {
    final BookListUiConfig $ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(BookListUiConfig ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }
}
