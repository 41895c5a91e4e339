/*
 * View binding for an add-book list item. inflate builds the item and bind exposes its root twice,
 * as the root and as contentLayout, plus the cover card found by id. The cover card is the only
 * view looked up, so it is the only one whose absence throws.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddBook2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView coverImageLayout;

  private ItemAddBook2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView coverImageLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImageLayout = coverImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBook2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item's root rather than the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.item_add_book2, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBook2Binding bind(@NonNull View rootView) {
    // The root view doubles as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // With a single lookup no labeled block is needed; the check throws at once, naming the
    // resource through getResourceName.
    int id = R.id.cover_image_layout;
    MaterialCardView coverImageLayout = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
    if (coverImageLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and contentLayout are the same object, both cast to ConstraintLayout, so a
    // different root type fails with ClassCastException.
    return new ItemAddBook2Binding((ConstraintLayout) rootView, contentLayout, coverImageLayout);
  }
}
