/*
 * Binds the fragment_search layout to typed fields: a counter text view, an empty-list text view,
 * an items recycler view, a load-more button, a loading progress bar and a search view. The
 * inflate overloads inflate the layout, attach it to a parent only on request, and delegate to
 * bind. bind resolves all six children by id and constructs the instance only if each one is
 * found. Otherwise it throws NullPointerException naming the first view missing in lookup order.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.ui.common.R;

import app.AppSearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the root view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView counterTextView;

  public final TextView emptyListTextView;

  public final RecyclerView itemsRecyclerView;

  public final Button loadMoreButton;

  public final ProgressBar loadingProgressBar;

  public final AppSearchView searchView;

  private FragmentSearchBinding(ConstraintLayout rootView,
      TextView counterTextView, TextView emptyListTextView,
      RecyclerView itemsRecyclerView, Button loadMoreButton,
      ProgressBar loadingProgressBar, AppSearchView searchView) {
    this.rootView = rootView;
    this.counterTextView = counterTextView;
    this.emptyListTextView = emptyListTextView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.loadMoreButton = loadMoreButton;
    this.loadingProgressBar = loadingProgressBar;
    this.searchView = searchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the return value is the layout's root; attaching
    // happens separately below, so bind never receives the parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // addView requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup is mandatory: if any of the six views is absent, control leaves the block at
    // that view's check and no partly filled binding is built.
    missingId: {
      id = R.id.counter_text_view;
      TextView counterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.empty_list_text_view;
      TextView emptyListTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.load_more_button;
      Button loadMoreButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppSearchView searchView = (AppSearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // All six locals are non-null here, and the cast on each lookup has already checked that
      // view's class.
      return new FragmentSearchBinding((ConstraintLayout) rootView, counterTextView,
          emptyListTextView, itemsRecyclerView, loadMoreButton, loadingProgressBar, searchView);
    }
    // Example: a layout lacking both load_more_button and loading_progress_bar reports only
    // load_more_button, because its check comes first and the break stops the search there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
