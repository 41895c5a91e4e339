/*
 * View binding for a settings list row built from a ConstraintLayout root with a delete button and
 * a title view. inflate creates the row from its layout resource and passes it to bind. bind looks
 * up each required child by id, returns a binding holding typed references, and fails if either
 * child is absent.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.epub.reflowable.R;

import o.Constraints;

public final class ItemEpubReflowableSettingsCustomFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageButton deleteImageButton;

  @NonNull
  public final Constraints titleTextView;

  private ItemEpubReflowableSettingsCustomFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageButton deleteImageButton,
      @NonNull Constraints titleTextView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.deleteImageButton = deleteImageButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpubReflowableSettingsCustomFontBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpubReflowableSettingsCustomFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so bind runs on the row itself; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_epub_reflowable_settings_custom_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpubReflowableSettingsCustomFontBinding bind(@NonNull View rootView) {
    
    // The root itself serves as the container, so containerLayout and getRoot() refer to the same
    // view; a root that is not a ConstraintLayout throws ClassCastException.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    int id;
    // The labeled block lets each failed lookup jump to the error below while id still holds the
    // id that failed. For example, a found delete button but a missing title leaves id at
    // R.id.title_text_view.
    missingId: {
      id = R.id.delete_image_button;
      ImageButton deleteImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      Constraints titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemEpubReflowableSettingsCustomFontBinding((ConstraintLayout) rootView,
          containerLayout, deleteImageButton, titleTextView);
    }
    // Turns the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
