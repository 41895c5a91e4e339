/*
 * Builds a typed holder for the pop_view layout, which has a RelativeLayout root. inflate creates
 * the tree from R.layout.pop_view and calls bind. bind fetches eleven children by id:
 * actualContent plus five LinearLayout and ImageView pairs for dual, dualv, horz, single and vert.
 * It passes them to the private constructor. Lookup runs in declaration order and stops at the
 * first missing child. All references are final.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

public final class PopViewBinding implements LifecycleRegistry_androidKt {
  /**
   * Root cast to RelativeLayout in bind; it is not found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actualContent;

  /**
   * viewDual and viewDualv are separate children under the ids view_dual and view_dualv; each
   * *Icon field has its own *_icon id.
   */
  @NonNull
  public final LinearLayout viewDual;

  @NonNull
  public final ImageView viewDualIcon;

  @NonNull
  public final LinearLayout viewDualv;

  @NonNull
  public final ImageView viewDualvIcon;

  @NonNull
  public final LinearLayout viewHorz;

  @NonNull
  public final ImageView viewHorzIcon;

  @NonNull
  public final LinearLayout viewSingle;

  @NonNull
  public final ImageView viewSingleIcon;

  @NonNull
  public final LinearLayout viewVert;

  @NonNull
  public final ImageView viewVertIcon;

  /**
   * Only stores the arguments that bind already checked for null.
   */
  private PopViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actualContent,
      @NonNull LinearLayout viewDual, @NonNull ImageView viewDualIcon,
      @NonNull LinearLayout viewDualv, @NonNull ImageView viewDualvIcon,
      @NonNull LinearLayout viewHorz, @NonNull ImageView viewHorzIcon,
      @NonNull LinearLayout viewSingle, @NonNull ImageView viewSingleIcon,
      @NonNull LinearLayout viewVert, @NonNull ImageView viewVertIcon) {
    this.rootView = rootView;
    this.actualContent = actualContent;
    this.viewDual = viewDual;
    this.viewDualIcon = viewDualIcon;
    this.viewDualv = viewDualv;
    this.viewDualvIcon = viewDualvIcon;
    this.viewHorz = viewHorz;
    this.viewHorzIcon = viewHorzIcon;
    this.viewSingle = viewSingle;
    this.viewSingleIcon = viewSingleIcon;
    this.viewVert = viewVert;
    this.viewVertIcon = viewVertIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root so bind searches under it; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.pop_view, parent, false);
    // With a null parent, this branch throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so on a missing child the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static PopViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // If view_horz_icon is missing, id stays R.id.view_horz_icon, the four later lookups are
    // skipped, and the message names that id.
    missingId: {
      id = R.id.actual_content;
      // Only a null return is treated as missing.
      LinearLayout actualContent = isMainThread.onTransact(rootView, id);
      if (actualContent == null) {
        break missingId;
      }

      id = R.id.view_dual;
      LinearLayout viewDual = isMainThread.onTransact(rootView, id);
      if (viewDual == null) {
        break missingId;
      }

      id = R.id.view_dual_icon;
      ImageView viewDualIcon = isMainThread.onTransact(rootView, id);
      if (viewDualIcon == null) {
        break missingId;
      }

      id = R.id.view_dualv;
      LinearLayout viewDualv = isMainThread.onTransact(rootView, id);
      if (viewDualv == null) {
        break missingId;
      }

      id = R.id.view_dualv_icon;
      ImageView viewDualvIcon = isMainThread.onTransact(rootView, id);
      if (viewDualvIcon == null) {
        break missingId;
      }

      id = R.id.view_horz;
      LinearLayout viewHorz = isMainThread.onTransact(rootView, id);
      if (viewHorz == null) {
        break missingId;
      }

      id = R.id.view_horz_icon;
      ImageView viewHorzIcon = isMainThread.onTransact(rootView, id);
      if (viewHorzIcon == null) {
        break missingId;
      }

      id = R.id.view_single;
      LinearLayout viewSingle = isMainThread.onTransact(rootView, id);
      if (viewSingle == null) {
        break missingId;
      }

      id = R.id.view_single_icon;
      ImageView viewSingleIcon = isMainThread.onTransact(rootView, id);
      if (viewSingleIcon == null) {
        break missingId;
      }

      id = R.id.view_vert;
      LinearLayout viewVert = isMainThread.onTransact(rootView, id);
      if (viewVert == null) {
        break missingId;
      }

      id = R.id.view_vert_icon;
      ImageView viewVertIcon = isMainThread.onTransact(rootView, id);
      if (viewVertIcon == null) {
        break missingId;
      }

      // Runs only when all eleven are found; the root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new PopViewBinding((RelativeLayout) rootView, actualContent, viewDual, viewDualIcon,
          viewDualv, viewDualvIcon, viewHorz, viewHorzIcon, viewSingle, viewSingleIcon, viewVert,
          viewVertIcon);
    }
    // Turns the id into its resource name for the message, only after a failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
