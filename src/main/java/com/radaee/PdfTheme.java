/*
 * Named page themes, each with r, g, b float components and a textureMode; inverted() is true only
 * for BLACK, even though GRAY also has textureMode 1.
 */
package com.radaee;

public enum PdfTheme {
    WHITE(1f, 1f, 1f, 0),
    SEPIA(0.98f, 0.96f, 0.87f, 0),
    BLACK(1f, 1f, 1f, 1),
    LIGHT_GRAY(0.67f, 0.67f, 0.67f, 0),
    GRAY(0.21f, 0.21f, 0.21f, 1);

    public final float r;
    public final float g;
    public final float b;
    public final int textureMode;

    PdfTheme(float r, float g, float b, int textureMode) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.textureMode = textureMode;
    }

    public final boolean inverted() {
        return this == BLACK;
    }
}
