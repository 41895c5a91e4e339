/*
 * Inflates or wraps the pop_icon_text layout and exposes sixteen ImageViews (img00 to img15) and
 * sixteen LinearLayouts (view00 to view15) found under its LinearLayout root. Data flows one way:
 * inflate builds the view tree, and bind resolves each of the 32 ids in order. Only when all are
 * found does bind hand them to the private constructor, which stores them in final fields. A
 * missing id stops the lookups and raises a NullPointerException naming that id, so a binding
 * never exists with some fields unset.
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

public final class PopIconTextBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it typed as LinearLayout, and every other field is a view
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * img00 to img15 are separate fields with no index array, so code that loops over them must list
   * the fields itself.
   */
  @NonNull
  public final ImageView img00;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final ImageView img02;

  @NonNull
  public final ImageView img03;

  @NonNull
  public final ImageView img04;

  @NonNull
  public final ImageView img05;

  @NonNull
  public final ImageView img06;

  @NonNull
  public final ImageView img07;

  @NonNull
  public final ImageView img08;

  @NonNull
  public final ImageView img09;

  @NonNull
  public final ImageView img10;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img12;

  @NonNull
  public final ImageView img13;

  @NonNull
  public final ImageView img14;

  @NonNull
  public final ImageView img15;

  /**
   * view00 to view15 use the same two-digit numbering as the images; each holds the view found
   * under the view_NN id with that number.
   */
  @NonNull
  public final LinearLayout view00;

  @NonNull
  public final LinearLayout view01;

  @NonNull
  public final LinearLayout view02;

  @NonNull
  public final LinearLayout view03;

  @NonNull
  public final LinearLayout view04;

  @NonNull
  public final LinearLayout view05;

  @NonNull
  public final LinearLayout view06;

  @NonNull
  public final LinearLayout view07;

  @NonNull
  public final LinearLayout view08;

  @NonNull
  public final LinearLayout view09;

  @NonNull
  public final LinearLayout view10;

  @NonNull
  public final LinearLayout view11;

  @NonNull
  public final LinearLayout view12;

  @NonNull
  public final LinearLayout view13;

  @NonNull
  public final LinearLayout view14;

  @NonNull
  public final LinearLayout view15;

  /**
   * Private, so bind is the only way to build an instance. Its 33 parameters must stay in the same
   * order as the call in bind: the 16 ImageViews share one type and the 16 LinearLayouts another,
   * so a swapped pair would still compile.
   */
  private PopIconTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView img00,
      @NonNull ImageView img01, @NonNull ImageView img02, @NonNull ImageView img03,
      @NonNull ImageView img04, @NonNull ImageView img05, @NonNull ImageView img06,
      @NonNull ImageView img07, @NonNull ImageView img08, @NonNull ImageView img09,
      @NonNull ImageView img10, @NonNull ImageView img11, @NonNull ImageView img12,
      @NonNull ImageView img13, @NonNull ImageView img14, @NonNull ImageView img15,
      @NonNull LinearLayout view00, @NonNull LinearLayout view01, @NonNull LinearLayout view02,
      @NonNull LinearLayout view03, @NonNull LinearLayout view04, @NonNull LinearLayout view05,
      @NonNull LinearLayout view06, @NonNull LinearLayout view07, @NonNull LinearLayout view08,
      @NonNull LinearLayout view09, @NonNull LinearLayout view10, @NonNull LinearLayout view11,
      @NonNull LinearLayout view12, @NonNull LinearLayout view13, @NonNull LinearLayout view14,
      @NonNull LinearLayout view15) {
    // Plain assignment of each reference; no null checks are made here because bind has already
    // rejected any missing view.
    this.rootView = rootView;
    this.img00 = img00;
    this.img01 = img01;
    this.img02 = img02;
    this.img03 = img03;
    this.img04 = img04;
    this.img05 = img05;
    this.img06 = img06;
    this.img07 = img07;
    this.img08 = img08;
    this.img09 = img09;
    this.img10 = img10;
    this.img11 = img11;
    this.img12 = img12;
    this.img13 = img13;
    this.img14 = img14;
    this.img15 = img15;
    this.view00 = view00;
    this.view01 = view01;
    this.view02 = view02;
    this.view03 = view03;
    this.view04 = view04;
    this.view05 = view05;
    this.view06 = view06;
    this.view07 = view07;
    this.view08 = view08;
    this.view09 = view09;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
  }

  /**
   * Returns the same stored instance on every call; nothing is inflated or looked up again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller is responsible for placing getRoot() into a
   * container.
   */
  @NonNull
  public static PopIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the new layout view, which bind needs to cast to
    // LinearLayout. When attachToParent is true, the view is then added with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pop_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, provided that view is a LinearLayout
   * with all 32 ids beneath it.
   */
  @NonNull
  public static PopIconTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup so that, on a break, id still names the view that was
    // not found.
    missingId: {
      // Example: if every img_ id exists but view_05 does not, 16 images and 5 layouts (view_00 to
      // view_04) are found. id is R.id.view_05 at the break, and view_06 to view_15 are never
      // looked up.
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

      id = R.id.img_04;
      ImageView img04 = ViewBindings.findChildViewById(rootView, id);
      if (img04 == null) {
        break missingId;
      }

      id = R.id.img_05;
      ImageView img05 = ViewBindings.findChildViewById(rootView, id);
      if (img05 == null) {
        break missingId;
      }

      id = R.id.img_06;
      ImageView img06 = ViewBindings.findChildViewById(rootView, id);
      if (img06 == null) {
        break missingId;
      }

      id = R.id.img_07;
      ImageView img07 = ViewBindings.findChildViewById(rootView, id);
      if (img07 == null) {
        break missingId;
      }

      id = R.id.img_08;
      ImageView img08 = ViewBindings.findChildViewById(rootView, id);
      if (img08 == null) {
        break missingId;
      }

      id = R.id.img_09;
      ImageView img09 = ViewBindings.findChildViewById(rootView, id);
      if (img09 == null) {
        break missingId;
      }

      id = R.id.img_10;
      ImageView img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img_11;
      ImageView img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img_12;
      ImageView img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img_13;
      ImageView img13 = ViewBindings.findChildViewById(rootView, id);
      if (img13 == null) {
        break missingId;
      }

      id = R.id.img_14;
      ImageView img14 = ViewBindings.findChildViewById(rootView, id);
      if (img14 == null) {
        break missingId;
      }

      id = R.id.img_15;
      ImageView img15 = ViewBindings.findChildViewById(rootView, id);
      if (img15 == null) {
        break missingId;
      }

      // The LinearLayout lookups begin only after all sixteen ImageViews were found. With several
      // ids missing, the error therefore names the lowest-numbered missing img_ id before any
      // view_ id.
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

      id = R.id.view_04;
      LinearLayout view04 = ViewBindings.findChildViewById(rootView, id);
      if (view04 == null) {
        break missingId;
      }

      id = R.id.view_05;
      LinearLayout view05 = ViewBindings.findChildViewById(rootView, id);
      if (view05 == null) {
        break missingId;
      }

      id = R.id.view_06;
      LinearLayout view06 = ViewBindings.findChildViewById(rootView, id);
      if (view06 == null) {
        break missingId;
      }

      id = R.id.view_07;
      LinearLayout view07 = ViewBindings.findChildViewById(rootView, id);
      if (view07 == null) {
        break missingId;
      }

      id = R.id.view_08;
      LinearLayout view08 = ViewBindings.findChildViewById(rootView, id);
      if (view08 == null) {
        break missingId;
      }

      id = R.id.view_09;
      LinearLayout view09 = ViewBindings.findChildViewById(rootView, id);
      if (view09 == null) {
        break missingId;
      }

      id = R.id.view_10;
      LinearLayout view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view_11;
      LinearLayout view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view_12;
      LinearLayout view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view_13;
      LinearLayout view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view_14;
      LinearLayout view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // Last lookup; passing it means all 32 views exist and construction can proceed.
      id = R.id.view_15;
      LinearLayout view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // though all lookups passed.
      return new PopIconTextBinding((LinearLayout) rootView, img00, img01, img02, img03, img04,
          img05, img06, img07, img08, img09, img10, img11, img12, img13, img14, img15, view00,
          view01, view02, view03, view04, view05, view06, view07, view08, view09, view10, view11,
          view12, view13, view14, view15);
    }
    // Resolves the int id to its resource name so the message is readable; for example, it ends
    // with something of the form package:id/view_05.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
