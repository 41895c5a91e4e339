/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields at call time. The tap-zones
 * fragment passes its activity producer, so the view model is kept in the activity's store and
 * outlives the fragment.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TapZonesViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Function0 ownerProducer;

   public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      return viewModelStore;
   }

   public TapZonesViewModelStoreProducer(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
