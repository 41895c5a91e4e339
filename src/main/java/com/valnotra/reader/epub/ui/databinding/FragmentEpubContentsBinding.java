/*
 * Holds the views of the contents layout: a LinearLayout root plus a TabLayout and a ViewPager
 * found inside it. Both inflate overloads hand the new view to bind. bind checks the two children
 * in a fixed order and then either constructs the binding or throws a NullPointerException with
 * the missing resource name.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.valnotra.reader.epub.ui.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEpubContentsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentsLayout;

  @NonNull
  public final TabLayout contentsTabLayout;

  @NonNull
  public final ViewPager contentsViewPager;

  private FragmentEpubContentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentsLayout, @NonNull TabLayout contentsTabLayout,
      @NonNull ViewPager contentsViewPager) {
    this.rootView = rootView;
    this.contentsLayout = contentsLayout;
    this.contentsTabLayout = contentsTabLayout;
    this.contentsViewPager = contentsViewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_epub_contents, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException; the
    // inflater itself never attaches, because it is always told false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpubContentsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // No lookup is done for this field; the root itself is taken, so it can never be reported
      // missing. A root that is not a LinearLayout throws ClassCastException here, before any id
      // check.
      LinearLayout contentsLayout = (LinearLayout) rootView;

      id = R.id.contents_tab_layout;
      TabLayout contentsTabLayout = rootView.findViewById(id);
      if (contentsTabLayout == null) {
        break missingId;
      }

      // If the tabs were found but the pager is missing, id is contents_view_pager when the break
      // runs, so that name appears in the message.
      id = R.id.contents_view_pager;
      ViewPager contentsViewPager = rootView.findViewById(id);
      if (contentsViewPager == null) {
        break missingId;
      }

      return new FragmentEpubContentsBinding((LinearLayout) rootView, contentsLayout,
          contentsTabLayout, contentsViewPager);
    }
    // Reached only through a break, so id is always one of the two lookups above, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
