/*
 * Binds the text-alignment settings layout to typed fields: a LinearLayout root, which is also
 * exposed as containerLayout, and four CheckBox children for center, justify, left and right. Both
 * inflate overloads end in bind, and a caller can also pass an already inflated view to bind
 * directly. bind fails fast with the resource name of the first child it cannot find, so no field
 * is null once an instance exists.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.reflowable.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEpubReflowableSettingsTextAlignmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox centerButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final CheckBox justifyButton;

  @NonNull
  public final CheckBox leftButton;

  @NonNull
  public final CheckBox rightButton;

  private FragmentEpubReflowableSettingsTextAlignmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox centerButton, @NonNull LinearLayout containerLayout,
      @NonNull CheckBox justifyButton, @NonNull CheckBox leftButton,
      @NonNull CheckBox rightButton) {
    this.rootView = rootView;
    this.centerButton = centerButton;
    this.containerLayout = containerLayout;
    this.justifyButton = justifyButton;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubReflowableSettingsTextAlignmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubReflowableSettingsTextAlignmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params. Attaching is left
    // false here and done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_epub_reflowable_settings_text_alignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpubReflowableSettingsTextAlignmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Any failed lookup breaks out to the error path with id still set to the missing view. For
    // example, if justify and right are both absent, justify is reported because it is checked
    // first.
    missingId: {
      id = R.id.center_button;
      CheckBox centerButton = ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

      // The container is the root itself, so containerLayout and getRoot return the same object. A
      // root that is not a LinearLayout fails this cast with a ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.justify_button;
      CheckBox justifyButton = ViewBindings.findChildViewById(rootView, id);
      if (justifyButton == null) {
        break missingId;
      }

      id = R.id.left_button;
      CheckBox leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      CheckBox rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new FragmentEpubReflowableSettingsTextAlignmentBinding((LinearLayout) rootView,
          centerButton, containerLayout, justifyButton, leftButton, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
