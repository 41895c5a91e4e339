/*
 * Returns the ViewModelStore of whatever owner the producer supplies. Because the dialog's
 * producer yields the activity, BookViewModel lives in the activity's store and outlives the
 * dialog.
 */
package com.valnotra.reader.bookshelf.send;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$3 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 $ownerProducer;

    public BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$3(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer's result must be a ViewModelStoreOwner, or the cast throws
        // ClassCastException. A FragmentActivity satisfies this.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
