/*
 * Binds the item_bookmark layout, a RelativeLayout row holding two text views, to typed fields.
 * inflate builds the view tree and hands its root to bind. bind looks up the name and position
 * views by id and throws if either is absent, naming the missing id in the message.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.ui.common.R;

public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView positionTextView;

  private ItemBookmarkBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTextView,
      @NonNull TextView positionTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.positionTextView = positionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and does not attach, so the root comes out detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for that container, while
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // If name_text_view is missing, the error names it and position_text_view is never looked up.
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.position_text_view;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ItemBookmarkBinding((RelativeLayout) rootView, nameTextView, positionTextView);
    }
    // The failed id is turned into its resource name, so the message reads as an entry name such
    // as position_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
