/*
 * Builds a typed holder for the pop_tools layout, which has a RelativeLayout root. inflate creates
 * the tree from R.layout.pop_tools and calls bind. bind fetches thirteen children by id:
 * actualContent, six img* ImageViews and six view* LinearLayouts. It hands them to the private
 * constructor. The lookups are grouped by type rather than interleaved, so bind checks every
 * ImageView before any view* LinearLayout. Fields are final and set once.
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

public final class PopToolsBinding implements LifecycleRegistry_androidKt {
  /**
   * Root view from bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actualContent;

  /**
   * The img* fields are looked up under img_* ids; none is null after bind.
   */
  @NonNull
  public final ImageView imgMeta;

  @NonNull
  public final ImageView imgOutline;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgUndo;

  /**
   * The view* fields come from view_* ids; viewOutlines uses view_outlines while its image uses
   * img_outline, so the two names differ by the plural.
   */
  @NonNull
  public final LinearLayout viewMeta;

  @NonNull
  public final LinearLayout viewOutlines;

  @NonNull
  public final LinearLayout viewRedo;

  @NonNull
  public final LinearLayout viewSearch;

  @NonNull
  public final LinearLayout viewSelect;

  @NonNull
  public final LinearLayout viewUndo;

  /**
   * Stores each argument with no checks, since bind has already rejected nulls.
   */
  private PopToolsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actualContent,
      @NonNull ImageView imgMeta, @NonNull ImageView imgOutline, @NonNull ImageView imgRedo,
      @NonNull ImageView imgSearch, @NonNull ImageView imgSelect, @NonNull ImageView imgUndo,
      @NonNull LinearLayout viewMeta, @NonNull LinearLayout viewOutlines,
      @NonNull LinearLayout viewRedo, @NonNull LinearLayout viewSearch,
      @NonNull LinearLayout viewSelect, @NonNull LinearLayout viewUndo) {
    this.rootView = rootView;
    this.actualContent = actualContent;
    this.imgMeta = imgMeta;
    this.imgOutline = imgOutline;
    this.imgRedo = imgRedo;
    this.imgSearch = imgSearch;
    this.imgSelect = imgSelect;
    this.imgUndo = imgUndo;
    this.viewMeta = viewMeta;
    this.viewOutlines = viewOutlines;
    this.viewRedo = viewRedo;
    this.viewSearch = viewSearch;
    this.viewSelect = viewSelect;
    this.viewUndo = viewUndo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root; attaching is done separately below.
    View root = inflater.inflate(R.layout.pop_tools, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach means a missing child throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static PopToolsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Lookups stop at the first null. With img_redo missing, id stays R.id.img_redo, the nine
    // later lookups are skipped, and that name is reported.
    missingId: {
      id = R.id.actual_content;
      // A null return is the only case treated as missing; the result is otherwise used directly.
      LinearLayout actualContent = isMainThread.onTransact(rootView, id);
      if (actualContent == null) {
        break missingId;
      }

      id = R.id.img_meta;
      ImageView imgMeta = isMainThread.onTransact(rootView, id);
      if (imgMeta == null) {
        break missingId;
      }

      id = R.id.img_outline;
      ImageView imgOutline = isMainThread.onTransact(rootView, id);
      if (imgOutline == null) {
        break missingId;
      }

      id = R.id.img_redo;
      ImageView imgRedo = isMainThread.onTransact(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = isMainThread.onTransact(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = isMainThread.onTransact(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.img_undo;
      ImageView imgUndo = isMainThread.onTransact(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.view_meta;
      LinearLayout viewMeta = isMainThread.onTransact(rootView, id);
      if (viewMeta == null) {
        break missingId;
      }

      id = R.id.view_outlines;
      LinearLayout viewOutlines = isMainThread.onTransact(rootView, id);
      if (viewOutlines == null) {
        break missingId;
      }

      id = R.id.view_redo;
      LinearLayout viewRedo = isMainThread.onTransact(rootView, id);
      if (viewRedo == null) {
        break missingId;
      }

      id = R.id.view_search;
      LinearLayout viewSearch = isMainThread.onTransact(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_select;
      LinearLayout viewSelect = isMainThread.onTransact(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      id = R.id.view_undo;
      LinearLayout viewUndo = isMainThread.onTransact(rootView, id);
      if (viewUndo == null) {
        break missingId;
      }

      // Reached only when all thirteen are found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new PopToolsBinding((RelativeLayout) rootView, actualContent, imgMeta, imgOutline,
          imgRedo, imgSearch, imgSelect, imgUndo, viewMeta, viewOutlines, viewRedo, viewSearch,
          viewSelect, viewUndo);
    }
    // The name lookup happens only on this failure path and names the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
