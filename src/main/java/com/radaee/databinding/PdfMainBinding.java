/*
 * Inflates pdf_main, or wraps a tree built from it, and binds eight required children under a
 * RelativeLayout root: three RDLinearLayouts (btn_files, btn_nav, btn_recent), three ImageViews
 * (img_00 to img_02), a LinearLayout lay_panel and an RDBGView vw_menu_back. bind resolves them in
 * that order and stops at the first null, throwing a NullPointerException with that view's
 * resource name; only when all eight are found does it build the binding.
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
import com.radaee.util.RDBGView;
import com.radaee.util.RDLinearLayout;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

@SuppressWarnings("all")
public final class PdfMainBinding implements LifecycleRegistry_androidKt {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RDLinearLayout btnFiles;

  @NonNull
  public final RDLinearLayout btnNav;

  @NonNull
  public final RDLinearLayout btnRecent;

  @NonNull
  public final ImageView img00;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final ImageView img02;

  @NonNull
  public final LinearLayout layPanel;

  @NonNull
  public final RDBGView vwMenuBack;

  private PdfMainBinding(@NonNull RelativeLayout rootView, @NonNull RDLinearLayout btnFiles,
      @NonNull RDLinearLayout btnNav, @NonNull RDLinearLayout btnRecent, @NonNull ImageView img00,
      @NonNull ImageView img01, @NonNull ImageView img02, @NonNull LinearLayout layPanel,
      @NonNull RDBGView vwMenuBack) {
    this.rootView = rootView;
    this.btnFiles = btnFiles;
    this.btnNav = btnNav;
    this.btnRecent = btnRecent;
    this.img00 = img00;
    this.img01 = img01;
    this.img02 = img02;
    this.layPanel = layPanel;
    this.vwMenuBack = vwMenuBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the pdf_main root; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pdf_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and each writes its id first, so at any break id names exactly
      // the view that was absent.
      id = R.id.btn_files;
      RDLinearLayout btnFiles = (RDLinearLayout) isMainThread.onTransact(rootView, id);
      if (btnFiles == null) {
        break missingId;
      }

      id = R.id.btn_nav;
      RDLinearLayout btnNav = (RDLinearLayout) isMainThread.onTransact(rootView, id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.btn_recent;
      RDLinearLayout btnRecent = (RDLinearLayout) isMainThread.onTransact(rootView, id);
      if (btnRecent == null) {
        break missingId;
      }

      id = R.id.img_00;
      ImageView img00 = (ImageView) isMainThread.onTransact(rootView, id);
      if (img00 == null) {
        break missingId;
      }

      id = R.id.img_01;
      ImageView img01 = (ImageView) isMainThread.onTransact(rootView, id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.img_02;
      ImageView img02 = (ImageView) isMainThread.onTransact(rootView, id);
      if (img02 == null) {
        break missingId;
      }

      id = R.id.lay_panel;
      LinearLayout layPanel = (LinearLayout) isMainThread.onTransact(rootView, id);
      if (layPanel == null) {
        break missingId;
      }

      id = R.id.vw_menu_back;
      RDBGView vwMenuBack = (RDBGView) isMainThread.onTransact(rootView, id);
      if (vwMenuBack == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the root cast throws ClassCastException if the
      // tree's top view is not a RelativeLayout.
      return new PdfMainBinding((RelativeLayout) rootView, btnFiles, btnNav, btnRecent, img00, img01,
          img02, layPanel, vwMenuBack);
    }
    // Example: if btn_files through img_00 resolve but img_01 is null, the break leaves id at
    // R.id.img_01, img_02 and the later ids are never looked up, and the message ends with
    // img_01's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
