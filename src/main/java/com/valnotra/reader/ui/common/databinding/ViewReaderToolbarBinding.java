/*
 * Binds the reader toolbar layout. inflate creates view_reader_toolbar and passes its root to
 * bind, which looks up the home-up image button and four check boxes by id. bind wraps them, with
 * the RelativeLayout root, in a holder whose fields never change. A missing child stops binding
 * with an exception that names its resource id.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewReaderToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox actionContents;

  @NonNull
  public final CheckBox actionHighlights;

  /**
   * The only control here that is not a CheckBox; the four action_ check boxes carry a checked
   * state, while this ImageButton does not.
   */
  @NonNull
  public final ImageButton actionHomeUp;

  @NonNull
  public final CheckBox actionSearch;

  @NonNull
  public final CheckBox actionSettings;

  private ViewReaderToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox actionContents, @NonNull CheckBox actionHighlights,
      @NonNull ImageButton actionHomeUp, @NonNull CheckBox actionSearch,
      @NonNull CheckBox actionSettings) {
    this.rootView = rootView;
    this.actionContents = actionContents;
    this.actionHighlights = actionHighlights;
    this.actionHomeUp = actionHomeUp;
    this.actionSearch = actionSearch;
    this.actionSettings = actionSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReaderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the toolbar's own root; parent, if given,
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.view_reader_toolbar, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, as it is cast to one on success.
   */
  @NonNull
  public static ViewReaderToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the order shown, so when several children are absent only the first one is
      // reported, with action_contents checked before the others.
      id = R.id.action_contents;
      CheckBox actionContents = ViewBindings.findChildViewById(rootView, id);
      if (actionContents == null) {
        break missingId;
      }

      id = R.id.action_highlights;
      CheckBox actionHighlights = ViewBindings.findChildViewById(rootView, id);
      if (actionHighlights == null) {
        break missingId;
      }

      id = R.id.action_home_up;
      ImageButton actionHomeUp = ViewBindings.findChildViewById(rootView, id);
      if (actionHomeUp == null) {
        break missingId;
      }

      id = R.id.action_search;
      CheckBox actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.action_settings;
      CheckBox actionSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionSettings == null) {
        break missingId;
      }

      return new ViewReaderToolbarBinding((RelativeLayout) rootView, actionContents,
          actionHighlights, actionHomeUp, actionSearch, actionSettings);
    }
    // For example, if only action_search is missing, the first three lookups pass, id is
    // R.id.action_search, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
