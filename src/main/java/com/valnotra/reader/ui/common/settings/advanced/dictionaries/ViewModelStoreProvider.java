package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.BookListUiConfig;
import o.accessgetBookshelfViewModel;
import o.accessgetBookshelfp;

/**
 * Supplies the store of whatever owner the producer returns; here it is the activity.
 */
public final class ViewModelStoreProvider extends accessgetBookshelfp<ViewModelStore> implements BookListUiConfig<ViewModelStore> {
    final BookListUiConfig $ownerProducer;
    
    public ViewModelStoreProvider(final BookListUiConfig ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }
    
    @Override
    public final ViewModelStore invoke() {
        // Taking the activity's store keeps the view model alive past this fragment and shares it
        // with other fragments of the activity.
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
        accessgetBookshelfViewModel.e1((Object)viewModelStore, "");
        return viewModelStore;
    }
}
