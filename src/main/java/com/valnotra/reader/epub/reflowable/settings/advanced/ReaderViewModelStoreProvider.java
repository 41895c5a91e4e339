package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import shared.LambdaBase;
import shared.NullChecks;
import shared.ValueProvider;

/**
 * Returns the activity's store, so the view model outlives this fragment's recreation and is
 * shared under the same key.
 */
public final class ReaderViewModelStoreProvider extends LambdaBase<ViewModelStore> implements ValueProvider<ViewModelStore> {
   final ValueProvider ownerProducer;

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      NullChecks.checkValue(store, "");
      return store;
   }

   public ReaderViewModelStoreProvider(ValueProvider ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
