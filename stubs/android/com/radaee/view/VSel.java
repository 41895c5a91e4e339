// Stand-in for the Radaee PDF SDK (commercial, native; not served): a selection on a page, from
// which the reader makes a highlight (text markup) or an area (rectangle) annotation.
package com.radaee.view;

import com.radaee.pdf.Page;

public class VSel {
    private final Page page;
    private float[] rect;

    public VSel(Page page) {
        this.page = page;
    }

    /** Selects the text between two points in PDF coordinates. */
    public void SetSel(float x1, float y1, float x2, float y2) {
        rect = new float[]{x1, y1, x2, y2};
    }

    /** Selects a rectangle in PDF coordinates. */
    public void SetSelRect(float x1, float y1, float x2, float y2) {
        rect = new float[]{x1, y1, x2, y2};
    }

    /** Adds a text markup annotation (type 0: highlight) over the selection; false if none. */
    public boolean SetSelMarkup(int type, int color) {
        if (rect == null || type != 0) return false;
        page.addMarkup(Page.Annotation.TYPE_HIGHLIGHT, color, rect);
        return true;
    }

    /** Adds a filled rectangle annotation over the selected rectangle; false if none. */
    public boolean SetSelRect(int color) {
        if (rect == null) return false;
        page.addMarkup(Page.Annotation.TYPE_SQUARE, color, rect);
        return true;
    }
}
