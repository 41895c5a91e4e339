// Stand-in for the Radaee PDF SDK (commercial, native; not served): the reader's page view. It
// draws the current page (Page.RenderToBmp) fitted into the view and centred, keeps the current
// page number and reports page changes and taps to its listener; annotations are those the
// Document keeps in memory.
package com.radaee.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

import com.radaee.pdf.Document;
import com.radaee.pdf.Matrix;
import com.radaee.pdf.Page;
import com.radaee.view.ILayoutView;

public class PDFGLLayoutView extends View {
    private Document document;
    private ILayoutView.PDFLayoutListener listener;
    private int currentPage;
    /** The page drawn last, kept until the page, the view's size or the page's content changes. */
    private Bitmap drawn;
    private int drawnPage = -1;

    public PDFGLLayoutView(Context context) {
        this(context, null);
    }

    public PDFGLLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void PDFOpen(Document document, ILayoutView.PDFLayoutListener listener) {
        this.document = document;
        this.listener = listener;
        currentPage = 0;
        drawn = null;
        invalidate();
    }

    public void PDFClose() {
        document = null;
        listener = null;
    }

    public Document PDFGetDoc() {
        return document;
    }

    public int PDFGetCurrPage() {
        return currentPage;
    }

    /** Shows the page (clamped to the document) and reports it to the listener. */
    public void PDFGotoPage(int pageno) {
        if (document == null || document.GetPageCount() == 0) return;
        currentPage = Math.max(0, Math.min(pageno, document.GetPageCount() - 1));
        invalidate();
        if (listener != null) listener.OnPDFPageChanged(currentPage);
    }

    public void PDFUpdatePage(int pageno) {
        drawn = null;
        invalidate();
    }

    public void PDFClearAnnotations(int pageno) {
        if (document != null) document.clearAnnotations(pageno);
    }

    public boolean PDFRemoveAnnotation(long ref) {
        return document != null && document.removeAnnotation(ref);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        Page page = document == null ? null : document.GetPage(currentPage);
        if (page == null || getWidth() == 0 || getHeight() == 0) return;
        if (drawn == null || drawnPage != currentPage || drawn.getWidth() != getWidth() || drawn.getHeight() != getHeight()) {
            PDRectangle box = document.getPDDocument().getPage(currentPage).getCropBox();
            float scale = Math.min(getWidth() / box.getWidth(), getHeight() / box.getHeight());
            drawn = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            page.RenderToBmp(drawn, new Matrix(scale, -scale, (getWidth() - box.getWidth() * scale) / 2 - box.getLowerLeftX() * scale,
                    (getHeight() + box.getHeight() * scale) / 2 + box.getLowerLeftY() * scale));
            drawnPage = currentPage;
        }
        canvas.drawBitmap(drawn, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null)
            listener.OnPDFBlankTapped(new float[]{event.getX(), event.getY()}, currentPage);
        return true;
    }
}
