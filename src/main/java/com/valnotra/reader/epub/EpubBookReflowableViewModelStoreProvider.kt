package com.valnotra.reader.epub

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Supplies the view model store of the owner the reflowable state view model is shared with.
public class EpubBookReflowableViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Calls the producer on every invoke, so the store follows whichever owner it returns at
        // that moment.
        val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
        return viewModelStore
    }
}
