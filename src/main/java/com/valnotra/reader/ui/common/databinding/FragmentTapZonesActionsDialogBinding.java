/*
 * Binds the tap zone actions dialog layout: a root ConstraintLayout with an EpoxyRecyclerView, a
 * dialog header and an ImageView. The inflate overloads inflate the layout and call bind, which
 * finds the children, wraps the header in a nested ViewDialogHeaderBinding and builds the binding.
 * The root is exposed twice, as contentsLayout and through getRoot.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTapZonesActionsDialogBinding implements ViewBinding {
  public final EpoxyRecyclerView actionsRecyclerView;

  public final ConstraintLayout contentsLayout;

  /**
   * Nested binding created inside bind from the header_layout child.
   */
  public final ViewDialogHeaderBinding headerLayout;

  public final ImageView tapZonePlaceView;

  private final ConstraintLayout rootView;

  /**
   * The root appears first and third among the arguments, so rootView and contentsLayout are one
   * object.
   */
  private FragmentTapZonesActionsDialogBinding(ConstraintLayout constraintLayout,
      EpoxyRecyclerView epoxyRecyclerView, ConstraintLayout constraintLayout2,
      ViewDialogHeaderBinding headerLayout2, ImageView imageView) {
    this.rootView = constraintLayout;
    this.actionsRecyclerView = epoxyRecyclerView;
    this.contentsLayout = constraintLayout2;
    this.headerLayout = headerLayout2;
    this.tapZonePlaceView = imageView;
  }

  public static FragmentTapZonesActionsDialogBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static FragmentTapZonesActionsDialogBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    // Inflated unattached so the layout's own root is returned; viewGroup must be non-null when z
    // is true.
    View inflated = layoutInflater.inflate(R.layout.fragment_tap_zones_actions_dialog, viewGroup, false);
    if (z) viewGroup.addView(inflated);
    return bind(inflated);
  }

  /**
   * Required children are checked in order: recycler view, header, place image. The root is cast
   * only after the recycler view is found. The header is null-checked as a raw View before
   * ViewDialogHeaderBinding.bind receives it.
   */
  public static FragmentTapZonesActionsDialogBinding bind(View view) {
    // i tracks the ID last tried so a failed lookup can be named in the exception.
    int i = R.id.actions_recycler_view;
    EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, i);
    if (epoxyRecyclerView != null) {
      ConstraintLayout constraintLayout = (ConstraintLayout) view;
      i = R.id.header_layout;
      View headerView = ViewBindings.findChildViewById(view, i);
      if (headerView != null) {
        // Any exception from the nested bind escapes here, before the place image is looked up.
        ViewDialogHeaderBinding fromView = ViewDialogHeaderBinding.bind(headerView);
        i = R.id.tap_zone_place_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null)
          return new FragmentTapZonesActionsDialogBinding(constraintLayout, epoxyRecyclerView, constraintLayout, fromView, imageView);
      }
    }
    // Example: with the recycler view and header found but no image, i is R.id.tap_zone_place_view
    // and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }
}
