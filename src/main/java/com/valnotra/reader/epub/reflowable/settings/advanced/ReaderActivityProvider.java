package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import shared.LambdaBase;
import shared.NullChecks;
import shared.ValueProvider;

/**
 * Supplies the host activity as the owner for the reader view model. invoke() throws if the
 * fragment is not attached.
 */
public final class ReaderActivityProvider extends LambdaBase<FragmentActivity> implements ValueProvider<FragmentActivity> {
   final Fragment fragment;

   @Override
   public final FragmentActivity invoke() {
      FragmentActivity activity = this.fragment.requireActivity();
      NullChecks.checkValue(activity, "");
      return activity;
   }

   public ReaderActivityProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
