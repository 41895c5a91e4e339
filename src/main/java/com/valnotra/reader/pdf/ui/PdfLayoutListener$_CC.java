package com.valnotra.reader.pdf.ui;

import android.graphics.Canvas;

import com.radaee.pdf.Page;
import com.radaee.view.ILayoutView;

/**
 * Holds the default bodies used by PdfLayoutListener.DefaultImpls. Each takes the listener as
 * _this in place of a receiver, and none of them reads it.
 */
public final class PdfLayoutListener$_CC {
    /**
     * The body is empty; the Javadoc text inside it is only a comment. The same holds for every
     * void method in this class.
     */
    public static void $default$OnPDFAnnotTapped(PdfLayoutListener _this,  float[] winxy,  int pageno,  Page.Annotation annot) {
    /**
     * Called when an annotation is tapped
     */
  }

    public static void $default$OnPDFBlankTapped(PdfLayoutListener _this,  float[] winxy, int pageno) {
    /**
     * Called when a blank area is tapped
     */
  }

    public static void $default$OnPDFOpenURI(PdfLayoutListener _this,  String uri) {
    /**
     * Called when a URI link is opened
     */
  }

    public static void $default$OnPDFOpenJS(PdfLayoutListener _this,  String cmd) {
    /**
     * Called when JavaScript is executed
     */
  }

    public static void $default$OnPDFOpenMovie(PdfLayoutListener _this,  String path) {
    /**
     * Called when a movie is requested
     */
  }

    public static void $default$OnPDFOpenSound(PdfLayoutListener _this,  int[] ms,  String fname) {
    /**
     * Called when sound is requested
     */
  }

    public static void $default$OnPDFOpenAttachment(PdfLayoutListener _this,  String fname) {
    /**
     * Called when an attachment is opened
     */
  }

    public static void $default$OnPDFZoomStart(PdfLayoutListener _this) {
    /**
     * Called when zoom starts
     */
  }

    public static void $default$OnPDFZoomEnd(PdfLayoutListener _this) {
    /**
     * Called when zoom ends
     */
  }

    /**
     * This is the only non-void default, and it always returns false regardless of its arguments.
     */
    public static boolean $default$OnPDFDoubleTapped(PdfLayoutListener _this, int pageno, float xpdf, float ypdf) {
    /**
     * Called when double tap occurs
     */
    return false;
  }

    public static void $default$OnPDFLongPressed(PdfLayoutListener _this, int pageno, float xpdf, float ypdf) {
    /**
     * Called when long press occurs
     */
  }

    /**
     * Nothing is drawn on the canvas here, so display handling depends entirely on the
     * implementing listener.
     */
    public static void $default$OnPDFPageDisplayed(PdfLayoutListener _this,  Canvas canvas,  ILayoutView.IVPage page) {
    /**
     * Called when a page is displayed/rendered
     */
  }

    public static void $default$OnPDFPageRendered(PdfLayoutListener _this,  ILayoutView.IVPage page) {
    /**
     * Called when a page finishes rendering
     */
  }

    public static void $default$OnPDFPageModified(PdfLayoutListener _this, int pageno) {
    /**
     * Called when a page is modified
     */
  }

    public static void $default$OnPDFPageChanged(PdfLayoutListener _this, int pageno) {
    /**
     * Called when the current page changes
     */
  }

    public static void $default$OnPDFSelectEnd(PdfLayoutListener _this,  float[] dispxy,  float[] pdfxy,  String chars) {
    /**
     * Called when selection ends (text selection)
     */
  }

    public static void $default$OnPDFSelecting(PdfLayoutListener _this,  float[] dispxy,  float[] pdfxy) {
    /**
     * Called during text selection
     */
  }

    public static void $default$OnPDFOpen3D(PdfLayoutListener _this,  String path) {
    /**
     * Called when 3D content is requested
     */
  }

    public static void $default$OnPDFOpenRendition(PdfLayoutListener _this,  String path) {
    /**
     * Called when a rendition is opened
     */
  }

    /**
     * search_next is ignored, so finishing a search in either direction produces no action by
     * default.
     */
    public static void $default$OnPDFSearchFinished(PdfLayoutListener _this, boolean search_next) {
    /**
     * Called when search finishes
     */
  }
}
