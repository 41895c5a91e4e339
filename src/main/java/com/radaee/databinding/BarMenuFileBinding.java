/*
 * Binds the bar_menu_file layout, a LinearLayout root with two RelativeLayout buttons, three
 * ImageViews and two TextViews. inflate creates the tree and always finishes in bind. bind looks
 * up the seven children in field order and calls the private constructor only when all are
 * present, so each public field is non-null for the binding's life. The first missing id ends the
 * search and is turned into its resource name for a NullPointerException message.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.radaee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BarMenuFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These two are typed RelativeLayout, so the views behind btn_remove and btn_share must be
   * RelativeLayouts, or the assignment at their lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnRemove;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final ImageView img00;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final ImageView img10;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtName;

  private BarMenuFileBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnRemove,
      @NonNull RelativeLayout btnShare, @NonNull ImageView img00, @NonNull ImageView img01,
      @NonNull ImageView img10, @NonNull TextView txtInfo, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnShare = btnShare;
    this.img00 = img00;
    this.img01 = img01;
    this.img10 = img10;
    this.txtInfo = txtInfo;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarMenuFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarMenuFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the bar's own root, not parent, so bind searches
    // the right tree; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.bar_menu_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarMenuFileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_remove;
      RelativeLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_share;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // If both buttons resolve but img_00 does not, id stays at R.id.img_00 and the message names
      // it.
      id = R.id.img_00;
      ImageView img00 = ViewBindings.findChildViewById(rootView, id);
      if (img00 == null) {
        break missingId;
      }

      id = R.id.img_01;
      ImageView img01 = ViewBindings.findChildViewById(rootView, id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.img_10;
      ImageView img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type; a layout with a different root
      // throws ClassCastException.
      return new BarMenuFileBinding((LinearLayout) rootView, btnRemove, btnShare, img00, img01,
          img10, txtInfo, txtName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
