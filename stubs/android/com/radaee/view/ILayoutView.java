// Stand-in for the Radaee PDF SDK (commercial, native; not served): the page-layout view's
// listener and page types that the app's PdfLayoutListener extends.
package com.radaee.view;

public interface ILayoutView {
    /** A page as the layout shows it. */
    interface IVPage {
        int GetPageNo();
    }

    /** Events of the layout view; the stand-in view reports page changes and taps. */
    interface PDFLayoutListener {
        void OnPDFPageChanged(int pageno);

        void OnPDFBlankTapped(float[] winxy, int pageno);
    }
}
