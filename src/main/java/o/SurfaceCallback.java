/*
 * Consumer that hands a stored Surface and its size to the object it receives, choosing between a
 * direct surface call and a wrapped form depending on a flag read from the owner.
 */
package o;

import android.view.Surface;
import android.view.SurfaceHolder;

public final class SurfaceCallback implements Consumer {
    public final Surface surface;
    public final isSupportedActivity owner;
    public final int width;
    public final int height;

    public SurfaceCallback(isSupportedActivity owner, Surface surface, int width, int height) {
        this.owner = owner;
        this.surface = surface;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object obj) {
        isSupportedActivity owner = this.owner;
        Surface surface = this.surface;
        int width = this.width;
        int height = this.height;
        getDefaultText target = (ensureAnimationInfo) obj;
        // When the flag is off, the wrapper built from surface, width and height is kept in
        // owner.asBinder, so owner and target share it; a null surface clears that field.
        if (owner.getDefaultImpl_3.get().PlaybackStateCompatCustomAction) {
            target.e1(surface);
        } else if (surface == null) {
            target.onTransact((SurfaceHolder) null);
            owner.asBinder = null;
        } else {
            owner.asBinder = new isSupportedActivity.write(surface, width, height);
            target.onTransact(owner.asBinder);
        }
    }
}
