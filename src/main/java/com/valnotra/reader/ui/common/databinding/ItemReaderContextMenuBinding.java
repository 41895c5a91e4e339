/*
 * Binds the item_reader_context_menu layout, a RelativeLayout holding two ImageViews, to typed
 * fields. inflate builds the tree and passes its root to bind. bind looks up both children by id
 * and either returns a complete binding or throws, naming the first missing id.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.ui.common.R;

public final class ItemReaderContextMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as an ImageView, so the view under divider_view must be an ImageView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView dividerView;

  @NonNull
  public final ImageView iconImageView;

  private ItemReaderContextMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dividerView, @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. Attaching is done separately so that a null parent
    // works when not attaching.
    View root = inflater.inflate(R.layout.item_reader_context_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderContextMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // divider_view is searched first, so when both views are missing the message names
    // divider_view and icon_image_view is not looked up.
    missingId: {
      id = R.id.divider_view;
      ImageView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemReaderContextMenuBinding((RelativeLayout) rootView, dividerView,
          iconImageView);
    }
    // The id from the failing lookup is turned into its resource name for the message, such as
    // icon_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
