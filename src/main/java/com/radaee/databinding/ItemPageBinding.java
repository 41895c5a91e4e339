/*
 * Inflates item_page, or wraps a tree from it, and binds three ImageViews, img_delete, img_page
 * and img_rotate, under a RelativeLayout root. All three are required: bind looks them up in that
 * order, and a null for any of them aborts with a NullPointerException carrying that view's
 * resource name.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

@SuppressWarnings("all")
public final class ItemPageBinding implements LifecycleRegistry_androidKt {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPage;

  @NonNull
  public final ImageView imgRotate;

  private ItemPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgPage, @NonNull ImageView imgRotate) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgPage = imgPage;
    this.imgRotate = imgRotate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself rather than the parent, which
    // is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block lets each null check jump straight to the error path below, with id
      // left at the failing lookup.
      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) isMainThread.onTransact(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_page;
      ImageView imgPage = (ImageView) isMainThread.onTransact(rootView, id);
      if (imgPage == null) {
        break missingId;
      }

      id = R.id.img_rotate;
      ImageView imgRotate = (ImageView) isMainThread.onTransact(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      // Only reached after all three lookups returned non-null, which is why the fields can be
      // declared @NonNull.
      return new ItemPageBinding((RelativeLayout) rootView, imgDelete, imgPage, imgRotate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
