/*
 * Supplies a fragment's host activity on demand; the direction fragment uses it as the owner of
 * its activity-scoped view model.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DirectionActivityProducer extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
   final Fragment fragment;

   public final FragmentActivity invoke() {
      // Throws IllegalStateException if the fragment is not attached.
      FragmentActivity activity = this.fragment.requireActivity();
      return activity;
   }

   public DirectionActivityProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
