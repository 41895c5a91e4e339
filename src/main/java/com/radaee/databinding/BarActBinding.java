/*
 * Holds typed references to the four ImageView buttons and the RelativeLayout root of the bar_act
 * layout. The inflate overloads build the layout and pass its root to bind, which looks up each
 * button by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Callers place the bar through getRoot and attach handlers through the public fields.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;

import o.MediaBrowserCompat$MediaItem;
import o.onCloseMenu;

public final class BarActBinding implements onCloseMenu {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnPerform;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  private final RelativeLayout rootView;

  private BarActBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnEdit, @NonNull ImageView btnPerform, @NonNull ImageView btnRemove) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnPerform = btnPerform;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets the parent still supply
    // layout params while attachment stays under this method's control; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bar_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarActBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before the null check, so breaking out leaves id holding the first
    // missing view; with btn_back present and btn_edit absent, the message names btn_edit.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_perform;
      ImageView btnPerform = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnPerform == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ImageView btnRemove = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails with ClassCastException.
      return new BarActBinding((RelativeLayout) rootView, btnBack, btnEdit, btnPerform, btnRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
