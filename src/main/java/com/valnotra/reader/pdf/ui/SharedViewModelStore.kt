/*
 * Returns the view-model store of the owner produced at call time. An owner that is not a
 * ViewModelStoreOwner makes the cast throw.
 */
package com.valnotra.reader.pdf.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SharedViewModelStore(
    private val ownerProducer: () -> Any,
) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner)
      .viewModelStore
}
