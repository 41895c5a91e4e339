/*
 * Wraps a layout whose root is itself a RecyclerView, giving typed access to it after inflation or
 * from an existing view. Both inflate overloads end in bind, which casts the root and stores the
 * same object in both fields.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valnotra.reader.bookshelf.R;

public final class ItemBookshelfBooksListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, because the layout has no separate child for the list.
   */
  @NonNull
  public final RecyclerView booksRecyclerView;

  private ItemBookshelfBooksListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView booksRecyclerView) {
    this.rootView = rootView;
    this.booksRecyclerView = booksRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfBooksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfBooksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params. The view is added by hand
    // only when attachToParent is true, and that case needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_bookshelf_books_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfBooksListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView booksRecyclerView = (RecyclerView) rootView;

    // A root that is not a RecyclerView fails the cast above with ClassCastException before this
    // point.
    return new ItemBookshelfBooksListBinding((RecyclerView) rootView, booksRecyclerView);
  }
}
