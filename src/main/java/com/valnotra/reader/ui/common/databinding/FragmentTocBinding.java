/*
 * Binds the views of the fragment_toc layout to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each required child by id and
 * either returns a complete binding or throws, so it never returns one with a null field. The root
 * must be a ConstraintLayout. The empty-data child is wrapped in its own ViewEmptyDataBinding, so
 * callers reach its views through that nested binding.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.ui.common.R;

public final class FragmentTocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewEmptyDataBinding emptyDataLayout;

  @NonNull
  public final RecyclerView tocItemsRecyclerView;

  private FragmentTocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEmptyDataBinding emptyDataLayout,
      @NonNull RecyclerView tocItemsRecyclerView) {
    this.rootView = rootView;
    this.emptyDataLayout = emptyDataLayout;
    this.tocItemsRecyclerView = tocItemsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // done separately below, which lets a null parent work when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_toc, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTocBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in field order, and the first missing view ends the block, so views after it are
    // never searched for.
    missingId: {
      id = R.id.empty_data_layout;
      View emptyDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataLayout == null) {
        break missingId;
      }
      // The found view is handed to the nested binding, so the included layout's own views are
      // reached through emptyDataLayout rather than through fields here.
      ViewEmptyDataBinding binding_emptyDataLayout = ViewEmptyDataBinding.bind(emptyDataLayout);

      id = R.id.toc_items_recycler_view;
      RecyclerView tocItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tocItemsRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentTocBinding((ConstraintLayout) rootView, binding_emptyDataLayout,
          tocItemsRecyclerView);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows an
    // entry such as toc_items_recycler_view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
