/*
 * Binds the direction settings layout: a root ConstraintLayout holding a MaterialButtonToggleGroup
 * and the default, ltr and rtl MaterialButtons. Both inflate overloads produce the view tree and
 * call bind, which resolves the four children in that order and stores them with the root. The
 * root is exposed both as containerLayout and through getRoot.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.ui.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsDirectionBinding implements ViewBinding {
  /**
   * Same object as rootView; bind passes the cast root for both parameters.
   */
  public final ConstraintLayout containerLayout;

  public final MaterialButton defaultButton;

  public final MaterialButtonToggleGroup directionToggleGroup;

  public final MaterialButton ltrButton;

  public final MaterialButton rtlButton;

  private final ConstraintLayout rootView;

  /**
   * The three MaterialButton parameters are default, ltr and rtl in that order; a swap compiles
   * but binds the wrong buttons.
   */
  private FragmentSettingsDirectionBinding(ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, MaterialButton materialButton,
      MaterialButtonToggleGroup materialButtonToggleGroup,
      MaterialButton materialButton2, MaterialButton materialButton3) {
    this.rootView = constraintLayout;
    this.containerLayout = constraintLayout2;
    this.defaultButton = materialButton;
    this.directionToggleGroup = materialButtonToggleGroup;
    this.ltrButton = materialButton2;
    this.rtlButton = materialButton3;
  }

  public static FragmentSettingsDirectionBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static FragmentSettingsDirectionBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    View inflated = layoutInflater.inflate(R.layout.fragment_settings_direction, viewGroup, false);
    if (z) viewGroup.addView(inflated);
    return bind(inflated);
  }

  public static FragmentSettingsDirectionBinding bind(View view) {
    // The cast comes before any lookup, so a root of the wrong type fails with ClassCastException
    // before any child is checked.
    ConstraintLayout constraintLayout = (ConstraintLayout) view;
    // i tracks the ID last tried so the exception below can name it.
    int i = R.id.default_button;
    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
    if (materialButton != null) {
      i = R.id.direction_toggle_group;
      MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view, i);
      if (materialButtonToggleGroup != null) {
        i = R.id.ltr_button;
        // The buttons are searched from the root, not from inside the toggle group, so they are
        // found anywhere beneath the root.
        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton2 != null) {
          i = R.id.rtl_button;
          MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, i);
          if (materialButton3 != null)
            return new FragmentSettingsDirectionBinding(constraintLayout, constraintLayout, materialButton, materialButtonToggleGroup, materialButton2, materialButton3);
        }
      }
    }
    // Example: if the default button and toggle group are found but ltr_button is not, i is still
    // R.id.ltr_button and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }
}
