package com.valnotra.android.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnotra.android.reader.R;

/** View binding of layout/sub_menu_item.xml, in the generator's form. */
public final class SubMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CheckedTextView title;

  private SubMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull CheckedTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubMenuItemBinding bind(@NonNull View rootView) {
    ImageView icon = rootView.findViewById(R.id.icon);
    CheckedTextView title = rootView.findViewById(R.id.title);
    if (icon == null || title == null) {
      throw new NullPointerException("Missing required view in " + rootView);
    }
    return new SubMenuItemBinding((LinearLayout) rootView, icon, title);
  }
}
