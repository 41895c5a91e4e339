/*
 * Gives the ViewModelStore that holds the shared PdfReaderViewModel: it asks the producer for an
 * owner and returns that owner's store.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PdfColumnsFragment$special$$inlined$sharedViewModel$default$3 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 $ownerProducer;

    public PdfColumnsFragment$special$$inlined$sharedViewModel$default$3(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // The producer's result must be a ViewModelStoreOwner or this cast fails; with the
        // activity producer, the view model lives in the activity's store and outlasts this
        // fragment.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }
}
