/*
 * Runnable that replaces the owner's SurfaceTexture and Surface with a new pair built from the
 * given texture, then passes the new Surface to every listener in owner.e1.
 */
package o;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class createProvider implements java.lang.Runnable {
    public final onScrollLimit owner;

    public final SurfaceTexture surfaceTexture;

    public createProvider(onScrollLimit owner, SurfaceTexture surfaceTexture) {
        this.owner = owner;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void run() {
        onScrollLimit owner = this.owner;
        SurfaceTexture newTexture = this.surfaceTexture;
        // The old pair is captured before the fields are overwritten; otherwise nothing would be
        // left to release at the end.
        SurfaceTexture oldTexture = owner.asInterface;
        Surface oldSurface = owner.asBinder;
        Surface surface = new Surface(newTexture);
        // The owner's fields change before the listeners run, so a listener that reads the owner
        // sees the new surface.
        owner.asInterface = newTexture;
        owner.asBinder = surface;
        for (onScrollLimit.onTransact listener : owner.e1) {
            listener.getDefaultImpl(surface);
        }
        // Release the previous texture and surface after the listeners switched over.
        if (oldTexture != null) {
            oldTexture.release();
        }
        if (oldSurface != null) {
            oldSurface.release();
        }
    }
}
