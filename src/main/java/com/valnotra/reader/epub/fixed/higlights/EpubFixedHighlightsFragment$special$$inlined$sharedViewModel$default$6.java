package com.valnotra.reader.epub.fixed.higlights;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import support.Func0;
import support.LambdaBase;
import support.NullChecks;

/**
 * Returns the store of the owner given by $ownerProducer. With the activity as owner, view models
 * outlive this fragment's view and are shared.
 */
public final class EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$6 extends LambdaBase<ViewModelStore> implements Func0<ViewModelStore> {
    final Func0 $ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        // The owner is produced on every call, so this also needs an attached fragment.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        NullChecks.checkResultNotNull(viewModelStore, "");
        return viewModelStore;
    }

    public EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$6(Func0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }
}
