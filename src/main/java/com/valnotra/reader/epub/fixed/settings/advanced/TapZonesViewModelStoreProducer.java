package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.BookListUiConfig;
import o.accessgetBookshelfp;

public final class TapZonesViewModelStoreProducer extends accessgetBookshelfp<ViewModelStore> implements BookListUiConfig<ViewModelStore> {
   final BookListUiConfig ownerProducer;

   public final ViewModelStore invoke() {
      // Calls the owner producer on every invoke without caching. It throws ClassCastException if
      // that producer returns something that isn't a ViewModelStoreOwner.
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      return viewModelStore;
   }

   public TapZonesViewModelStoreProducer(BookListUiConfig ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
