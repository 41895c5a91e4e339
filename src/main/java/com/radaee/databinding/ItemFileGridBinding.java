/*
 * Inflates item_file_grid, or wraps a tree already built from it, and binds the RDImgView
 * img_more, the ImageView img_thumb and the TextView txt_name under an RDRelativeLayout root. A
 * binding exists only once bind has found all three; the first one missing ends the search with a
 * NullPointerException.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;
import com.radaee.util.RDImgView;
import com.radaee.util.RDRelativeLayout;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

@SuppressWarnings("all")
public final class ItemFileGridBinding implements LifecycleRegistry_androidKt {
  @NonNull
  private final RDRelativeLayout rootView;

  @NonNull
  public final RDImgView imgMore;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView txtName;

  private ItemFileGridBinding(@NonNull RDRelativeLayout rootView, @NonNull RDImgView imgMore,
      @NonNull ImageView imgThumb, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgThumb = imgThumb;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RDRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the view is added to parent at most once, by
    // the explicit addView below and only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_file_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_more;
      RDImgView imgMore = (RDImgView) isMainThread.onTransact(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = (ImageView) isMainThread.onTransact(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) isMainThread.onTransact(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a tree whose root is of another
      // class throws ClassCastException here instead of the missing-view error.
      return new ItemFileGridBinding((RDRelativeLayout) rootView, imgMore, imgThumb, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
