/*
 * Wraps the book edit dialog layout: a header, a tab strip with its ViewPager, two divider views,
 * and cancel and update buttons inside a LinearLayout. inflate builds the tree and bind resolves
 * each id in field order, stopping at the first one that is absent and throwing with its resource
 * name. The header is found as a plain View and then handed to ViewDialogHeaderBinding.bind, so
 * any exception from inside the header's own layout comes out of that call.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.bookshelf.R;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;

/**
 * Typed references for fragment_bookshelf_book_edit_dialog. headerLayout holds the value of
 * ViewDialogHeaderBinding.bind on the found view, and every other field holds the view itself. The two
 * divider views are plain Views but are still required.
 */
public final class FragmentBookshelfBookEditDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the root to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonsDividerView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ViewDialogHeaderBinding headerLayout;

  @NonNull
  public final TabLayout infoTabLayout;

  @NonNull
  public final ViewPager infoViewPager;

  @NonNull
  public final View tabDividerView;

  @NonNull
  public final Button updateButton;

  /**
   * The arguments are positional, and some share a type: the two Buttons and the two divider
   * Views. Swapping a pair still compiles but binds each field to the other view.
   */
  private FragmentBookshelfBookEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonsDividerView, @NonNull LinearLayout buttonsLayout,
      @NonNull Button cancelButton, @NonNull ViewDialogHeaderBinding headerLayout,
      @NonNull TabLayout infoTabLayout, @NonNull ViewPager infoViewPager,
      @NonNull View tabDividerView, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.buttonsDividerView = buttonsDividerView;
    this.buttonsLayout = buttonsLayout;
    this.cancelButton = cancelButton;
    this.headerLayout = headerLayout;
    this.infoTabLayout = infoTabLayout;
    this.infoViewPager = infoViewPager;
    this.tabDividerView = tabDividerView;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBookEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the dialog root is inflated without a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBookEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching happens separately below. If attachToParent is
    // true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bookshelf_book_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBookEditDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. Only the
    // first absent view in field order is reported.
    missingId: {
      id = R.id.buttons_divider_view;
      View buttonsDividerView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsDividerView == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Only a non-null view reaches ViewDialogHeaderBinding.bind.
      ViewDialogHeaderBinding binding_headerLayout = ViewDialogHeaderBinding.bind(headerLayout);

      id = R.id.info_tab_layout;
      TabLayout infoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoTabLayout == null) {
        break missingId;
      }

      id = R.id.info_view_pager;
      ViewPager infoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (infoViewPager == null) {
        break missingId;
      }

      id = R.id.tab_divider_view;
      View tabDividerView = ViewBindings.findChildViewById(rootView, id);
      if (tabDividerView == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new FragmentBookshelfBookEditDialogBinding((ConstraintLayout) rootView,
          buttonsDividerView, buttonsLayout, cancelButton, binding_headerLayout, infoTabLayout,
          infoViewPager, tabDividerView, updateButton);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
