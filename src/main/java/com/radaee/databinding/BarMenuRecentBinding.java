/*
 * Binds the bar_menu_recent layout: a LinearLayout root with three RelativeLayout buttons, four
 * ImageViews and two TextViews. inflate produces the view tree and passes it to bind. bind
 * resolves the nine children one by one in field order, returns a binding only when every lookup
 * succeeds, and otherwise throws NullPointerException with the first missing id's name. Because
 * the constructor is private and bind is its only caller, a binding never holds a null view.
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

public final class BarMenuRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnRemove;

  /**
   * btn_remove_rec is a separate id from btn_remove, so the layout must define both; each binds to
   * its own RelativeLayout.
   */
  @NonNull
  public final RelativeLayout btnRemoveRec;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final ImageView img00;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final ImageView img02;

  @NonNull
  public final ImageView img10;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtName;

  private BarMenuRecentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnRemove,
      @NonNull RelativeLayout btnRemoveRec, @NonNull RelativeLayout btnShare,
      @NonNull ImageView img00, @NonNull ImageView img01, @NonNull ImageView img02,
      @NonNull ImageView img10, @NonNull TextView txtInfo, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnRemoveRec = btnRemoveRec;
    this.btnShare = btnShare;
    this.img00 = img00;
    this.img01 = img01;
    this.img02 = img02;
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
  public static BarMenuRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarMenuRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the bar's own root rather than parent, which is
    // what bind must receive; attaching by hand afterwards keeps that root and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.bar_menu_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarMenuRecentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With nine lookups, a failure at img_02 means the first five succeeded; id then holds
    // R.id.img_02 when the break jumps to the message code below.
    missingId: {
      id = R.id.btn_remove;
      RelativeLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_remove_rec;
      RelativeLayout btnRemoveRec = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveRec == null) {
        break missingId;
      }

      id = R.id.btn_share;
      RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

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

      id = R.id.img_02;
      ImageView img02 = ViewBindings.findChildViewById(rootView, id);
      if (img02 == null) {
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

      // Casting to LinearLayout requires the layout's root to be one; any other root throws
      // ClassCastException here.
      return new BarMenuRecentBinding((LinearLayout) rootView, btnRemove, btnRemoveRec, btnShare,
          img00, img01, img02, img10, txtInfo, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
