/*
 * Builds a typed view holder for the bookshelf screen from its inflated layout. inflate inflates
 * fragment_bookshelf and passes the tree to bind, which resolves each child by id in field order,
 * stops at the first one that is absent and throws with that id's resource name. Three included
 * layouts are wrapped by their own bind methods once found, so bookshelfManualVerticalTurnLayout,
 * contentsSwitchersRadioGroup and overlayProgressLayout hold nested bindings instead of views. The
 * root ConstraintLayout is stored twice: as rootView for getRoot and as the public rootLayout.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.bookshelf.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.TurnPageScrollRecyclerView;
import o.OverlayProgressBinding;

/**
 * Typed view references for fragment_bookshelf. Two fields wrap included layouts.
 * contentsSwitchersRadioGroup holds a ViewBookshelfContentsSwitchersBinding, and
 * overlayProgressLayout holds the value returned by OverlayProgressBinding.bind, not the raw view.
 */
public final class FragmentBookshelfBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewManualVerticalTurnBinding built from the found view, not the view itself. Its
   * bind runs inside this class's bind, and any exception it raises passes straight through.
   */
  @NonNull
  public final ViewManualVerticalTurnBinding bookshelfManualVerticalTurnLayout;

  @NonNull
  public final FrameLayout bookshelfNoBooksLayout;

  @NonNull
  public final SwipeRefreshLayout contentRefreshLayout;

  @NonNull
  public final TurnPageScrollRecyclerView contentsRecyclerView;

  @NonNull
  public final ViewBookshelfContentsSwitchersBinding contentsSwitchersRadioGroup;

  @NonNull
  public final FrameLayout dynamicLayout;

  @NonNull
  public final OverlayProgressBinding overlayProgressLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView switchButton;

  @NonNull
  public final CardView switchOfflineLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * The arguments are positional, and several share a type: two FrameLayouts, two TextViews, and
   * the root and rootLayout as ConstraintLayouts. Reordering them still compiles but swaps the
   * fields silently.
   */
  private FragmentBookshelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewManualVerticalTurnBinding bookshelfManualVerticalTurnLayout,
      @NonNull FrameLayout bookshelfNoBooksLayout,
      @NonNull SwipeRefreshLayout contentRefreshLayout,
      @NonNull TurnPageScrollRecyclerView contentsRecyclerView,
      @NonNull ViewBookshelfContentsSwitchersBinding contentsSwitchersRadioGroup,
      @NonNull FrameLayout dynamicLayout, @NonNull OverlayProgressBinding overlayProgressLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView switchButton,
      @NonNull CardView switchOfflineLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.bookshelfManualVerticalTurnLayout = bookshelfManualVerticalTurnLayout;
    this.bookshelfNoBooksLayout = bookshelfNoBooksLayout;
    this.contentRefreshLayout = contentRefreshLayout;
    this.contentsRecyclerView = contentsRecyclerView;
    this.contentsSwitchersRadioGroup = contentsSwitchersRadioGroup;
    this.dynamicLayout = dynamicLayout;
    this.overlayProgressLayout = overlayProgressLayout;
    this.rootLayout = rootLayout;
    this.switchButton = switchButton;
    this.switchOfflineLayout = switchOfflineLayout;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching happens separately below. If attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Before each lookup, id is set to the view about to be searched, so a break leaves it naming
    // the first view that was not found.
    missingId: {
      id = R.id.bookshelf_manual_vertical_turn_layout;
      View manualVerticalTurnLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualVerticalTurnLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, before later ids are checked. An exception
      // from the included layout is therefore raised before any later missing view could be
      // reported.
      ViewManualVerticalTurnBinding bookshelfManualVerticalTurnLayout = ViewManualVerticalTurnBinding.bind(manualVerticalTurnLayout);

      id = R.id.bookshelf_no_books_layout;
      FrameLayout bookshelfNoBooksLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfNoBooksLayout == null) {
        break missingId;
      }

      id = R.id.content_refresh_layout;
      SwipeRefreshLayout contentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.contents_recycler_view;
      TurnPageScrollRecyclerView contentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.contents_switchers_radio_group;
      View contentsSwitchersRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentsSwitchersRadioGroup == null) {
        break missingId;
      }
      // Wraps the found view as described for this field, and is stored under the field name
      // contentsSwitchersRadioGroup.
      ViewBookshelfContentsSwitchersBinding binding_contentsSwitchersRadioGroup = ViewBookshelfContentsSwitchersBinding.bind(contentsSwitchersRadioGroup);

      id = R.id.dynamic_layout;
      FrameLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.overlay_progress_layout;
      View overlayProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayProgressLayout == null) {
        break missingId;
      }
      OverlayProgressBinding binding_overlayProgressLayout = OverlayProgressBinding.bind(overlayProgressLayout);

      // rootLayout is not looked up by id. It is the root itself, cast, so it cannot be missing. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.switch_button;
      TextView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_offline_layout;
      CardView switchOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchOfflineLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text_view;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Casts the same root a second time. Because the cast for rootLayout has already succeeded,
      // this one cannot fail.
      return new FragmentBookshelfBinding((ConstraintLayout) rootView,
          bookshelfManualVerticalTurnLayout, bookshelfNoBooksLayout, contentRefreshLayout,
          contentsRecyclerView, binding_contentsSwitchersRadioGroup, dynamicLayout,
          binding_overlayProgressLayout, rootLayout, switchButton, switchOfflineLayout, toolbar,
          toolbarTitleTextView);
    }
    // The message carries the full resource name of the id left by the failed lookup, not its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
