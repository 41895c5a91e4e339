/*
 * Binds the fragment_settings_columns layout to typed fields: a RadioGroup for the column mode,
 * one-column and two-column RadioButtons, and a container that is the root itself. inflate
 * inflates the layout, optionally attaches it, and delegates to bind. bind checks the radio group
 * and both buttons by id and calls the private constructor only when all three exist; otherwise it
 * throws NullPointerException naming the first id it could not find.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsColumnsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadioGroup columnModeRadioGroup;

  /**
   * Refers to the same view as rootView, so reading it and calling getRoot() give one object.
   */
  public final ConstraintLayout containerLayout;

  public final RadioButton oneColumnRadioButton;

  public final RadioButton twoColumnRadioButton;

  private FragmentSettingsColumnsBinding(ConstraintLayout rootView,
      RadioGroup columnModeRadioGroup, ConstraintLayout containerLayout,
      RadioButton oneColumnRadioButton, RadioButton twoColumnRadioButton) {
    this.rootView = rootView;
    this.columnModeRadioGroup = columnModeRadioGroup;
    this.containerLayout = containerLayout;
    this.oneColumnRadioButton = oneColumnRadioButton;
    this.twoColumnRadioButton = twoColumnRadioButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsColumnsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsColumnsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root itself comes back for bind, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_settings_columns, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsColumnsBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run group first, then the one-column button, then the two-column button, and that
    // order decides which id is reported when several are missing.
    missingId: {
      id = R.id.column_mode_radio_group;
      RadioGroup columnModeRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (columnModeRadioGroup == null) {
        break missingId;
      }

      // Taken directly from the root without a lookup, so it can never trigger the missing-view
      // path; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.one_column_radio_button;
      RadioButton oneColumnRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (oneColumnRadioButton == null) {
        break missingId;
      }

      id = R.id.two_column_radio_button;
      RadioButton twoColumnRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (twoColumnRadioButton == null) {
        break missingId;
      }

      return new FragmentSettingsColumnsBinding((ConstraintLayout) rootView, columnModeRadioGroup,
          containerLayout, oneColumnRadioButton, twoColumnRadioButton);
    }
    // Example: if one_column_radio_button is missing, the break at its check leaves id as
    // R.id.one_column_radio_button, and two_column_radio_button is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
