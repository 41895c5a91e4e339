/*
 * Yields the ViewModelStore of an owner produced on demand, so the view model lives in that
 * owner's store rather than in the fragment's own.
 */
package com.valnotra.reader.pdf.ui.settings;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PdfSettingsFragment$special$$inlined$sharedViewModel$default$3 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 $ownerProducer;

    public PdfSettingsFragment$special$$inlined$sharedViewModel$default$3(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // The producer is invoked on every call, and its result must be a ViewModelStoreOwner or
        // the cast fails.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }
}
