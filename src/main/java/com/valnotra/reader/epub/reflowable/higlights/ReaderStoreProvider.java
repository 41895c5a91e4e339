package com.valnotra.reader.epub.reflowable.higlights;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import shared.BaseLambda;
import o.BookListUiConfig;
import shared.RuntimeChecks;

/**
 * Returns the view model store of whatever the producer yields. With the activity producer, the
 * reader view model is shared beyond this fragment.
 */
public final class ReaderStoreProvider extends BaseLambda<ViewModelStore> implements BookListUiConfig<ViewModelStore> {

    final BookListUiConfig ownerProducer;

    public ReaderStoreProvider(BookListUiConfig bookListUiConfig) {
        this.ownerProducer = bookListUiConfig;
        super(0);
    }

    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        RuntimeChecks.checkNotNullValue(viewModelStore, "");
        return viewModelStore;
    }
}
