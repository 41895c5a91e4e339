package o;

import android.graphics.Rect;

/**
 * Source of a rectangular area, reported as an android Rect.
 */
public interface LiveDataScope {
    Rect getBounds();
}
