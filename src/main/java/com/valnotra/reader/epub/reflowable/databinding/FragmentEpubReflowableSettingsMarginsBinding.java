/*
 * Wraps the inflated margin settings layout: a ConstraintLayout root with a center guideline and
 * two MarginControlButton children. inflate inflates the layout and passes its root to bind. bind
 * fetches the three children by id and builds the instance, or throws naming the first id not
 * found.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.reflowable.views.MarginControlButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEpubReflowableSettingsMarginsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline centerGuideline;

  public final ConstraintLayout containerLayout;

  public final MarginControlButton horizontalMarginsButton;

  public final MarginControlButton verticalMarginsButton;

  private FragmentEpubReflowableSettingsMarginsBinding(ConstraintLayout rootView,
      Guideline centerGuideline, ConstraintLayout containerLayout,
      MarginControlButton horizontalMarginsButton,
      MarginControlButton verticalMarginsButton) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.containerLayout = containerLayout;
    this.horizontalMarginsButton = horizontalMarginsButton;
    this.verticalMarginsButton = verticalMarginsButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentEpubReflowableSettingsMarginsBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEpubReflowableSettingsMarginsBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation, so bind gets the layout root. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_epub_reflowable_settings_margins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEpubReflowableSettingsMarginsBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set, so lookups after the failing
    // one never run. The order is the center guideline first, then the two buttons.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      // The root cast as ConstraintLayout. It runs only after the guideline was found, so with a
      // missing guideline the error names center_guideline even if the root type is wrong.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.horizontal_margins_button;
      MarginControlButton horizontalMarginsButton = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMarginsButton == null) {
        break missingId;
      }

      id = R.id.vertical_margins_button;
      MarginControlButton verticalMarginsButton = ViewBindings.findChildViewById(rootView, id);
      if (verticalMarginsButton == null) {
        break missingId;
      }

      return new FragmentEpubReflowableSettingsMarginsBinding((ConstraintLayout) rootView,
          centerGuideline, containerLayout, horizontalMarginsButton, verticalMarginsButton);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
