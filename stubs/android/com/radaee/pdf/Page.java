// Stand-in for the Radaee PDF SDK (commercial, native; not served): one page of a Document, with
// the members the app calls. Apache PDFBox's renderer draws the page (on a white sheet), whose
// pixels are copied into the app's bitmap; annotations live in the Document's memory and are not
// drawn.
package com.radaee.pdf;

import android.graphics.Bitmap;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;

public class Page {
    /** An annotation the reader added: a text markup (highlight) or a rectangle. */
    public static class Annotation {
        /** Annotation types, numbered as in the PDF specification's subtype list. */
        public static final int TYPE_SQUARE = 5;
        public static final int TYPE_HIGHLIGHT = 9;

        final long ref;
        final int type;
        final int color;
        final float[] rect;
        boolean hidden;

        Annotation(long ref, int type, int color, float[] rect) {
            this.ref = ref;
            this.type = type;
            this.color = color;
            this.rect = rect;
        }

        public long GetRef() {
            return ref;
        }

        public int GetType() {
            return type;
        }

        /** Link annotations are not read from the file here, so no annotation has a URI. */
        public String GetURI() {
            return null;
        }

        public boolean SetHide(boolean hide) {
            hidden = hide;
            return true;
        }
    }

    final Document document;
    final int index;

    Page(Document document, int index) {
        this.document = document;
        this.index = index;
    }

    /** Loads the page's objects in the native library; the annotations are always at hand here. */
    public void ObjsStart() {
    }

    public int GetAnnotCount() {
        return annotations().size();
    }

    public Annotation GetAnnot(int i) {
        List<Annotation> list = annotations();
        return i >= 0 && i < list.size() ? list.get(i) : null;
    }

    /**
     * Draws the page over the bitmap where the matrix puts it: a page point (x, y), y upwards, lands
     * on the bitmap's pixel (sx * x + x0, sy * y + y0). False if PDFBox cannot draw it.
     */
    public boolean RenderToBmp(Bitmap bitmap, Matrix matrix) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        Graphics2D g = image.createGraphics();
        try {
            synchronized (document) {
                PDRectangle box = document.getPDDocument().getPage(index).getCropBox();
                // PDFBox draws the crop box's top left at (0, 0), y downwards, one unit a point
                g.translate(matrix.sx * box.getLowerLeftX() + matrix.x0, matrix.sy * box.getUpperRightY() + matrix.y0);
                g.scale(matrix.sx, -matrix.sy);
                g.setBackground(Color.WHITE);
                new PDFRenderer(document.getPDDocument()).renderPageToGraphics(index, g);
            }
        } catch (IOException e) {
            return false;
        } finally {
            g.dispose();
        }
        image.getRGB(0, 0, w, h, pixels, 0, w);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return true;
    }

    public void Close() {
    }

    /** Adds an annotation (used by com.radaee.view.VSel). */
    public Annotation addMarkup(int type, int color, float[] rect) {
        Annotation annotation = new Annotation(document.newRef(), type, color, rect);
        annotations().add(annotation);
        return annotation;
    }

    private List<Annotation> annotations() {
        return document.annotationsOf(index);
    }
}
