package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import o.Checks;
import o.LambdaBase;
import o.Provider;

/**
 * Supplies the hosting activity as the view model owner. requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
public final class AnimationActivityProvider extends LambdaBase<FragmentActivity> implements Provider<FragmentActivity> {
  final Fragment fragment;

  @Override
  public final FragmentActivity invoke() {
    FragmentActivity fragmentActivity = this.fragment.requireActivity();
    Checks.checkNotNullExpressionValue(fragmentActivity, "");
    return fragmentActivity;
  }

  public AnimationActivityProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
