/*
 * Binds the item_highlight_color layout, whose root is itself an ImageButton with no children to
 * look up. bind checks for null, casts the root, and stores that same view both as the root and as
 * the public colorTextView field.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.ui.common.R;

public final class ItemHighlightColorBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton colorTextView;

  private ItemHighlightColorBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton colorTextView) {
    this.rootView = rootView;
    this.colorTextView = colorTextView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_highlight_color, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightColorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null would pass both casts and yield
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageButton. The field and the root are the
    // same object.
    ImageButton colorTextView = (ImageButton) rootView;

    return new ItemHighlightColorBinding((ImageButton) rootView, colorTextView);
  }
}
