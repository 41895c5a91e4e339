package o;

import android.graphics.Rect;

/**
 * One of a window layout's display features, given by its bounds as an android Rect.
 */
public interface DisplayFeature {
    Rect getBounds();
}
