/*
 * Binds the item_toc_depth_1 layout, which is one TextView. bind null-checks and casts the root
 * and keeps it both as the root and as labelTextView, so both refer to the same view.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.ui.common.R;

public final class ItemTocDepth1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView labelTextView;

  private ItemTocDepth1Binding(@NonNull TextView rootView, @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTocDepth1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTocDepth1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so a null parent is
    // accepted when not attaching.
    View root = inflater.inflate(R.layout.item_toc_depth_1, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTocDepth1Binding bind(@NonNull View rootView) {
    // A null root would pass the casts, since casting null succeeds, so this check keeps null
    // fields out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView labelTextView = (TextView) rootView;

    return new ItemTocDepth1Binding((TextView) rootView, labelTextView);
  }
}
