/*
 * Mutable holder for four drawing objects (an image, canvas, draw scope and path), each starting
 * null; equality, hashing and the text form all cover the same four fields.
 */
package o;

final class BorderCache {
    ImageHandle imageBitmap = null;
    DrawingCanvas canvas = null;
    DrawingScope canvasDrawScope = null;
    DrawingPath borderPath = null;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BorderCache(imageBitmap=");
        sb.append(imageBitmap);
        sb.append(", canvas=");
        sb.append(canvas);
        sb.append(", canvasDrawScope=");
        sb.append(canvasDrawScope);
        sb.append(", borderPath=");
        sb.append(borderPath);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        ImageHandle image = this.imageBitmap;
        int i = 0;
        int i2 = (image != null ? image.hashCode() : 0);
        DrawingCanvas drawingCanvas = this.canvas;
        int i3 = (drawingCanvas != null ? drawingCanvas.hashCode() : 0);
        DrawingScope drawingScope = this.canvasDrawScope;
        int i4 = (drawingScope != null ? drawingScope.hashCode() : 0);
        DrawingPath path = this.borderPath;
        if (path != null) {
            i = path.hashCode();
        }
        // Nulls count as 0 in the 31-based combination, so a fresh holder with every field null
        // hashes to ((0*31+0)*31+0)*31+0 = 0.
        return (((((i2 * 31) + i3) * 31) + i4) * 31) + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderCache)) {
            return false;
        }
        BorderCache borderCache = (BorderCache) obj;
        // Fields are compared in declaration order, stopping at the first mismatch.
        if (!ObjectChecks.areEqual(this.imageBitmap, borderCache.imageBitmap)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.canvas, borderCache.canvas)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.canvasDrawScope, borderCache.canvasDrawScope)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.borderPath, borderCache.borderPath)) {
            return false;
        }
        return true;
    }

    /**
     * Arguments are ignored; every construction path leaves all four fields null until they are
     * assigned directly.
     */
    private BorderCache(ImageHandle image, DrawingCanvas drawingCanvas, DrawingScope drawingScope, DrawingPath path) {
    }

    public BorderCache(byte b) {
        this(null, null, null, null);
    }

    /**
     * Delegates through the byte constructor, which passes four nulls.
     */
    public BorderCache() {
        this((byte) 0);
    }
}
