/*
 * Binds the volume keys settings layout, a RelativeLayout root with a label TextView and a
 * SwitchMaterial. The inflate overloads build the view tree and call bind, which requires both
 * children and wraps them with the root. The root is exposed twice, as containerLayout and through
 * getRoot.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsVolumeKeysBinding implements ViewBinding {
  public final RelativeLayout containerLayout;

  public final TextView volumeKeysLabelTextView;

  public final SwitchMaterial volumeKeysSwitch;

  private final RelativeLayout rootView;

  /**
   * The root arrives twice, as rootView and as containerLayout, so both fields refer to one view.
   */
  private FragmentSettingsVolumeKeysBinding(RelativeLayout relativeLayout,
      RelativeLayout relativeLayout2, TextView textView, SwitchMaterial switchView) {
    this.rootView = relativeLayout;
    this.containerLayout = relativeLayout2;
    this.volumeKeysLabelTextView = textView;
    this.volumeKeysSwitch = switchView;
  }

  public static FragmentSettingsVolumeKeysBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static FragmentSettingsVolumeKeysBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    // Inflated unattached so the layout's own root is returned; with z true viewGroup must be
    // non-null for the addView call.
    View inflated = layoutInflater.inflate(R.layout.fragment_settings_volume_keys, viewGroup, false);
    if (z) viewGroup.addView(inflated);
    return bind(inflated);
  }

  public static FragmentSettingsVolumeKeysBinding bind(View view) {
    // The cast happens first, so a non-RelativeLayout root fails with ClassCastException before
    // any lookup.
    RelativeLayout relativeLayout = (RelativeLayout) view;
    int i = R.id.volume_keys_label_text_view;
    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
    if (textView != null) {
      i = R.id.volume_keys_switch;
      SwitchMaterial switchView = (SwitchMaterial) ViewBindings.findChildViewById(view, i);
      // Only when both label and switch are present is a binding built.
      if (switchView != null)
        return new FragmentSettingsVolumeKeysBinding(relativeLayout, relativeLayout, textView, switchView);
    }
    // i is volume_keys_label_text_view if the label was missing, otherwise volume_keys_switch.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @Override
  public final RelativeLayout getRoot() {
    return this.rootView;
  }
}
