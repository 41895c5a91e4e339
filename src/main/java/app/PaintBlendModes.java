/*
 * Sets a Paint's blend mode from an int value, converting it to the platform form through
 * BlendModes.toPlatform.
 */
package app;

import android.graphics.Paint;

public final class PaintBlendModes {
    public static final PaintBlendModes INSTANCE = new PaintBlendModes();

    private PaintBlendModes() {
    }

    public static void setBlendMode(Paint paint, int value) {
        paint.setBlendMode(BlendModes.toPlatform(value));
    }
}
