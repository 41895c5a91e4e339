package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import o.Checks;
import o.LambdaBase;
import o.Provider;

/**
 * Yields the hosting activity as the view model owner. requireActivity throws
 * IllegalStateException while the fragment is detached.
 */
public final class ColumnsActivityProvider extends LambdaBase<FragmentActivity> implements Provider<FragmentActivity> {
  final Fragment fragment;

  @Override
  public final FragmentActivity invoke() {
    FragmentActivity fragmentActivity = this.fragment.requireActivity();
    Checks.checkNotNullExpressionValue(fragmentActivity, "");
    return fragmentActivity;
  }

  public ColumnsActivityProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
