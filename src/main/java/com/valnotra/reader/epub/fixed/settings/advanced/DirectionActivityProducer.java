package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import o.BookListUiConfig;
import o.accessgetBookshelfp;

public final class DirectionActivityProducer extends accessgetBookshelfp<FragmentActivity> implements BookListUiConfig<FragmentActivity> {
   final Fragment fragment;

   public final FragmentActivity invoke() {
      // requireActivity throws IllegalStateException when the fragment is not attached, so invoke
      // only after attachment.
      FragmentActivity activity = this.fragment.requireActivity();
      return activity;
   }

   public DirectionActivityProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
