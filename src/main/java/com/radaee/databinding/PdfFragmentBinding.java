/*
 * Inflates pdf_fragment, or wraps a tree from it, and exposes its single required child, a
 * PDFViewPager with id pdf_pager, under a RelativeLayout root; bind throws a NullPointerException
 * naming pdf_pager's resource when that view is absent.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radaee.R;
import com.radaee.view.PDFViewPager;

import o.LifecycleRegistry_androidKt;
import o.isMainThread;

@SuppressWarnings("all")
public final class PdfFragmentBinding implements LifecycleRegistry_androidKt {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDFViewPager pdfPager;

  private PdfFragmentBinding(@NonNull RelativeLayout rootView, @NonNull PDFViewPager pdfPager) {
    this.rootView = rootView;
    this.pdfPager = pdfPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the root is added to it below only if
    // attachToParent is true, which then also requires parent to be non-null.
    View root = inflater.inflate(R.layout.pdf_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdf_pager;
      PDFViewPager pdfPager = (PDFViewPager) isMainThread.onTransact(rootView, id);
      if (pdfPager == null) {
        break missingId;
      }

      return new PdfFragmentBinding((RelativeLayout) rootView, pdfPager);
    }
    // With a single lookup, the only id this message can name is R.id.pdf_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
