/*
 * View binding for the all-books fragment layout. inflate turns the layout into views and hands
 * the root to bind, which looks up the search container and the toolbar by id and wraps them with
 * the root. The toolbar is an included layout, so it is held through its own binding class rather
 * than as a raw view. Any absent view stops binding with a NullPointerException that names the
 * missing resource id.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookshelfAllBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ViewBookshelfAllBooksToolbarBinding toolbar;

  private FragmentBookshelfAllBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout searchLayout, @NonNull ViewBookshelfAllBooksToolbarBinding toolbar) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfAllBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfAllBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, so bind always receives the root it expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_bookshelf_all_books, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfAllBooksBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that was
    // missing, so one error path serves every view.
    missingId: {
      id = R.id.search_layout;
      FrameLayout searchLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewBookshelfAllBooksToolbarBinding binding_toolbar = ViewBookshelfAllBooksToolbarBinding.bind(toolbar);

      // Casting assumes the layout's root element is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentBookshelfAllBooksBinding((ConstraintLayout) rootView, searchLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
