/*
 * Wraps the bar_cmd layout: inflate creates the view tree, and bind finds its five ImageView
 * buttons and caches them in final fields. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor, so every instance holds non-null views. A layout whose
 * root is not a RelativeLayout, or that lacks one of the ids, fails in bind.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.radaee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BarCmdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAnnot;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnTools;

  @NonNull
  public final ImageView btnView;

  private BarCmdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAnnot,
      @NonNull ImageView btnBack, @NonNull ImageView btnMore, @NonNull ImageView btnTools,
      @NonNull ImageView btnView) {
    this.rootView = rootView;
    this.btnAnnot = btnAnnot;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.btnTools = btnTools;
    this.btnView = btnView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarCmdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarCmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params for the root's XML attributes; attaching is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bar_cmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarCmdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; for example, if btn_annot and btn_back are found but btn_more is
    // not, the break leaves id at R.id.btn_more and the code below reports that name.
    missingId: {
      id = R.id.btn_annot;
      ImageView btnAnnot = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnot == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_tools;
      ImageView btnTools = ViewBindings.findChildViewById(rootView, id);
      if (btnTools == null) {
        break missingId;
      }

      id = R.id.btn_view;
      ImageView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BarCmdBinding((RelativeLayout) rootView, btnAnnot, btnBack, btnMore, btnTools,
          btnView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
