/*
 * Binds the tap zones layout, a root ConstraintLayout with a Button and a description TextView.
 * The inflate overloads inflate R.layout.fragment_tap_zones and call bind, which requires both
 * children and builds the binding with the root returned by getRoot.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTapZonesBinding implements ViewBinding {
  public final Button changeTapZonesButton;

  public final TextView descriptionTextView;

  private final ConstraintLayout rootView;

  /**
   * Unlike the other bindings here, the root is kept only as rootView, with no second field for
   * it.
   */
  private FragmentTapZonesBinding(ConstraintLayout constraintLayout, Button button,
      TextView textView) {
    this.rootView = constraintLayout;
    this.changeTapZonesButton = button;
    this.descriptionTextView = textView;
  }

  public static FragmentTapZonesBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static FragmentTapZonesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    // Inflated unattached so the layout's own root is returned; viewGroup must be non-null when z
    // is true.
    View inflated = layoutInflater.inflate(R.layout.fragment_tap_zones, viewGroup, false);
    if (z) viewGroup.addView(inflated);
    return bind(inflated);
  }

  public static FragmentTapZonesBinding bind(View view) {
    // The button is checked first, then the text view; i keeps the ID last tried.
    int i = R.id.change_tap_zones_button;
    Button button = (Button) ViewBindings.findChildViewById(view, i);
    if (button != null) {
      i = R.id.description_text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
      if (textView != null)
        return new FragmentTapZonesBinding((ConstraintLayout) view, button, textView);
    }
    // Names change_tap_zones_button if the button was missing, otherwise description_text_view.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }
}
