/*
 * Singleton DrawingCanvas on which every operation, from state changes through clipping to
 * drawing, throws UnsupportedOperationException. Any call through it therefore fails at once
 * rather than being silently ignored. Code that holds this canvas must avoid calling into it.
 */
package app;

public final class NoOpCanvas implements DrawingCanvas {
    /**
     * The only instance; the private constructor prevents others from being created.
     */
    public static final NoOpCanvas INSTANCE = new NoOpCanvas();

    private NoOpCanvas() {
    }

    /**
     * Even save and restore, which draw no pixels, throw, so this canvas cannot track transform or
     * clip state.
     */
    public final void save() {
        throw new UnsupportedOperationException();
    }

    public final void restore() {
        throw new UnsupportedOperationException();
    }

    public final void saveLayer(Rectangle bounds, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    public final void translate(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    public final void scale(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    public final void rotate(float degrees) {
        throw new UnsupportedOperationException();
    }

    public final void concat(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    /**
     * Clip calls throw whatever the clipOp value, so no clip region is ever recorded.
     */
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    public final void clipPath(DrawPath path, int clipOp) {
        throw new UnsupportedOperationException();
    }

    /**
     * Drawing calls throw before reading any argument, so the paint and coordinates are never
     * checked.
     */
    public final void drawLine(long start, long end, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    public final void drawRect(float left, float top, float right, float bottom, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    public final void drawCircle(long center, float radius, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    public final void drawPath(DrawPath path, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    public final void drawImageRect(ImageData image, long srcOffset, long srcSize, long dstOffset, long dstSize, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * Enabling or disabling Z ordering throws as well, so no depth mode can be set.
     */
    public final void enableZ() {
        throw new UnsupportedOperationException();
    }

    public final void disableZ() {
        throw new UnsupportedOperationException();
    }
}
