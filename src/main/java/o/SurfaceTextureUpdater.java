/*
 * Moves SurfaceTexture frame-available callbacks onto the given Handler's thread, where run
 * latches the newest frame with updateTexImage. The EGL fields and surfaceTexture are public and
 * are not assigned in this class. run does nothing while surfaceTexture is null. A
 * RuntimeException from updateTexImage is swallowed, so a failed update does not leave run.
 */
package o;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class SurfaceTextureUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable {

    private final FrameListener frameListener;
    public final Handler handler;
    public EGLContext eglContext;
    public EGLDisplay eglDisplay;

    public final int[] scratch;
    public SurfaceTexture surfaceTexture;
    public EGLSurface eglSurface;

    public SurfaceTextureUpdater(Handler handler) {
        this.frameListener = null;
        this.handler = handler;
        this.scratch = new int[1];
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        // updateTexImage must run on the thread that owns the texture's GL context, so the update
        // is posted to the handler instead of done in this callback.
        this.handler.post(this);
    }

    @Override
    public final void run() {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            try {
                surfaceTexture.updateTexImage();
            } catch (RuntimeException ignored) {
            }
        }
    }

    // EGL config attribute list
    public static final int[] configAttribs = new int[]{EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_DEPTH_SIZE, 0, EGL14.EGL_CONFIG_CAVEAT, EGL14.EGL_NONE, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT, EGL14.EGL_NONE};

    public interface FrameListener {
    }

}
