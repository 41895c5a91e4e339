/*
 * Binds the dictionaries list layout, whose root ConstraintLayout holds a dialog header and an
 * EpoxyRecyclerView. It follows the inflate-then-bind path, and the header child gets its own
 * nested ViewDialogHeaderBinding built during bind. The root is exposed twice, as contentsLayout
 * and through getRoot.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsDictionariesListBinding implements ViewBinding {
  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  public final ConstraintLayout contentsLayout;

  /**
   * Nested binding for the header child, created inside this class's bind rather than by callers.
   */
  public final ViewDialogHeaderBinding headerLayout;

  public final EpoxyRecyclerView listRecyclerView;

  private final ConstraintLayout rootView;

  private FragmentSettingsDictionariesListBinding(ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, ViewDialogHeaderBinding headerLayout2,
      EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = constraintLayout;
    this.contentsLayout = constraintLayout2;
    this.headerLayout = headerLayout2;
    this.listRecyclerView = epoxyRecyclerView;
  }

  public static FragmentSettingsDictionariesListBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * When z is true viewGroup must be non-null, because the root is inflated unattached and then
   * added to it.
   */
  public static FragmentSettingsDictionariesListBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    View inflated = layoutInflater.inflate(R.layout.fragment_settings_dictionaries_list, viewGroup, false);
    if (z) viewGroup.addView(inflated);
    return bind(inflated);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException rather than the missing-view message. The header is found as a plain View,
   * null-checked, and only then handed to ViewDialogHeaderBinding.bind.
   */
  public static FragmentSettingsDictionariesListBinding bind(View view) {
    ConstraintLayout constraintLayout = (ConstraintLayout) view;
    int i = R.id.header_layout;
    View headerView = ViewBindings.findChildViewById(view, i);
    if (headerView != null) {
      // Any exception thrown by the nested bind leaves from here, before the recycler view is
      // looked up.
      ViewDialogHeaderBinding fromView = ViewDialogHeaderBinding.bind(headerView);
      i = R.id.list_recycler_view;
      EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, i);
      if (epoxyRecyclerView != null)
        return new FragmentSettingsDictionariesListBinding(constraintLayout, constraintLayout, fromView, epoxyRecyclerView);
    }
    // i names whichever of header_layout or list_recycler_view was tried last, which is the one
    // that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }
}
