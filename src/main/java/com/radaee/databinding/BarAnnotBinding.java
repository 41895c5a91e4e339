/*
 * Binds the bar_annot layout: a RelativeLayout root holding nine annotation-tool buttons and a
 * back button, all ImageViews. inflate builds the layout and hands its root to bind, which
 * resolves every button by id and throws a NullPointerException naming the first id it cannot
 * find; only when all ten are found does it construct the binding. getRoot exposes the root for
 * placing it in a parent, and the public final fields let callers wire handlers to each tool.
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

import o.MediaBrowserCompat$MediaItem;
import o.onCloseMenu;

public final class BarAnnotBinding implements onCloseMenu {
  @NonNull
  public final ImageView btnAnnotEditbox;

  @NonNull
  public final ImageView btnAnnotInk;

  @NonNull
  public final ImageView btnAnnotLine;

  @NonNull
  public final ImageView btnAnnotNote;

  @NonNull
  public final ImageView btnAnnotOval;

  @NonNull
  public final ImageView btnAnnotPolygon;

  @NonNull
  public final ImageView btnAnnotPolyline;

  @NonNull
  public final ImageView btnAnnotRect;

  @NonNull
  public final ImageView btnAnnotStamp;

  @NonNull
  public final ImageView btnBack;

  /**
   * Kept private and exposed only through getRoot, which satisfies the onCloseMenu interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All ten button parameters share the ImageView type, so swapping two arguments here or in bind
   * compiles without error and silently attaches the wrong view to a field.
   */
  private BarAnnotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAnnotEditbox,
      @NonNull ImageView btnAnnotInk, @NonNull ImageView btnAnnotLine,
      @NonNull ImageView btnAnnotNote, @NonNull ImageView btnAnnotOval,
      @NonNull ImageView btnAnnotPolygon, @NonNull ImageView btnAnnotPolyline,
      @NonNull ImageView btnAnnotRect, @NonNull ImageView btnAnnotStamp,
      @NonNull ImageView btnBack) {
    this.rootView = rootView;
    this.btnAnnotEditbox = btnAnnotEditbox;
    this.btnAnnotInk = btnAnnotInk;
    this.btnAnnotLine = btnAnnotLine;
    this.btnAnnotNote = btnAnnotNote;
    this.btnAnnotOval = btnAnnotOval;
    this.btnAnnotPolygon = btnAnnotPolygon;
    this.btnAnnotPolyline = btnAnnotPolyline;
    this.btnAnnotRect = btnAnnotRect;
    this.btnAnnotStamp = btnAnnotStamp;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarAnnotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarAnnotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards only on request; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bar_annot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarAnnotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, annotation tools first and btn_back last, and id is updated
    // before each check, so the exception reports the first missing view in that order: if both
    // btn_annot_ink and btn_back are absent, only btn_annot_ink is named.
    missingId: {
      id = R.id.btn_annot_editbox;
      ImageView btnAnnotEditbox = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnAnnotEditbox == null) {
        break missingId;
      }

      id = R.id.btn_annot_ink;
      ImageView btnAnnotInk = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnAnnotInk == null) {
        break missingId;
      }

      id = R.id.btn_annot_line;
      ImageView btnAnnotLine = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnAnnotLine == null) {
        break missingId;
      }

      id = R.id.btn_annot_note;
      ImageView btnAnnotNote = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnAnnotNote == null) {
        break missingId;
      }

      id = R.id.btn_annot_oval;
      ImageView btnAnnotOval = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnAnnotOval == null) {
        break missingId;
      }

      id = R.id.btn_annot_polygon;
      ImageView btnAnnotPolygon = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnAnnotPolygon == null) {
        break missingId;
      }

      id = R.id.btn_annot_polyline;
      ImageView btnAnnotPolyline = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnAnnotPolyline == null) {
        break missingId;
      }

      id = R.id.btn_annot_rect;
      ImageView btnAnnotRect = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnAnnotRect == null) {
        break missingId;
      }

      id = R.id.btn_annot_stamp;
      ImageView btnAnnotStamp = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnAnnotStamp == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = (ImageView) MediaBrowserCompat$MediaItem.asInterface.getDefaultImpl(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Reached only once every lookup returned non-null; the cast to RelativeLayout throws
      // ClassCastException if the layout's root is another type.
      return new BarAnnotBinding((RelativeLayout) rootView, btnAnnotEditbox, btnAnnotInk, btnAnnotLine,
          btnAnnotNote, btnAnnotOval, btnAnnotPolygon, btnAnnotPolyline, btnAnnotRect,
          btnAnnotStamp, btnBack);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
