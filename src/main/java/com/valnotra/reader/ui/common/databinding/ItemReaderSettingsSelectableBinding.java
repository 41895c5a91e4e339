/*
 * Binds the item_reader_settings_selectable layout, a ConstraintLayout with a delete button, a
 * name label and a check box, to typed fields. inflate builds the tree and passes its root to
 * bind. bind finds the three children by id in a fixed order. The first one absent stops the
 * search and is named in a NullPointerException; otherwise a fully populated binding is returned.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.ui.common.R;

public final class ItemReaderSettingsSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final CheckBox selectCheckBox;

  private ItemReaderSettingsSelectableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull TextView nameTextView,
      @NonNull CheckBox selectCheckBox) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.nameTextView = nameTextView;
    this.selectCheckBox = selectCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderSettingsSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderSettingsSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params for the root, while the attach decision stays
    // with this method.
    View root = inflater.inflate(R.layout.item_reader_settings_selectable, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderSettingsSelectableBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The order here is delete_button, name_text_view, select_check_box. For example, with only
    // the check box missing, the first two lookups succeed and the message names select_check_box.
    missingId: {
      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.select_check_box;
      // The generic result is cast to CheckBox by assignment, so a view of another type under this
      // id throws ClassCastException instead of breaking out.
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemReaderSettingsSelectableBinding((ConstraintLayout) rootView, deleteButton,
          nameTextView, selectCheckBox);
    }
    // getResourceName maps the failing id back to its entry name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
