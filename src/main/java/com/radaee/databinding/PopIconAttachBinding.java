/*
 * Inflates or wraps the pop_icon_attach layout and exposes four ImageViews (img00 to img03) and
 * four LinearLayouts (view00 to view03) found under its LinearLayout root. Both inflate overloads
 * route through bind, the only caller of the private constructor, so every field of a returned
 * binding is non-null. Lookups run in a fixed order, images first. The first missing id is
 * reported in a NullPointerException.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.radaee.R;

public final class PopIconAttachBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other eight fields are views found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img00;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final ImageView img02;

  @NonNull
  public final ImageView img03;

  @NonNull
  public final LinearLayout view00;

  @NonNull
  public final LinearLayout view01;

  @NonNull
  public final LinearLayout view02;

  @NonNull
  public final LinearLayout view03;

  /**
   * Reached only from bind, after all eight lookups succeeded. The argument order must match the
   * call at the end of bind: all four images share one type and all four layouts share another, so
   * a swapped pair would still compile.
   */
  private PopIconAttachBinding(@NonNull LinearLayout rootView, @NonNull ImageView img00,
      @NonNull ImageView img01, @NonNull ImageView img02, @NonNull ImageView img03,
      @NonNull LinearLayout view00, @NonNull LinearLayout view01, @NonNull LinearLayout view02,
      @NonNull LinearLayout view03) {
    this.rootView = rootView;
    this.img00 = img00;
    this.img01 = img01;
    this.img02 = img02;
    this.img03 = img03;
    this.view00 = view00;
    this.view01 = view01;
    this.view02 = view02;
    this.view03 = view03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIconAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIconAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for that parent
    // while keeping the new view as the value handed to bind.
    View root = inflater.inflate(R.layout.pop_icon_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIconAttachBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if img_02 is absent, img_00 and img_01 are found and id becomes R.id.img_02. The
    // break then skips img_03 and every view_ lookup, and the message names img_02.
    missingId: {
      id = R.id.img_00;
      ImageView img00 = ViewBindings.findChildViewById(rootView, id);
      if (img00 == null) {
        break missingId;
      }

      id = R.id.img_01;
      ImageView img01 = ViewBindings.findChildViewById(rootView, id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.img_02;
      ImageView img02 = ViewBindings.findChildViewById(rootView, id);
      if (img02 == null) {
        break missingId;
      }

      id = R.id.img_03;
      ImageView img03 = ViewBindings.findChildViewById(rootView, id);
      if (img03 == null) {
        break missingId;
      }

      // The LinearLayout lookups start only after all four ImageViews were found. So when both an
      // img_ id and a view_ id are missing, the message names the img_ id.
      id = R.id.view_00;
      LinearLayout view00 = ViewBindings.findChildViewById(rootView, id);
      if (view00 == null) {
        break missingId;
      }

      id = R.id.view_01;
      LinearLayout view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view_02;
      LinearLayout view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.view_03;
      LinearLayout view03 = ViewBindings.findChildViewById(rootView, id);
      if (view03 == null) {
        break missingId;
      }

      return new PopIconAttachBinding((LinearLayout) rootView, img00, img01, img02, img03, view00,
          view01, view02, view03);
    }
    // Reached only by a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
