/*
 * Binds the item_search layout, a RelativeLayout holding a chapter-name label and a content label,
 * to typed fields. inflate builds the view tree and passes its root to bind. bind looks up both
 * text views by id, in that order, and returns a complete binding or throws naming the first id
 * that was not found.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.ui.common.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterNameTextView;

  @NonNull
  public final TextView contentTextView;

  private ItemSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterNameTextView, @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.chapterNameTextView = chapterNameTextView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated root has no container layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is handled just below.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // chapter_name_text_view is looked up first. If it is missing, the error names it and
    // content_text_view is not searched for.
    missingId: {
      id = R.id.chapter_name_text_view;
      TextView chapterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (chapterNameTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemSearchBinding((RelativeLayout) rootView, chapterNameTextView, contentTextView);
    }
    // The id left by the failing lookup is turned into its resource name, so the message reads as
    // an entry such as content_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
