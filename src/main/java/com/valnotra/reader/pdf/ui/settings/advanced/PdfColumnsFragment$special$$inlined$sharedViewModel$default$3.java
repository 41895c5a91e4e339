package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import shared.Checks;
import shared.LambdaBase;
import shared.ValueProducer;

/**
 * Supplies the activity's ViewModelStore, so the view model outlives this fragment.
 */
public final class PdfColumnsFragment$special$$inlined$sharedViewModel$default$3 extends LambdaBase<ViewModelStore> implements ValueProducer<ViewModelStore> {
    final ValueProducer $ownerProducer;

    public PdfColumnsFragment$special$$inlined$sharedViewModel$default$3(ValueProducer ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override // shared.ValueProducer
    public final ViewModelStore invoke() {
        // $ownerProducer must yield a ViewModelStoreOwner, or the cast fails. Here it is the
        // activity.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Checks.checkValueNotNull(viewModelStore, "");
        return viewModelStore;
    }
}
