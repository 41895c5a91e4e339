/*
 * Turns an owner producer into a store producer by returning the owner's ViewModelStore, so view
 * models are kept in that owner's store.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ColumnsViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  final Function0 ownerProducer;

  @Override
  public final ViewModelStore invoke() {
    // Casts the producer result to ViewModelStoreOwner and throws ClassCastException for any other
    // type.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
    return viewModelStore;
  }

  public ColumnsViewModelStoreProvider(Function0 provider) {
    super(0);
    this.ownerProducer = provider;
  }
}
