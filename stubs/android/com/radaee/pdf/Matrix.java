// Stand-in for the Radaee PDF SDK (commercial, native; not served): a page-to-bitmap matrix,
// scale (sx, sy) and offset (x0, y0), as Page.RenderToBmp takes it.
package com.radaee.pdf;

public class Matrix {
    public final float sx, sy, x0, y0;

    public Matrix(float sx, float sy, float x0, float y0) {
        this.sx = sx;
        this.sy = sy;
        this.x0 = x0;
        this.y0 = y0;
    }

    public void Destroy() {
    }
}
