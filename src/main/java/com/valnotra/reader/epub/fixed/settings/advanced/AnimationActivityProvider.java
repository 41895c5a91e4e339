/*
 * Lazily yields the fragment's host activity, which serves as the owner for an activity-scoped
 * view model.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AnimationActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
  final Fragment fragment;

  @Override
  public final FragmentActivity invoke() {
    // requireActivity throws IllegalStateException when the fragment is not attached, so invoke
    // only works while the fragment is attached.
    FragmentActivity fragmentActivity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "");
    return fragmentActivity;
  }

  public AnimationActivityProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
