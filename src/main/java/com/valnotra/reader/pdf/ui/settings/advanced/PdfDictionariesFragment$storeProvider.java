/*
 * Returns the ViewModelStore of the owner that the wrapped function gives, fetching both when
 * invoke runs. In PdfDictionariesFragment that owner is the host activity, so the store is shared
 * with the activity rather than tied to the fragment.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.Function0;
import o.Intrinsics;
import o.Lambda;

public final class PdfDictionariesFragment$storeProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProvider;

    public PdfDictionariesFragment$storeProvider(Function0 function0) {
        super(0);
        this.ownerProvider = function0;
    }

    @Override // o.Function0
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }
}
