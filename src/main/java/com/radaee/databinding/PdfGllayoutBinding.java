/*
 * Inflates pdf_gllayout, or wraps a tree built from it, and binds a PDFGLLayoutView pdf_view and a
 * ProgressBar progress under a RelativeLayout root. bind resolves pdf_view before progress and
 * builds the binding only when both are present; otherwise it throws a NullPointerException with
 * the missing view's resource name.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;
import com.radaee.reader.PDFGLLayoutView;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

@SuppressWarnings("all")
public final class PdfGllayoutBinding implements LifecycleRegistry_androidKt {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDFGLLayoutView pdfView;

  @NonNull
  public final ProgressBar progress;

  private PdfGllayoutBinding(@NonNull RelativeLayout rootView, @NonNull PDFGLLayoutView pdfView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfGllayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfGllayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_gllayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfGllayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdf_view;
      PDFGLLayoutView pdfView = (PDFGLLayoutView) isMainThread.onTransact(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Only reached when pdf_view was found, so a failure here reports progress and not pdf_view.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) isMainThread.onTransact(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Casting to RelativeLayout happens after both lookups, so a root of another type fails with
      // ClassCastException, not the missing-view error.
      return new PdfGllayoutBinding((RelativeLayout) rootView, pdfView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
