/*
 * Binds one custom font family row to typed fields: a LinearLayout root holding a delete
 * ImageView, a family name TextView and a ChipGroup of styles. Both inflate overloads end in bind,
 * which looks up each child beneath the root. It throws with the resource name of the first
 * missing child, so a built binding always holds all three views.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.reflowable.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomFontFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView familyNameTextView;

  @NonNull
  public final ChipGroup stylesChipGroup;

  private ItemCustomFontFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteButton, @NonNull TextView familyNameTextView,
      @NonNull ChipGroup stylesChipGroup) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.familyNameTextView = familyNameTextView;
    this.stylesChipGroup = stylesChipGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFontFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFontFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only shapes the layout params. The optional
    // addView below then attaches the row exactly once.
    View root = inflater.inflate(R.layout.item_custom_font_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFontFamilyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // The lookups run in the order delete, name, chips. A layout missing several of them reports
    // only the first, and the others are not checked.
    missingId: {
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.family_name_text_view;
      TextView familyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (familyNameTextView == null) {
        break missingId;
      }

      id = R.id.styles_chip_group;
      ChipGroup stylesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (stylesChipGroup == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as a
      // ClassCastException and not as a missing-view error.
      return new ItemCustomFontFamilyBinding((LinearLayout) rootView, deleteButton, familyNameTextView, stylesChipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
