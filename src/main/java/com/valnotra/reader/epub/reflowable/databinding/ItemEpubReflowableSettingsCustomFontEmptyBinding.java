/*
 * Wraps the empty-state layout, whose root is the AppTextView message itself. There are no child
 * lookups to fail, so bind only checks for null and casts. getRoot and messageTextView therefore
 * always refer to one object.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.reflowable.R;

import com.valnotra.common.ui.views.AppTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the empty-state row of the custom font list, whose whole layout is one
 * AppTextView.
 */
public final class ItemEpubReflowableSettingsCustomFontEmptyBinding implements ViewBinding {
  @NonNull
  private final AppTextView rootView;

  @NonNull
  public final AppTextView messageTextView;

  private ItemEpubReflowableSettingsCustomFontEmptyBinding(@NonNull AppTextView rootView,
      @NonNull AppTextView messageTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public AppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpubReflowableSettingsCustomFontEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpubReflowableSettingsCustomFontEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView below attaches it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_epub_reflowable_settings_custom_font_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpubReflowableSettingsCustomFontEmptyBinding bind(@NonNull View rootView) {
    // A null root stops here with a NullPointerException naming rootView, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The message view is the root itself, so the layout root must be a AppTextView.
    AppTextView messageTextView = (AppTextView) rootView;

    // The same cast view is passed twice, once as the root and once as the message field.
    return new ItemEpubReflowableSettingsCustomFontEmptyBinding((AppTextView) rootView, messageTextView);
  }
}
