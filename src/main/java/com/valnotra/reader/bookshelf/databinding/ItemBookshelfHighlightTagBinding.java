/*
 * Wraps a layout whose only view is a Material Chip and exposes it through getRoot, with no child
 * fields. inflate creates the chip and passes it to bind, which rejects null and casts.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.bookshelf.R;
import com.google.android.material.chip.Chip;

public final class ItemBookshelfHighlightTagBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemBookshelfHighlightTagBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfHighlightTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfHighlightTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still shapes the chip's layout params,
    // and attachment happens through addView only on request, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bookshelf_highlight_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfHighlightTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ItemBookshelfHighlightTagBinding((Chip) rootView);
  }
}
