/*
 * Declares the calls on an object that is bound to a canvas and layer, configured with bounds, and
 * given a draw block and invalidate callback through observeResult, then later flushed,
 * invalidated or reset.
 */
package o;

import kotlin.Unit;

public interface ViewTransactionListener {
    void advanceTo(long j);

    void attachListener(LayerProperties properties);

    void bind(DrawingCanvas canvas, DrawingLayer layer);

    void configure(BoundsRect bounds, boolean hasSurface);

    long convert(long dropRatio, boolean fromRenderThread);

    float[] getMatrix();

    void flush();

    void invalidate();

    boolean accepts(long cameraUs);

    void observeResult(BinaryFunction<? super DrawingCanvas, ? super DrawingLayer, Unit> drawBlock,
            NoArgFunction<Unit> invalidateCallback);

    void reset();

    void seek(long j);
}
