/*
 * Wraps a layout whose root is a SearchInputView, so getRoot and searchView return one object.
 * Both inflate overloads end in bind, which rejects a null view and casts it.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.bookshelf.R;

import widget.SearchInputView;

public final class ItemBookshelfSearchBinding implements ViewBinding {
  @NonNull
  private final SearchInputView rootView;

  /**
   * An alias of rootView under a descriptive name, not a separate child.
   */
  @NonNull
  public final SearchInputView searchView;

  private ItemBookshelfSearchBinding(@NonNull SearchInputView rootView,
      @NonNull SearchInputView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public SearchInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that a non-null parent only supplies layout params. addView
    // runs only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_bookshelf_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is some other type.
    SearchInputView searchView = (SearchInputView) rootView;

    return new ItemBookshelfSearchBinding((SearchInputView) rootView, searchView);
  }
}
