/*
 * Collects the views of the image-preview layout: a ConstraintLayout root with a back ImageButton
 * and a WebView. Both inflate overloads pass the new view to bind. bind finds the two children in
 * order and either builds the binding or throws a NullPointerException carrying the first missing
 * id.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.ui.R;

public final class FragmentEpubPreviewImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Only located here; nothing in this class configures the WebView or loads content into it.
   */
  @NonNull
  public final WebView imageWebView;

  private FragmentEpubPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull WebView imageWebView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageWebView = imageWebView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView does it instead, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_epub_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpubPreviewImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Looked up first. For example, with the back button present but image_web_view absent, id
      // is image_web_view when the break runs, and that name is reported.
      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image_web_view;
      WebView imageWebView = rootView.findViewById(id);
      if (imageWebView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root class throws ClassCastException.
      return new FragmentEpubPreviewImageBinding((ConstraintLayout) rootView, backButton,
          imageWebView);
    }
    // Reached only after a break, so id is back_button or image_web_view, expanded by
    // getResourceName to "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
