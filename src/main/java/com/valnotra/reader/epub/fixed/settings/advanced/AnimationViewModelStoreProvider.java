package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.Checks;
import o.LambdaBase;
import o.Provider;

/**
 * Returns the store of whatever owner the producer yields. With the activity as owner, every
 * fragment asking for the same key shares one instance.
 */
public final class AnimationViewModelStoreProvider extends LambdaBase<ViewModelStore> implements Provider<ViewModelStore> {
  final Provider ownerProducer;

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    Checks.checkNotNullExpressionValue(viewModelStore, "");
    return viewModelStore;
  }

  public AnimationViewModelStoreProvider(final Provider ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
