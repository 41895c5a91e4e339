/*
 * Binds the margin control layout to typed fields: a LinearLayout root holding a decrease
 * ImageButton, an icon ImageView and an increase ImageButton. Both inflate overloads end in bind,
 * which searches beneath the root for each child in that order. bind throws with the resource name
 * of the first missing child, so callers can rely on all three fields being set.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.reflowable.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEpubReflowableMarginControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton decreaseImageButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageButton increaseImageButton;

  private ViewEpubReflowableMarginControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton decreaseImageButton, @NonNull ImageView iconImageView,
      @NonNull ImageButton increaseImageButton) {
    this.rootView = rootView;
    this.decreaseImageButton = decreaseImageButton;
    this.iconImageView = iconImageView;
    this.increaseImageButton = increaseImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpubReflowableMarginControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpubReflowableMarginControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView gives the root layout params from the
    // parent while attaching it at most once.
    View root = inflater.inflate(R.layout.view_epub_reflowable_margin_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpubReflowableMarginControlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // A failed lookup leaves id at the view that was not found, and the code below the block turns
    // that id into a resource name for the exception message. For example, if only the icon is
    // absent, the message names icon_image_view.
    missingId: {
      id = R.id.decrease_image_button;
      ImageButton decreaseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseImageButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.increase_image_button;
      ImageButton increaseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseImageButton == null) {
        break missingId;
      }

      // All three children have been found at this point, and the only remaining failure is a root
      // that is not a LinearLayout.
      return new ViewEpubReflowableMarginControlBinding((LinearLayout) rootView, decreaseImageButton,
          iconImageView, increaseImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
