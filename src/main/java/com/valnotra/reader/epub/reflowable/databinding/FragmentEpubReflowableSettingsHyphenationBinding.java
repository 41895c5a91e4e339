/*
 * Wraps the inflated hyphenation settings layout, whose RelativeLayout root holds a label and a
 * switch. inflate inflates the layout and then calls bind. bind casts the root, finds both
 * children by id, and throws with the first missing id if either is absent.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnotra.reader.epub.reflowable.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEpubReflowableSettingsHyphenationBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout containerLayout;

  public final TextView hyphenationLabelTextView;

  public final SwitchMaterial hyphenationSwitch;

  private FragmentEpubReflowableSettingsHyphenationBinding(RelativeLayout rootView,
      RelativeLayout containerLayout, TextView hyphenationLabelTextView,
      SwitchMaterial hyphenationSwitch) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.hyphenationLabelTextView = hyphenationLabelTextView;
    this.hyphenationSwitch = hyphenationSwitch;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentEpubReflowableSettingsHyphenationBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEpubReflowableSettingsHyphenationBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; addView below does the attach
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_epub_reflowable_settings_hyphenation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEpubReflowableSettingsHyphenationBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child could be reported.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.hyphenation_label_text_view;
      TextView hyphenationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (hyphenationLabelTextView == null) {
        break missingId;
      }

      id = R.id.hyphenation_switch;
      SwitchMaterial hyphenationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hyphenationSwitch == null) {
        break missingId;
      }

      return new FragmentEpubReflowableSettingsHyphenationBinding((RelativeLayout) rootView,
          containerLayout, hyphenationLabelTextView, hyphenationSwitch);
    }
    // id holds the lookup that returned null, turned into a readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
