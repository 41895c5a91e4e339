/*
 * Binds the fragment_settings_animation layout to typed fields: a MaterialButtonToggleGroup, none
 * and slide MaterialButtons, and a container that is the root itself. inflate inflates the layout,
 * attaches it on request, and hands the root to bind. bind looks up the toggle group and both
 * buttons by id, and builds the instance only when all three are found. A missing view ends in
 * NullPointerException naming it.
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

public final class FragmentSettingsAnimationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButtonToggleGroup animationToggleGroup;

  /**
   * The same object as the private rootView, so containerLayout and getRoot() return one view.
   */
  public final ConstraintLayout containerLayout;

  public final MaterialButton noneButton;

  public final MaterialButton slideButton;

  private FragmentSettingsAnimationBinding(ConstraintLayout rootView,
      MaterialButtonToggleGroup animationToggleGroup,
      ConstraintLayout containerLayout, MaterialButton noneButton,
      MaterialButton slideButton) {
    this.rootView = rootView;
    this.animationToggleGroup = animationToggleGroup;
    this.containerLayout = containerLayout;
    this.noneButton = noneButton;
    this.slideButton = slideButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsAnimationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsAnimationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root, so bind can cast that
    // root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_settings_animation, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsAnimationBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Three lookups run here; the container never breaks out of this block because it is not
    // looked up.
    missingId: {
      id = R.id.animation_toggle_group;
      MaterialButtonToggleGroup animationToggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
      if (animationToggleGroup == null) {
        break missingId;
      }

      // The container is the root view itself, so it needs no lookup and no null check; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.none_button;
      MaterialButton noneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (noneButton == null) {
        break missingId;
      }

      id = R.id.slide_button;
      MaterialButton slideButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      return new FragmentSettingsAnimationBinding((ConstraintLayout) rootView,
          animationToggleGroup, containerLayout, noneButton, slideButton);
    }
    // For example, if only slide_button is absent, the first two checks pass, the break at the
    // third leaves id as R.id.slide_button, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
