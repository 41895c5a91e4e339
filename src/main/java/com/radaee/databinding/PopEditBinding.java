/*
 * Inflates or wraps the pop_edit layout: a RelativeLayout root holding an EditText with id
 * annot_text. bind looks up that EditText and builds the binding. If the EditText is missing, bind
 * throws a NullPointerException carrying the id's resource name.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.radaee.R;

public final class PopEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText annotText;

  /**
   * Refers to the same object as rootView, so layRoot and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout layRoot;

  private PopEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText annotText,
      @NonNull RelativeLayout layRoot) {
    this.rootView = rootView;
    this.annotText = annotText;
    this.layRoot = layRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the pop_edit view. When
    // attachToParent is true, the parent argument must not be null.
    View root = inflater.inflate(R.layout.pop_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.annot_text;
      EditText annotText = ViewBindings.findChildViewById(rootView, id);
      if (annotText == null) {
        break missingId;
      }

      // No lookup is needed for layRoot because it is the root itself. The cast requires that root
      // to be a RelativeLayout.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      return new PopEditBinding((RelativeLayout) rootView, annotText, layRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
