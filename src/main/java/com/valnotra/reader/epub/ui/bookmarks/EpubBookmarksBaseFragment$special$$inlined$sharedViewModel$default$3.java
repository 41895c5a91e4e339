package com.valnotra.reader.epub.ui.bookmarks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import shared.FunctionBase;
import shared.NullChecks;
import shared.ValueProvider;

/**
 * Supplies the ViewModelStore of the owner, so the view model's lifetime follows that owner's
 * store.
 */
public final class EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$3
        extends FunctionBase<ViewModelStore> implements ValueProvider<ViewModelStore> {
    final ValueProvider ownerProvider;

    @Override
    public final ViewModelStore invoke() {


        // The owner provider must return a ViewModelStoreOwner, or this cast throws.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        NullChecks.checkExpression(viewModelStore, "");
        return viewModelStore;


    }

    public EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$3(ValueProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
