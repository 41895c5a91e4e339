package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnotra.reader.epub.reflowable.R;

import o.HeaderLayout;
import o.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the system fonts layout. headerLayout holds what HeaderLayout.bind returns for the
 * found view, not the raw view.
 */
public final class FragmentEpubReflowableSettingsSystemFontsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentsLayout;

  public final EpoxyRecyclerView fontsRecyclerView;

  public final HeaderLayout headerLayout;

  public final SearchView searchView;

  private FragmentEpubReflowableSettingsSystemFontsBinding(ConstraintLayout rootView,
      ConstraintLayout contentsLayout,
      EpoxyRecyclerView fontsRecyclerView, HeaderLayout headerLayout,
      SearchView searchView) {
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
    View root = inflater.inflate(R.layout.fragment_epub_reflowable_settings_system_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEpubReflowableSettingsSystemFontsBinding bind(View rootView) {
    int id;
    missingId: {
      // contentsLayout is the root itself. A root of another type throws ClassCastException before
      // any lookup runs.
      ConstraintLayout contentsLayout = (ConstraintLayout) rootView;

      id = R.id.fonts_recycler_view;
      EpoxyRecyclerView fontsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fontsRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // This is found as a plain View and handed to HeaderLayout.bind only once it is known to be
      // non-null.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      HeaderLayout binding_headerLayout;
      if (headerLayout == null) {
        break missingId;
      }
      // An exception from this call propagates directly, before searchView is looked up.
      binding_headerLayout = HeaderLayout.bind(headerLayout);

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentEpubReflowableSettingsSystemFontsBinding((ConstraintLayout) rootView,
          contentsLayout, fontsRecyclerView, binding_headerLayout, searchView);
    }
    // Only the first missing view in lookup order is named. Any others go unreported until that
    // one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
