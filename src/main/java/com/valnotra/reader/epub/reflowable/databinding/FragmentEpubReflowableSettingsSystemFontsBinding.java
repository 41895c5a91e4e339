/*
 * Wraps the inflated system fonts layout: a ConstraintLayout root with a font list, a nested
 * dialog header binding and a search view. inflate inflates the layout and passes its root to
 * bind. bind resolves the three children by id and binds the header as its own binding. It then
 * builds the instance, or throws naming the first id it could not find.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnotra.reader.epub.reflowable.R;

import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;
import app.AppSearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the system fonts layout. headerLayout holds what ViewDialogHeaderBinding.bind returns for the
 * found view, not the raw view.
 */
public final class FragmentEpubReflowableSettingsSystemFontsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentsLayout;

  public final EpoxyRecyclerView fontsRecyclerView;

  public final ViewDialogHeaderBinding headerLayout;

  public final AppSearchView searchView;

  private FragmentEpubReflowableSettingsSystemFontsBinding(ConstraintLayout rootView,
      ConstraintLayout contentsLayout,
      EpoxyRecyclerView fontsRecyclerView, ViewDialogHeaderBinding headerLayout,
      AppSearchView searchView) {
    this.rootView = rootView;
    this.contentsLayout = contentsLayout;
    this.fontsRecyclerView = fontsRecyclerView;
    this.headerLayout = headerLayout;
    this.searchView = searchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentEpubReflowableSettingsSystemFontsBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEpubReflowableSettingsSystemFontsBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Nothing is attached at inflation, so bind receives the layout root. With attachToParent
    // true, a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_epub_reflowable_settings_system_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEpubReflowableSettingsSystemFontsBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout contentsLayout = (ConstraintLayout) rootView;

      id = R.id.fonts_recycler_view;
      EpoxyRecyclerView fontsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fontsRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // This is found as a plain View and handed to ViewDialogHeaderBinding.bind only once it is known to be
      // non-null.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      ViewDialogHeaderBinding binding_headerLayout;
      if (headerLayout == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here, so they leave this method directly
      // rather than via the missing-id throw.
      binding_headerLayout = ViewDialogHeaderBinding.bind(headerLayout);

      id = R.id.search_view;
      AppSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only after all three lookups and the header bind succeeded.
      return new FragmentEpubReflowableSettingsSystemFontsBinding((ConstraintLayout) rootView,
          contentsLayout, fontsRecyclerView, binding_headerLayout, searchView);
    }
    // id still holds the failing lookup, for example header_layout, and getResourceName renders it
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
