/*
 * Inflates the pdf_files layout, or wraps an existing tree from it, and binds an RDImgView
 * btn_refresh, a TextView txt_no_files and an RDFilesView vw_files beneath a RelativeLayout root.
 * The inflate overloads delegate to bind, which resolves those ids in order and either builds the
 * binding or throws for the first missing one.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;
import com.radaee.util.RDFilesView;
import com.radaee.util.RDImgView;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

@SuppressWarnings("all")
public final class PdfFilesBinding implements LifecycleRegistry_androidKt {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RDImgView btnRefresh;

  @NonNull
  public final TextView txtNoFiles;

  @NonNull
  public final RDFilesView vwFiles;

  private PdfFilesBinding(@NonNull RelativeLayout rootView, @NonNull RDImgView btnRefresh,
      @NonNull TextView txtNoFiles, @NonNull RDFilesView vwFiles) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.txtNoFiles = txtNoFiles;
    this.vwFiles = vwFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers without a container: there is no parent, so nothing is attached and
    // no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_refresh;
      RDImgView btnRefresh = (RDImgView) isMainThread.onTransact(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // Reached only when btn_refresh was found; if txt_no_files then comes back null, id stays at
      // R.id.txt_no_files and vw_files is never looked up.
      id = R.id.txt_no_files;
      TextView txtNoFiles = (TextView) isMainThread.onTransact(rootView, id);
      if (txtNoFiles == null) {
        break missingId;
      }

      id = R.id.vw_files;
      RDFilesView vwFiles = (RDFilesView) isMainThread.onTransact(rootView, id);
      if (vwFiles == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the tree's root is not a RelativeLayout.
      return new PdfFilesBinding((RelativeLayout) rootView, btnRefresh, txtNoFiles, vwFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
