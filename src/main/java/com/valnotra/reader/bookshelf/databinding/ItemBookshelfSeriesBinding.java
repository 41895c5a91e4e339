/*
 * Binds the series row layout: a ConstraintLayout root and six child views found by ID, one of
 * which is wrapped in its own binding. inflate builds the tree and calls bind, which checks the
 * IDs in order and throws naming the first one that is missing. The included part is first found
 * as a plain View and then passed to ViewManualHorizontalTurnBinding.bind. Callers therefore reach
 * its contents through that nested binding, not through this one.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.bookshelf.R;

import widget.NameTextView;

public final class ItemBookshelfSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself rather than a child, so it is always equal to rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Holds a binding object, not a View; reach the included view through that binding's own
   * accessors.
   */
  @NonNull
  public final ViewManualHorizontalTurnBinding manualHorizontalTurnLayout;

  @NonNull
  public final ImageButton menuImageButton;

  @NonNull
  public final NameTextView nameTextView;

  @NonNull
  public final TextView viewAllTextView;

  private ItemBookshelfSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
      @NonNull ImageView iconImageView,
      @NonNull ViewManualHorizontalTurnBinding manualHorizontalTurnLayout,
      @NonNull ImageButton menuImageButton, @NonNull NameTextView nameTextView,
      @NonNull TextView viewAllTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
    this.manualHorizontalTurnLayout = manualHorizontalTurnLayout;
    this.menuImageButton = menuImageButton;
    this.nameTextView = nameTextView;
    this.viewAllTextView = viewAllTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a non-null parent only supplies layout params. Attachment
    // is done by addView when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bookshelf_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfSeriesBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Cast before any lookup and without setting id, so a root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-ID exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.manual_horizontal_turn_layout;
      // Found as a plain View; its concrete type is left to the nested bind call that follows.
      View manualHorizontalTurnLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualHorizontalTurnLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. It also runs
      // before menu_image_button is looked up.
      ViewManualHorizontalTurnBinding binding_manualHorizontalTurnLayout = ViewManualHorizontalTurnBinding.bind(manualHorizontalTurnLayout);

      id = R.id.menu_image_button;
      ImageButton menuImageButton = ViewBindings.findChildViewById(rootView, id);
      if (menuImageButton == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      NameTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.view_all_text_view;
      TextView viewAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTextView == null) {
        break missingId;
      }

      return new ItemBookshelfSeriesBinding((ConstraintLayout) rootView, contentLayout,
          dividerView, iconImageView, binding_manualHorizontalTurnLayout, menuImageButton,
          nameTextView, viewAllTextView);
    }
    // id still holds the ID whose lookup returned null, so the message names that view; later IDs
    // were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
