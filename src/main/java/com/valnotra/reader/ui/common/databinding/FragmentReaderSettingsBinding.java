/*
 * Binds the fragment_reader_settings layout to typed fields: a buttons layout, cancel and save
 * buttons, a description text view, a divider, an edit text, a settings list held in an
 * EpoxyRecyclerView, and a nested dialog header binding. The inflate overloads inflate the layout,
 * optionally attach it, and delegate to bind. bind calls the private constructor only after all
 * eight lookups succeed, so callers can use every field without null checks. A missing view
 * instead raises NullPointerException that names it.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnotra.reader.ui.common.R;

import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReaderSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the root view, so the layout's root must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout buttonsLayout;

  public final Button cancelButton;

  public final TextView descriptionTextView;

  public final View dividerView;

  public final ViewDialogHeaderBinding headerLayout;

  public final TextInputEditText newNameEditText;

  public final Button saveButton;

  /**
   * Declared as EpoxyRecyclerView, so the view under this id must be of that class or of a
   * subclass, or the cast in bind fails.
   */
  public final EpoxyRecyclerView settingsRecyclerView;

  private FragmentReaderSettingsBinding(ConstraintLayout rootView,
      LinearLayout buttonsLayout, Button cancelButton,
      TextView descriptionTextView, View dividerView,
      ViewDialogHeaderBinding headerLayout, TextInputEditText newNameEditText,
      Button saveButton, EpoxyRecyclerView settingsRecyclerView) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cancelButton = cancelButton;
    this.descriptionTextView = descriptionTextView;
    this.dividerView = dividerView;
    this.headerLayout = headerLayout;
    this.newNameEditText = newNameEditText;
    this.saveButton = saveButton;
    this.settingsRecyclerView = settingsRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentReaderSettingsBinding inflate(LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  public static FragmentReaderSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here, so the returned view is the layout root rather than parent;
    // a non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_reader_settings, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReaderSettingsBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order matters only for error reporting: lookups run from buttons_layout to
    // settings_recycler_view, and the first one missing is the one named.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // ViewDialogHeaderBinding.bind runs only after the null check above, so it never receives a null view.
      ViewDialogHeaderBinding binding_headerLayout = ViewDialogHeaderBinding.bind(headerLayout);

      id = R.id.new_name_edit_text;
      TextInputEditText newNameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (newNameEditText == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.settings_recycler_view;
      EpoxyRecyclerView settingsRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingsRecyclerView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; a view found under the right id but of another
      // class fails its cast with ClassCastException instead of reaching here.
      return new FragmentReaderSettingsBinding((ConstraintLayout) rootView, buttonsLayout,
          cancelButton, descriptionTextView, dividerView, binding_headerLayout, newNameEditText,
          saveButton, settingsRecyclerView);
    }
    // For example, if divider_view is missing, the break at its check leaves id as
    // R.id.divider_view, and getResourceName turns it into the full package:type/name form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
