/*
 * Binds the item_highlight_tag layout, whose root is a material Chip. With no children to bind,
 * the binding holds only that root, reached through getRoot.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnotra.reader.ui.common.R;
import com.google.android.material.chip.Chip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemHighlightTagBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemHighlightTagBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so a null parent is fine
    // when not attaching.
    View root = inflater.inflate(R.layout.item_highlight_tag, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightTagBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what keeps a null root from producing a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a Chip.
    return new ItemHighlightTagBinding((Chip) rootView);
  }
}
