/*
 * Holds the views of the search layout under a ConstraintLayout root. These are an EditText, a
 * RelativeLayout, two ImageButtons, two TextViews, a RecyclerView, a Button and a ProgressBar.
 * Both inflate overloads pass the new view to bind. bind resolves nine ids in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first id with no view.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.epub.ui.R;

public final class FragmentEpubSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its type with iconImageButton; only the id used in bind tells the two apart.
   */
  @NonNull
  public final ImageButton clearImageButton;

  /**
   * Shares its type with emptyListTextView, so the two can be swapped in a constructor call
   * without any compile error.
   */
  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final ImageButton iconImageButton;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final Button loadMoreButton;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Parameters of the same type sit side by side: two ImageButtons, then two TextViews. The call
   * in bind must keep this order, or fields will silently hold the wrong views.
   */
  private FragmentEpubSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearImageButton, @NonNull TextView counterTextView,
      @NonNull TextView emptyListTextView, @NonNull ImageButton iconImageButton,
      @NonNull RecyclerView itemsRecyclerView, @NonNull Button loadMoreButton,
      @NonNull ProgressBar loadingProgressBar, @NonNull EditText searchEditText,
      @NonNull RelativeLayout searchLayout) {
    this.rootView = rootView;
    this.clearImageButton = clearImageButton;
    this.counterTextView = counterTextView;
    this.emptyListTextView = emptyListTextView;
    this.iconImageButton = iconImageButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.loadMoreButton = loadMoreButton;
    this.loadingProgressBar = loadingProgressBar;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_epub_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpubSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Lookups stop at the first miss in this order. For example, if both items_recycler_view and
      // search_edit_text are absent, items_recycler_view comes first and is the one reported.
      id = R.id.clear_image_button;
      ImageButton clearImageButton = rootView.findViewById(id);
      if (clearImageButton == null) {
        break missingId;
      }

      id = R.id.counter_text_view;
      TextView counterTextView = rootView.findViewById(id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.empty_list_text_view;
      TextView emptyListTextView = rootView.findViewById(id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_button;
      ImageButton iconImageButton = rootView.findViewById(id);
      if (iconImageButton == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = rootView.findViewById(id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.load_more_button;
      // The local's Button type makes the assignment a cast; a view with this id whose class is
      // not a Button throws ClassCastException.
      Button loadMoreButton = rootView.findViewById(id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another class throws ClassCastException even after
      // all nine lookups succeed.
      return new FragmentEpubSearchBinding((ConstraintLayout) rootView, clearImageButton,
          counterTextView, emptyListTextView, iconImageButton, itemsRecyclerView, loadMoreButton,
          loadingProgressBar, searchEditText, searchLayout);
    }
    // id holds the last lookup attempted before the break, expanded by getResourceName to
    // "package:id/name", e.g. one ending in id/loading_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
