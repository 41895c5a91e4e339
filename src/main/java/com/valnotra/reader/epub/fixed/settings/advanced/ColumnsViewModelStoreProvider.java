package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import o.Checks;
import o.LambdaBase;
import o.Provider;

/**
 * Returns the store of the owner the producer yields. With the activity as owner, fragments
 * sharing the key get the same view model.
 */
public final class ColumnsViewModelStoreProvider extends LambdaBase<ViewModelStore> implements Provider<ViewModelStore> {
  final Provider ownerProducer;

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    Checks.checkNotNullExpressionValue(viewModelStore, "");
    return viewModelStore;
  }

  public ColumnsViewModelStoreProvider(Provider provider) {
    super(0);
    this.ownerProducer = provider;
  }
}
