/*
 * Binds the bar_seek layout, a RelativeLayout root with a TextView label and a SeekBar. inflate
 * builds the tree and passes its root to bind, which finds both children, stores them in final
 * fields, and throws NullPointerException naming the first missing id.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.radaee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BarSeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labPage;

  /**
   * Typed SeekBar, so the view with id seek_page must be a SeekBar, or the assignment at its
   * lookup throws ClassCastException.
   */
  @NonNull
  public final SeekBar seekPage;

  private BarSeekBinding(@NonNull RelativeLayout rootView, @NonNull TextView labPage,
      @NonNull SeekBar seekPage) {
    this.rootView = rootView;
    this.labPage = labPage;
    this.seekPage = seekPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the bar's own root, not parent, comes back for bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.bar_seek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarSeekBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If lab_page is found but seek_page is not, id is left at R.id.seek_page when the break exits
    // the block.
    missingId: {
      id = R.id.lab_page;
      TextView labPage = ViewBindings.findChildViewById(rootView, id);
      if (labPage == null) {
        break missingId;
      }

      id = R.id.seek_page;
      SeekBar seekPage = ViewBindings.findChildViewById(rootView, id);
      if (seekPage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new BarSeekBinding((RelativeLayout) rootView, labPage, seekPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
