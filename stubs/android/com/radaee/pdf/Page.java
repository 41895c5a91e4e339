// Stand-in for the Radaee PDF SDK (commercial, native; not served): one page of a Document, with
// the members the app calls. Rendering draws a plain blank page; annotations live in the
// Document's memory.
package com.radaee.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;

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

    /** Draws the page as a plain blank page. */
    public boolean RenderToBmp(Bitmap bitmap, Matrix matrix) {
        bitmap.eraseColor(Color.WHITE);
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
