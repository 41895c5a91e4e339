/*
 * Inflates or wraps the pop_combo layout, whose LinearLayout root must contain a ComboList with id
 * annot_combo. Both inflate overloads delegate to bind. bind either returns a binding holding both
 * views or throws a NullPointerException naming annot_combo's resource.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.radaee.R;
import com.radaee.util.ComboList;

public final class PopComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComboList annotCombo;

  private PopComboBinding(@NonNull LinearLayout rootView, @NonNull ComboList annotCombo) {
    this.rootView = rootView;
    this.annotCombo = annotCombo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopComboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView after inflation, so the view passed to bind is the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.pop_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopComboBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only one required view, the break happens only when annot_combo is absent, and id then
    // always holds R.id.annot_combo.
    missingId: {
      id = R.id.annot_combo;
      ComboList annotCombo = ViewBindings.findChildViewById(rootView, id);
      if (annotCombo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new PopComboBinding((LinearLayout) rootView, annotCombo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
