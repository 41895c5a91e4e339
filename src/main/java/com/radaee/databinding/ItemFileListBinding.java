/*
 * Inflates item_file_list, or wraps a tree built from it, and binds an RDImgView (img_more), an
 * ImageView (img_thumb) and a TextView (txt_name) below a RelativeLayout root. inflate hands its
 * result to bind, which checks the children in that order and throws a NullPointerException naming
 * the first absent one.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;
import com.radaee.util.RDImgView;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

@SuppressWarnings("all")
public final class ItemFileListBinding implements LifecycleRegistry_androidKt {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RDImgView imgMore;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView txtName;

  private ItemFileListBinding(@NonNull RelativeLayout rootView, @NonNull RDImgView imgMore,
      @NonNull ImageView imgThumb, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgThumb = imgThumb;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup result is tested for null right away, so later lookups are skipped once one
      // view is missing.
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

      return new ItemFileListBinding((RelativeLayout) rootView, imgMore, imgThumb, txtName);
    }
    // Example: if img_more and img_thumb are found but txt_name is not, id still equals
    // R.id.txt_name here and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
