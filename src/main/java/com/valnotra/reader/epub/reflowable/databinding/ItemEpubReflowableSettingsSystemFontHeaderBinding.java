/*
 * Binds the header row of the system font list: a ConstraintLayout root, also exposed as
 * containerLayout, with a title text view and an add-font text view. Both inflate overloads end in
 * bind. bind looks up the two AppTextView children beneath the root and throws with the resource
 * name of the first one it cannot find.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.reflowable.R;

import com.valnotra.common.ui.views.AppTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEpubReflowableSettingsSystemFontHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView addFontTextView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppTextView titleTextView;

  private ItemEpubReflowableSettingsSystemFontHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView addFontTextView, @NonNull ConstraintLayout containerLayout,
      @NonNull AppTextView titleTextView) {
    this.rootView = rootView;
    this.addFontTextView = addFontTextView;
    this.containerLayout = containerLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpubReflowableSettingsSystemFontHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpubReflowableSettingsSystemFontHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without attaching,
    // and the addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.item_epub_reflowable_settings_system_font_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpubReflowableSettingsSystemFontHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Leaving this block through break reaches the code that reports the failure, with id holding
    // the view that failed. The add-font view is checked before the title, so a layout missing
    // both reports add_font_text_view.
    missingId: {
      id = R.id.add_font_text_view;
      AppTextView addFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (addFontTextView == null) {
        break missingId;
      }

      // The root is reused as the container, so getRoot and containerLayout are the same view. A
      // root of any other type throws a ClassCastException here, before the title lookup runs.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      AppTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemEpubReflowableSettingsSystemFontHeaderBinding((ConstraintLayout) rootView,
          addFontTextView, containerLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
