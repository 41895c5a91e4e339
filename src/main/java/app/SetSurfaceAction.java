/*
 * Applies a surface to the video player it receives, either directly or wrapped in a surface
 * holder depending on the controller's settings, and keeps the controller's stored holder in step.
 */
package app;

import android.view.Surface;
import android.view.SurfaceHolder;

public final class SetSurfaceAction implements Callback {
    public final PlayerSurfaceController surfaceController;
    public final Surface surface;

    public SetSurfaceAction(PlayerSurfaceController surfaceController, Surface surface) {
        this.surfaceController = surfaceController;
        this.surface = surface;
    }

    @Override // app.Callback
    public final void accept(Object obj) {
        PlayerSurfaceController controller = this.surfaceController;
        Surface surface = this.surface;
        VideoOutput output = (VideoPlayer) obj;
        // Settings are read on each call; the direct path leaves the stored holder unchanged.
        if (controller.settings.get().useSurfaceDirectly) {
            output.setVideoSurface(surface);
        } else if (surface == null) {
            output.setVideoSurfaceHolder((SurfaceHolder) null);
            controller.surfaceHolder = null;
        } else {
            PlayerSurfaceController.SurfaceHolderWrapper holder = new PlayerSurfaceController.SurfaceHolderWrapper(surface);
            controller.surfaceHolder = holder;
            output.setVideoSurfaceHolder(holder);
        }
    }
}
