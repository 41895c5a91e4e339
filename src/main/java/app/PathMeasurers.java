/*
 * A factory that wraps a new Android PathMeasure in an AndroidPathMeasurer, so each call returns
 * its own measurer.
 */
package app;

import android.graphics.PathMeasure;

public final class PathMeasurers {
    public static final PathMeasurer create() {
        return (PathMeasurer) new AndroidPathMeasurer(new PathMeasure());
    }
}
