/*
 * Returns, when invoked, the ViewModelStore of whatever owner the wrapped producer yields; the
 * fragment passes an activity producer, so dictionary view models live in the activity's store.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DictionariesViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Function0 ownerProducer;

   @Override
   public final ViewModelStore invoke() {
      // The producer result must be a ViewModelStoreOwner or the cast fails, and a null store
      // throws.
      ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "");
      return store;
   }

   public DictionariesViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
