/*
 * View binding for the select-books screen. inflate builds the layout and passes its root to bind,
 * which finds the add and cancel buttons, their container, a divider, the search container and the
 * included toolbar, then wraps them with the root. Lookups run in a fixed order and stop at the
 * first absent view, throwing a NullPointerException that names that view's resource id. The
 * toolbar is held through its own binding class, so its children are reached through the toolbar
 * field.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookshelfSelectBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ViewBookshelfSelectBooksToolbarBinding toolbar;

  private FragmentBookshelfSelectBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addButton, @NonNull LinearLayout buttonsLayout, @NonNull Button cancelButton,
      @NonNull View dividerView, @NonNull FrameLayout searchLayout,
      @NonNull ViewBookshelfSelectBooksToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.buttonsLayout = buttonsLayout;
    this.cancelButton = cancelButton;
    this.dividerView = dividerView;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfSelectBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfSelectBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root, not the parent,
    // which is what bind needs; attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_bookshelf_select_books, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfSelectBooksBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that on a break it still names the view that failed; if
    // divider_view is absent, the three views before it are found, the block exits at the fourth
    // check, and the message names divider_view.
    missingId: {
      id = R.id.add_button;
      Button addButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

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
      // The toolbar is bound only after its null check, so
      // ViewBookshelfSelectBooksToolbarBinding.bind never receives null.
      ViewBookshelfSelectBooksToolbarBinding binding_toolbar = ViewBookshelfSelectBooksToolbarBinding.bind(toolbar);

      // Casting assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentBookshelfSelectBooksBinding((ConstraintLayout) rootView, addButton,
          buttonsLayout, cancelButton, dividerView, searchLayout, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
