/*
 * Resolves the ViewModelStore of whatever owner the wrapped producer returns, so the view model
 * lives in that owner's store rather than the fragment's.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AnimationViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  final Function0 ownerProducer;

  @Override
  public final ViewModelStore invoke() {
    // The producer result is cast to ViewModelStoreOwner, and a result that is not an owner throws
    // ClassCastException.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
    return viewModelStore;
  }

  public AnimationViewModelStoreProvider(final Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
