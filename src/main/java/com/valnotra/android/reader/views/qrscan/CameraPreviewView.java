/*
 * Surface view that starts a camera preview once its surface exists and shuts the camera down when
 * the surface goes away. It registers itself as its own SurfaceHolder callback. surfaceCreated
 * turns the display rotation into a camera display orientation, stores it on the shared
 * CameraManager, attaches the holder and starts the preview. surfaceDestroyed stops the preview
 * and then releases the camera, each step under the manager's lock. The manager must already hold
 * an open camera when the surface is created.
 */
package com.valnotra.android.reader.views.qrscan;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valnotra.android.reader.qrcodescan.CameraManager;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreviewView";
    private CameraManager mCameraManager;
    /**
     * The holder is taken at field initialization, so it is ready before either constructor
     * registers the callback.
     */
    private SurfaceHolder mSurfaceHolder = getHolder();

    public CameraPreviewView(Context context, CameraManager cameraManager) {
        super(context);
        this.mSurfaceHolder.addCallback(this);
        this.mSurfaceHolder.setType(3);
        this.mCameraManager = cameraManager;
    }

    public CameraPreviewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mSurfaceHolder.addCallback(this);
        // This constructor leaves mCameraManager null, so surfaceCreated fails inside its try and
        // only logs, and surfaceDestroyed returns early.
        this.mSurfaceHolder.setType(3);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            CameraManager cameraManager = this.mCameraManager;
            Activity activity = ValnotraUtils.getActivity(getContext());
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraManager.cameraId, cameraInfo);
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            // Display rotation values 0 to 3 map to 0, 90, 180 and 270 degrees; any other value
            // keeps 0.
            int i = 0;
            if (rotation != 0) {
                if (rotation != 1) {
                    if (rotation != 2) {
                        if (rotation == 3) {
                            i = 270;
                        }
                    } else {
                        i = 180;
                    }
                } else {
                    i = 90;
                }
            }
            // Front cameras are mirrored, so their orientation is compensated the other way.
            int i2 = cameraInfo.facing == 1 ? (360 - ((cameraInfo.orientation + i) % 360)) % 360 : ((cameraInfo.orientation - i) + 360) % 360;
            // Example: a back camera with orientation 90 on a display rotated 90 gives (90 - 90 +
            // 360) % 360 = 0; a front camera with orientation 270 on an unrotated display gives
            // (360 - 270) % 360 = 90.
            cameraManager.displayOrientation = i2;
            cameraManager.camera.setDisplayOrientation(i2);
            this.mCameraManager.camera.setPreviewDisplay(surfaceHolder);
            this.mCameraManager.startPreview();
        } catch (Exception e) {
            // Any failure, including a missing camera or manager, is only logged and leaves the
            // preview unstarted.
            Log.e(TAG, "Unable to start camera preview", e);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        CameraManager cameraManager = this.mCameraManager;
        if (cameraManager == null) {
            return;
        }
        synchronized (cameraManager) {
            if (cameraManager.camera != null) {
                // The preview is stopped here, before the camera is released in the next block.
                cameraManager.camera.stopPreview();
            }
        }
        CameraManager cameraManager2 = this.mCameraManager;
        synchronized (cameraManager2) {
            if (cameraManager2.camera != null) {
                cameraManager2.camera.release();
                // Clearing the field makes a repeated call skip both the stop and the release.
                cameraManager2.camera = null;
            }
        }
    }
}
