package com.valnotra.reader.pdf.ui;

import android.graphics.Canvas;

import com.radaee.pdf.Page;
import com.radaee.view.ILayoutView;

/**
 * PDF layout listener interface for handling PDF view events
 */
public interface PdfLayoutListener extends ILayoutView.PDFLayoutListener {
    /**
     * Called when a page is displayed/rendered
     */
    void OnPDFPageDisplayed( Canvas canvas, ILayoutView.IVPage page);

    /**
     * Called when a page finishes rendering
     */
    void OnPDFPageRendered( ILayoutView.IVPage page);

    /**
     * Called when a page is modified
     */
    void OnPDFPageModified( int pageNo);

    /**
     * Called when the current page changes
     */
    void OnPDFPageChanged( int pageNo);

    /**
     * Called when an annotation is tapped
     */
    void OnPDFAnnotTapped( float[] winxy,  int pageno,  Page.Annotation annot);

    /**
     * Called when a blank area is tapped
     */
    void OnPDFBlankTapped( float[] winxy, int pageno);

    /**
     * Called when selection ends (text selection)
     */
    void OnPDFSelectEnd( float[] dispxy,  float[] pdfxy,  String chars);

    /**
     * Called during text selection
     */
    void OnPDFSelecting( float[] dispxy,  float[] pdfxy);

    /**
     * Called when a URI link is opened
     */
    void OnPDFOpenURI( String uri);

    /**
     * Called when JavaScript is executed
     */
    void OnPDFOpenJS( String cmd);

    /**
     * Called when a movie is requested
     */
    void OnPDFOpenMovie( String path);

    /**
     * Called when sound is requested
     */
    void OnPDFOpenSound( int[] ms, String fname);

    /**
     * Called when an attachment is opened
     */
    void OnPDFOpenAttachment( String fname);

    /**
     * Called when 3D content is requested
     */
    void OnPDFOpen3D( String path);

    /**
     * Called when a rendition is opened
     */
    void OnPDFOpenRendition( String path);

    /**
     * Called when zoom starts
     */
    void OnPDFZoomStart();

    /**
     * Called when zoom ends
     */
    void OnPDFZoomEnd();

    /**
     * Called when double tap occurs
     */
    boolean OnPDFDoubleTapped(int pageno, float xpdf, float ypdf);

    /**
     * Called when long press occurs
     */
    void OnPDFLongPressed(int pageno, float xpdf, float ypdf);

    /**
     * Called when search finishes
     */
    void OnPDFSearchFinished(boolean search_next);

    /**
     * Static forwarders, one per callback. Each passes the listener as the first argument to the
     * matching body in PdfLayoutListener$_CC. An implementation can delegate callbacks it does not
     * care about to these.
     */
    final class DefaultImpls {
        @Deprecated
        public static void OnPDFOpenRendition(PdfLayoutListener listener, String path) {
            // The target body is empty, so calling this has no effect.
            PdfLayoutListener$_CC.$default$OnPDFOpenRendition(listener, path);
        }

        @Deprecated
        public static void OnPDFPageModified(PdfLayoutListener listener, int pageno) {
            // The parameter here is pageno, while the interface method names it pageNo. Arguments
            // pass by position, so the names need not match.
            PdfLayoutListener$_CC.$default$OnPDFPageModified(listener, pageno);
        }

        @Deprecated
        public static void OnPDFPageChanged(PdfLayoutListener listener, int pageno) {
            // This forwarder does nothing, like the others. Any handling of a page change must
            // live in the implementing listener.
            PdfLayoutListener$_CC.$default$OnPDFPageChanged(listener, pageno);
        }

        @Deprecated
        public static void OnPDFAnnotTapped(PdfLayoutListener listener, float[] winxy, int pageno, Page.Annotation annot) {
            // winxy and annot are handed on untouched. The default body reads neither of them.
            PdfLayoutListener$_CC.$default$OnPDFAnnotTapped(listener, winxy, pageno, annot);
        }

