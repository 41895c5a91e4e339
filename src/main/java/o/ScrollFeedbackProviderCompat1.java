/*
 * A Runnable that tears down the surface state held in onScrollLimit. It tells listeners the
 * surface is gone, releases the texture and then the surface, and clears both fields.
 */
package o;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class ScrollFeedbackProviderCompat1 implements Runnable {
    public final onScrollLimit state;

    public ScrollFeedbackProviderCompat1(onScrollLimit onscrolllimit) {
        this.state = onscrolllimit;
    }

    @Override
    public final void run() {
        onScrollLimit onscrolllimit = this.state;
        Surface surface = onscrolllimit.surface;
        // Listeners are told of the destruction before release, and only when a surface exists.
        if (surface != null) {
            for (onScrollLimit.Listener listener : onscrolllimit.listeners) {
                listener.onSurfaceDestroyed();
            }
        }
        SurfaceTexture surfaceTexture = onscrolllimit.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        if (surface != null) {
            surface.release();
        }
        // Clearing the fields makes a second run a no-op: with surface null, no listener is
        // notified and nothing is released.
        this.state.surfaceTexture = null;
        this.state.surface = null;
    }
}
