/*
 * Builds a typed holder for the pop_lhead layout. The inflate overloads create the view tree from
 * R.layout.pop_lhead and hand its root to bind. bind fetches ten UILHeadView children by id and
 * passes them, with the root, to the private constructor. All references are final and set once,
 * so callers reach the widgets through the public fields and the root through getRoot. bind can
 * also be called directly on a tree that is already inflated, with the same checks.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;
import com.radaee.annotui.UILHeadView;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

/**
 * Overrides getRoot from LifecycleRegistry_androidKt; because the constructor is private, every
 * instance comes from bind.
 */
public final class PopLheadBinding implements LifecycleRegistry_androidKt {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * vwLhead0 through vwLhead9 hold the children found under ids vw_lhead0 to vw_lhead9, in that
   * order; each is non-null once bind returns.
   */
  @NonNull
  public final UILHeadView vwLhead0;

  @NonNull
  public final UILHeadView vwLhead1;

  @NonNull
  public final UILHeadView vwLhead2;

  @NonNull
  public final UILHeadView vwLhead3;

  @NonNull
  public final UILHeadView vwLhead4;

  @NonNull
  public final UILHeadView vwLhead5;

  @NonNull
  public final UILHeadView vwLhead6;

  @NonNull
  public final UILHeadView vwLhead7;

  @NonNull
  public final UILHeadView vwLhead8;

  @NonNull
  public final UILHeadView vwLhead9;

  /**
   * Only stores its arguments; bind has already rejected nulls, so no check is repeated here.
   */
  private PopLheadBinding(@NonNull LinearLayout rootView, @NonNull UILHeadView vwLhead0,
      @NonNull UILHeadView vwLhead1, @NonNull UILHeadView vwLhead2,
      @NonNull UILHeadView vwLhead3, @NonNull UILHeadView vwLhead4,
      @NonNull UILHeadView vwLhead5, @NonNull UILHeadView vwLhead6,
      @NonNull UILHeadView vwLhead7, @NonNull UILHeadView vwLhead8,
      @NonNull UILHeadView vwLhead9) {
    this.rootView = rootView;
    this.vwLhead0 = vwLhead0;
    this.vwLhead1 = vwLhead1;
    this.vwLhead2 = vwLhead2;
    this.vwLhead3 = vwLhead3;
    this.vwLhead4 = vwLhead4;
    this.vwLhead5 = vwLhead5;
    this.vwLhead6 = vwLhead6;
    this.vwLhead7 = vwLhead7;
    this.vwLhead8 = vwLhead8;
    this.vwLhead9 = vwLhead9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLheadBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params and the return
    // value stays the new root rather than parent; the addView below does the attach.
    View root = inflater.inflate(R.layout.pop_lhead, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static PopLheadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still set, so only
    // the first missing child is reported; if vw_lhead3 is absent, the lookups for 4 to 9 never
    // run and the message names vw_lhead3.
    missingId: {
      id = R.id.vw_lhead0;
      // The helper gets the root and the id; a null result is the only thing treated as a missing
      // child.
      UILHeadView vwLhead0 = isMainThread.onTransact(rootView, id);
      if (vwLhead0 == null) {
        break missingId;
      }

      id = R.id.vw_lhead1;
      UILHeadView vwLhead1 = isMainThread.onTransact(rootView, id);
      if (vwLhead1 == null) {
        break missingId;
      }

      id = R.id.vw_lhead2;
      UILHeadView vwLhead2 = isMainThread.onTransact(rootView, id);
      if (vwLhead2 == null) {
        break missingId;
      }

      id = R.id.vw_lhead3;
      UILHeadView vwLhead3 = isMainThread.onTransact(rootView, id);
      if (vwLhead3 == null) {
        break missingId;
      }

      id = R.id.vw_lhead4;
      UILHeadView vwLhead4 = isMainThread.onTransact(rootView, id);
      if (vwLhead4 == null) {
        break missingId;
      }

      id = R.id.vw_lhead5;
      UILHeadView vwLhead5 = isMainThread.onTransact(rootView, id);
      if (vwLhead5 == null) {
        break missingId;
      }

      id = R.id.vw_lhead6;
      UILHeadView vwLhead6 = isMainThread.onTransact(rootView, id);
      if (vwLhead6 == null) {
        break missingId;
      }

      id = R.id.vw_lhead7;
      UILHeadView vwLhead7 = isMainThread.onTransact(rootView, id);
      if (vwLhead7 == null) {
        break missingId;
      }

      id = R.id.vw_lhead8;
      UILHeadView vwLhead8 = isMainThread.onTransact(rootView, id);
      if (vwLhead8 == null) {
        break missingId;
      }

      id = R.id.vw_lhead9;
      UILHeadView vwLhead9 = isMainThread.onTransact(rootView, id);
      if (vwLhead9 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new PopLheadBinding((LinearLayout) rootView, vwLhead0, vwLhead1, vwLhead2, vwLhead3,
          vwLhead4, vwLhead5, vwLhead6, vwLhead7, vwLhead8, vwLhead9);
    }
    // getResourceName turns the int id into its full resource name for the message, and runs only
    // on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