        @Deprecated
        public static void OnPDFBlankTapped(PdfLayoutListener listener, float[] winxy, int pageno) {
            PdfLayoutListener$_CC.$default$OnPDFBlankTapped(listener, winxy, pageno);
        }

        @Deprecated
        public static void OnPDFSelectEnd(PdfLayoutListener listener, float[] dispxy, float[] pdfxy, String chars) {
            PdfLayoutListener$_CC.$default$OnPDFSelectEnd(listener, dispxy, pdfxy, chars);
        }

        @Deprecated
        public static void OnPDFSelecting(PdfLayoutListener listener, float[] dispxy, float[] pdfxy) {
            PdfLayoutListener$_CC.$default$OnPDFSelecting(listener, dispxy, pdfxy);
        }

        @Deprecated
        public static void OnPDFOpenURI(PdfLayoutListener listener, String uri) {
            PdfLayoutListener$_CC.$default$OnPDFOpenURI(listener, uri);
        }

        @Deprecated
        public static void OnPDFOpenJS(PdfLayoutListener listener, String cmd) {
            PdfLayoutListener$_CC.$default$OnPDFOpenJS(listener, cmd);
        }

        @Deprecated
        public static void OnPDFOpenMovie(PdfLayoutListener listener, String path) {
            PdfLayoutListener$_CC.$default$OnPDFOpenMovie(listener, path);
        }

        @Deprecated
        public static void OnPDFOpenSound(PdfLayoutListener listener, int[] ms, String fname) {
            // ms is forwarded as-is, and the default body never reads it.
            PdfLayoutListener$_CC.$default$OnPDFOpenSound(listener, ms, fname);
        }

        @Deprecated
        public static void OnPDFOpenAttachment(PdfLayoutListener listener, String fname) {
            PdfLayoutListener$_CC.$default$OnPDFOpenAttachment(listener, fname);
        }

        @Deprecated
        public static void OnPDFOpen3D(PdfLayoutListener listener, String path) {
            PdfLayoutListener$_CC.$default$OnPDFOpen3D(listener, path);
        }

        @Deprecated
        public static void OnPDFZoomStart(PdfLayoutListener listener) {
            PdfLayoutListener$_CC.$default$OnPDFZoomStart(listener);
        }

        @Deprecated
        public static void OnPDFZoomEnd(PdfLayoutListener listener) {
            PdfLayoutListener$_CC.$default$OnPDFZoomEnd(listener);
        }

        /**
         * This is the only forwarder that returns a value. It passes back whatever the default
         * body gives, which is always false.
         */
        @Deprecated
        public static boolean OnPDFDoubleTapped(PdfLayoutListener listener, int pageno, float xpdf, float ypdf) {
            // Callers relying on the default get false for every double tap, whatever the page or
            // coordinates.
            return PdfLayoutListener$_CC.$default$OnPDFDoubleTapped(listener, pageno, xpdf, ypdf);
        }

        @Deprecated
        public static void OnPDFLongPressed(PdfLayoutListener listener, int pageno, float xpdf, float ypdf) {
            PdfLayoutListener$_CC.$default$OnPDFLongPressed(listener, pageno, xpdf, ypdf);
        }

        @Deprecated
        public static void OnPDFSearchFinished(PdfLayoutListener listener, boolean search_next) {
            PdfLayoutListener$_CC.$default$OnPDFSearchFinished(listener, search_next);
        }

        @Deprecated
        public static void OnPDFPageDisplayed(PdfLayoutListener listener, Canvas canvas, ILayoutView.IVPage page) {
            // Canvas and page are forwarded unchanged. Nothing is drawn by the default.
            PdfLayoutListener$_CC.$default$OnPDFPageDisplayed(listener, canvas, page);
        }

        @Deprecated
        public static void OnPDFPageRendered(PdfLayoutListener listener, ILayoutView.IVPage page) {
            PdfLayoutListener$_CC.$default$OnPDFPageRendered(listener, page);
        }
    }
}
