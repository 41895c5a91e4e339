package com.valnotra.reader.bookshelf.send;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import shared.LambdaBase;
import shared.Producer;

/**
 * Returns the owner's ViewModelStore. BookViewModel then lives in the activity's store and
 * outlives this dialog.
 */
public final class BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$3 extends LambdaBase<ViewModelStore> implements Producer<ViewModelStore> {
    final Producer $ownerProducer;

    public BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$3(Producer ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
