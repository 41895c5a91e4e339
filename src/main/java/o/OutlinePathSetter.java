/*
 * Copies a shape path into an Android Outline. Only paths that wrap a native Android path are
 * supported.
 */
package o;

import android.graphics.Outline;

public final class OutlinePathSetter {
    public static final OutlinePathSetter INSTANCE = new OutlinePathSetter();

    private OutlinePathSetter() {
    }

    public static void setPath(Outline outline, ShapePath path) {
        if (path instanceof NativePathWrapper) {
            outline.setPath(((NativePathWrapper) path).toNativePath());
            return;
        }
        // Any other path type throws UnsupportedOperationException, and the outline is left
        // unchanged.
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
}
