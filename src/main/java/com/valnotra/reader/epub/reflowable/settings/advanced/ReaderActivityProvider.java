/*
 * Supplies the fragment's host activity on demand as a no-argument Kotlin function, used as the
 * store and factory owner when resolving the reader state view model.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ReaderActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
   final Fragment fragment;

   @Override
   public final FragmentActivity invoke() {
      // requireActivity throws if the fragment is not attached.
      FragmentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "");
      return activity;
   }

   public ReaderActivityProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
