/*
 * Binds the fake book info layout. The layout has no child views the binding looks up, so the
 * holder keeps only its root. inflate builds the view and passes it to bind.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.bookshelf.R;

public final class ViewItemFakeBookInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewItemFakeBookInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFakeBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFakeBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent afterwards rather than by the inflater, so the root is what
    // is returned either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_fake_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFakeBookInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed here, and the cast fails if the view is not a LinearLayout.
    return new ViewItemFakeBookInfoBinding((LinearLayout) rootView);
  }
}
