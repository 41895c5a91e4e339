/*
 * Binds the tap zone places dialog layout: a root ConstraintLayout with a LinearLayout of buttons,
 * a dialog header, reset and save Buttons and a TapZonesView. The inflate overloads inflate the
 * layout and call bind, which finds each child in turn, wraps the header in a nested
 * ViewDialogHeaderBinding and builds the binding. The root is exposed twice, as contentsLayout and
 * through getRoot.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.views.TapZonesView;

import androidx.viewbinding.ViewBinding;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTapZonesPlacesDialogBinding implements ViewBinding {
  public final LinearLayout buttonsLayout;

  public final ConstraintLayout contentsLayout;

  public final ViewDialogHeaderBinding headerLayout;

  public final Button resetButton;

  public final Button saveButton;

  public final TapZonesView tapZonesView;

  private final ConstraintLayout rootView;

  /**
   * The two Button parameters are reset then save; a swap compiles but binds the wrong buttons.
   * The root is passed first and third.
   */
  private FragmentTapZonesPlacesDialogBinding(ConstraintLayout constraintLayout,
      LinearLayout linearLayout, ConstraintLayout constraintLayout2, ViewDialogHeaderBinding headerLayout2,
      Button button, Button button2, TapZonesView tapZonesView2) {
    this.rootView = constraintLayout;
    this.buttonsLayout = linearLayout;
    this.contentsLayout = constraintLayout2;
    this.headerLayout = headerLayout2;
    this.resetButton = button;
    this.saveButton = button2;
    this.tapZonesView = tapZonesView2;
  }

  public static FragmentTapZonesPlacesDialogBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static FragmentTapZonesPlacesDialogBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    // Inflated unattached so the layout's own root is returned; viewGroup must be non-null when z
    // is true.
    View inflated = layoutInflater.inflate(R.layout.fragment_tap_zones_places_dialog, viewGroup, false);
    if (z) viewGroup.addView(inflated);
    return bind(inflated);
  }

  /**
   * Five lookups run in order: buttons layout, header, reset, save, tap zones view. The root cast
   * follows the first lookup, so a missing buttons layout is reported even for a root of the wrong
   * type. The header is null-checked before ViewDialogHeaderBinding.bind sees it.
   */
  public static FragmentTapZonesPlacesDialogBinding bind(View view) {
    // i holds the ID of the last lookup so the exception can name the missing view.
    int i = R.id.buttons_layout;
    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
    if (linearLayout != null) {
      ConstraintLayout constraintLayout = (ConstraintLayout) view;
      i = R.id.header_layout;
      View headerView = ViewBindings.findChildViewById(view, i);
      if (headerView != null) {
        // Any exception from the nested bind escapes here, before the reset button is looked up.
        ViewDialogHeaderBinding fromView = ViewDialogHeaderBinding.bind(headerView);
        i = R.id.reset_button;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
          i = R.id.save_button;
          Button button2 = (Button) ViewBindings.findChildViewById(view, i);
          if (button2 != null) {
            i = R.id.tap_zones_view;
            TapZonesView tapZonesView = (TapZonesView) ViewBindings.findChildViewById(view, i);
            if (tapZonesView != null)
              return new FragmentTapZonesPlacesDialogBinding(constraintLayout, linearLayout, constraintLayout, fromView, button, button2, tapZonesView);
          }
        }
      }
    }
    // Example: with everything found except the TapZonesView, i is R.id.tap_zones_view and the
    // message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }
}
