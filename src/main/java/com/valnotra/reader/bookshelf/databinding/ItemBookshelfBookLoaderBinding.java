/*
 * View binding for the book loader list item. inflate builds the layout and bind finds the
 * included fake-book-info layout and the fake cover container under a RelativeLayout root. The
 * info layout is an include, so it is bound through ViewItemFakeBookInfoBinding as soon as it is
 * found, before the cover lookup. Any absent view throws a NullPointerException naming its
 * resource id.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBookshelfBookLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewItemFakeBookInfoBinding fakeBookInfoLayout;

  @NonNull
  public final RelativeLayout fakeCoverView;

  private ItemBookshelfBookLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewItemFakeBookInfoBinding fakeBookInfoLayout,
      @NonNull RelativeLayout fakeCoverView) {
    this.rootView = rootView;
    this.fakeBookInfoLayout = fakeBookInfoLayout;
    this.fakeCoverView = fakeCoverView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfBookLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfBookLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.item_bookshelf_book_loader, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfBookLoaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that on a break it still names the missing view; if
    // fake_cover_view is absent, the message names it even though the include was already bound.
    missingId: {
      id = R.id.fake_book_info_layout;
      View fakeBookInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeBookInfoLayout == null) {
        break missingId;
      }
      ViewItemFakeBookInfoBinding binding_fakeBookInfoLayout = ViewItemFakeBookInfoBinding.bind(fakeBookInfoLayout);

      id = R.id.fake_cover_view;
      RelativeLayout fakeCoverView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fakeCoverView == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new ItemBookshelfBookLoaderBinding((RelativeLayout) rootView,
          binding_fakeBookInfoLayout, fakeCoverView);
    }
    // Reached only through a break; getResourceName converts the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
