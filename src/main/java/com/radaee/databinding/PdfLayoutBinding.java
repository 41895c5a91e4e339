/*
 * Inflates pdf_layout, or wraps a tree built from it, and binds a PDFLayoutView pdf_view and a
 * ProgressBar progress beneath a RelativeLayout root. Both inflate overloads pass the inflated
 * root to bind, which checks pdf_view and then progress and throws a NullPointerException naming
 * the first one it cannot find.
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
import com.radaee.reader.PDFLayoutView;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

@SuppressWarnings("all")
public final class PdfLayoutBinding implements LifecycleRegistry_androidKt {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDFLayoutView pdfView;

  @NonNull
  public final ProgressBar progress;

  private PdfLayoutBinding(@NonNull RelativeLayout rootView, @NonNull PDFLayoutView pdfView,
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
  public static PdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind needs; adding it
    // to parent is a separate step.
    View root = inflater.inflate(R.layout.pdf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdf_view;
      PDFLayoutView pdfView = (PDFLayoutView) isMainThread.onTransact(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) isMainThread.onTransact(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new PdfLayoutBinding((RelativeLayout) rootView, pdfView, progress);
    }
    // Example: a tree holding pdf_view but no progress breaks with id equal to R.id.progress, so
    // the message names progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
