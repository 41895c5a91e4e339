package com.valnotra.reader.pdf.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the view model store of the shared owner.
class PdfReaderFragmentStore6(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    /**
     * Throws ClassCastException if the producer returns anything but a ViewModelStoreOwner.
     */
    override operator fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
