/*
 * Builds a typed holder for the pop_lstyle layout in the same way as the other bindings. inflate
 * creates the tree from R.layout.pop_lstyle and calls bind. bind fetches six UILStyleView children
 * by id in a fixed order and passes them, with the LinearLayout root, to the private constructor.
 * All fields are final and set once.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;
import com.radaee.annotui.UILStyleView;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

public final class PopLstyleBinding implements LifecycleRegistry_androidKt {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each UILStyleView field holds the child with the matching vw_l* id; bind guarantees that none
   * is null.
   */
  @NonNull
  public final UILStyleView vwLdash11;

  @NonNull
  public final UILStyleView vwLdash16242;

  @NonNull
  public final UILStyleView vwLdash22;

  @NonNull
  public final UILStyleView vwLdash4222;

  @NonNull
  public final UILStyleView vwLdash44;

  @NonNull
  public final UILStyleView vwLsolid;

  /**
   * Stores the arguments in the order bind found them, without further checks.
   */
  private PopLstyleBinding(@NonNull LinearLayout rootView, @NonNull UILStyleView vwLdash11,
      @NonNull UILStyleView vwLdash16242, @NonNull UILStyleView vwLdash22,
      @NonNull UILStyleView vwLdash4222, @NonNull UILStyleView vwLdash44,
      @NonNull UILStyleView vwLsolid) {
    this.rootView = rootView;
    this.vwLdash11 = vwLdash11;
    this.vwLdash16242 = vwLdash16242;
    this.vwLdash22 = vwLdash22;
    this.vwLdash4222 = vwLdash4222;
    this.vwLdash44 = vwLdash44;
    this.vwLsolid = vwLsolid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLstyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is left to the addView below, so the
    // returned view is the new root.
    View root = inflater.inflate(R.layout.pop_lstyle, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLstyleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // The six ids are checked in declaration order, vw_ldash11 first and vw_lsolid last; the first
    // null breaks out with id naming that child, and the later lookups are skipped.
    missingId: {
      id = R.id.vw_ldash11;
      UILStyleView vwLdash11 = isMainThread.onTransact(rootView, id);
      if (vwLdash11 == null) {
        break missingId;
      }

      id = R.id.vw_ldash16242;
      UILStyleView vwLdash16242 = isMainThread.onTransact(rootView, id);
      if (vwLdash16242 == null) {
        break missingId;
      }

      id = R.id.vw_ldash22;
      UILStyleView vwLdash22 = isMainThread.onTransact(rootView, id);
      if (vwLdash22 == null) {
        break missingId;
      }

      id = R.id.vw_ldash4222;
      UILStyleView vwLdash4222 = isMainThread.onTransact(rootView, id);
      if (vwLdash4222 == null) {
        break missingId;
      }

      id = R.id.vw_ldash44;
      UILStyleView vwLdash44 = isMainThread.onTransact(rootView, id);
      if (vwLdash44 == null) {
        break missingId;
      }

      id = R.id.vw_lsolid;
      UILStyleView vwLsolid = isMainThread.onTransact(rootView, id);
      if (vwLsolid == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopLstyleBinding((LinearLayout) rootView, vwLdash11, vwLdash16242, vwLdash22,
          vwLdash4222, vwLdash44, vwLsolid);
    }
    // The id is turned into its resource name only on failure, so the success path does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
