/*
 * Inflates item_outline, or wraps an existing tree from it, and binds an ImageView btn_goto and a
 * TextView txt_name under a RelativeLayout root. bind looks up btn_goto first and txt_name second,
 * and returns a binding only when both exist.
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

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

@SuppressWarnings("all")
public final class ItemOutlineBinding implements LifecycleRegistry_androidKt {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGoto;

  @NonNull
  public final TextView txtName;

  private ItemOutlineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnGoto,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnGoto = btnGoto;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance that bind received.
    return rootView;
  }

  @NonNull
  public static ItemOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with parent.addView
    // on the next lines.
    View root = inflater.inflate(R.layout.item_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_goto;
      ImageView btnGoto = (ImageView) isMainThread.onTransact(rootView, id);
      if (btnGoto == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) isMainThread.onTransact(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemOutlineBinding((RelativeLayout) rootView, btnGoto, txtName);
    }
    // Reached only through break, so id holds the lookup that failed; getResourceName turns that
    // numeric id back into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
