/*
 * Wraps the inflated paragraph spacing settings layout: a ConstraintLayout root with a center
 * guideline, decrease and increase icons, a RelativeLayout, a label and a switch. inflate inflates
 * the layout and passes its root to bind. bind fetches the six children by id in field name order
 * and constructs the instance only after all were found; otherwise it throws with the first
 * missing id.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valnotra.reader.epub.reflowable.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEpubReflowableSettingsParagraphSpacingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline centerGuideline;

  public final ConstraintLayout containerLayout;

  public final ImageView decreaseImageView;

  public final ImageView increaseImageView;

  public final RelativeLayout overrideLayout;

  public final TextView paragraphSpacingLabelTextView;

  public final SwitchMaterial paragraphSpacingSwitch;

  private FragmentEpubReflowableSettingsParagraphSpacingBinding(ConstraintLayout rootView,
      Guideline centerGuideline, ConstraintLayout containerLayout,
      ImageView decreaseImageView, ImageView increaseImageView,
      RelativeLayout overrideLayout,
      TextView paragraphSpacingLabelTextView,
      SwitchMaterial paragraphSpacingSwitch) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.containerLayout = containerLayout;
    this.decreaseImageView = decreaseImageView;
    this.increaseImageView = increaseImageView;
    this.overrideLayout = overrideLayout;
    this.paragraphSpacingLabelTextView = paragraphSpacingLabelTextView;
    this.paragraphSpacingSwitch = paragraphSpacingSwitch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentEpubReflowableSettingsParagraphSpacingBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEpubReflowableSettingsParagraphSpacingBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_epub_reflowable_settings_paragraph_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEpubReflowableSettingsParagraphSpacingBinding bind(
      View rootView) {
    int id;
    // The labeled block makes every null lookup jump to the throw with id unchanged. For example,
    // a missing override_layout stops the search there, and the label and switch lookups never
    // run.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      // The cast falls between lookups, after the guideline and before the icons, so a wrong root
      // type throws ClassCastException only once center_guideline was found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.decrease_image_view;
      ImageView decreaseImageView = ViewBindings.findChildViewById(rootView, id);
      if (decreaseImageView == null) {
        break missingId;
      }

      id = R.id.increase_image_view;
      ImageView increaseImageView = ViewBindings.findChildViewById(rootView, id);
      if (increaseImageView == null) {
        break missingId;
      }

      id = R.id.override_layout;
      RelativeLayout overrideLayout = ViewBindings.findChildViewById(rootView, id);
      if (overrideLayout == null) {
        break missingId;
      }

      id = R.id.paragraph_spacing_label_text_view;
      TextView paragraphSpacingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (paragraphSpacingLabelTextView == null) {
        break missingId;
      }

      id = R.id.paragraph_spacing_switch;
      SwitchMaterial paragraphSpacingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paragraphSpacingSwitch == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and containerLayout end up referring to the
      // same object.
      return new FragmentEpubReflowableSettingsParagraphSpacingBinding((ConstraintLayout) rootView, centerGuideline,
          containerLayout, decreaseImageView, increaseImageView, overrideLayout, paragraphSpacingLabelTextView, paragraphSpacingSwitch);
    }
    // Only reached by a break; the id is shown as its package:type/entry resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
