/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields at call time. With the reader
 * activity provider that is the activity's store, so PdfReaderViewModel outlives the fragment's
 * own lifecycle.
 */
package com.valnotra.reader.pdf.ui.contents.highlights;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReaderViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        // The cast assumes the producer returns a ViewModelStoreOwner, which a FragmentActivity
        // is.
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue((Object) viewModelStore, "");
        return viewModelStore;
    }

    public ReaderViewModelStoreProvider(final Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
