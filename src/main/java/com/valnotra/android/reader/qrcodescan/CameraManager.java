/*
 * Opens the default camera when the object is constructed and sets continuous-video focus on it.
 * It also gives the QR scanner helpers that centre a scan rectangle and crop a preview frame to it
 * as a ZXing luminance source. camera stays null if opening failed, and the camera-dependent
 * methods check for that. The public methods lock on this instance, which is the same monitor
 * CaptureHandler holds while it reads camera.
 */
package com.valnotra.android.reader.qrcodescan;

import android.graphics.Rect;
import android.hardware.Camera;

import com.google.zxing.PlanarYUVLuminanceSource;

public class CameraManager {
    public Camera camera;
    public int displayOrientation, cameraId;

    public CameraManager()
    {
        this.camera = this.openCamera();
    }

    public final void startPreview() {
        synchronized (this) {
        if(this.camera != null) {
            this.camera.startPreview();
        }

    }
}

    public final boolean isCameraOpen() {
        synchronized (this) {

            return this.camera != null;

        }
    }

    public final Rect getFramingRect(int width, int height) {
        synchronized (this) {
            // центральная область размером в половину ширины и высоты

            int scanLineTop = (int) (height * 0.5);
            // The rectangle is half the width and half the height, centred. For example, a
            // 1080x1920 view gives a 540x960 area with offsets 270 and 480, so the result is
            // Rect(270, 480, 810, 1440).
            int scanLineLeft = (int) (width * 0.5);
            int leftOffset = (width - scanLineLeft) / 2;
            int topOffset = (height - scanLineTop) / 2;
            Rect frame = new Rect(leftOffset, topOffset, leftOffset
                    + scanLineLeft, topOffset + scanLineTop);

            return frame;
        }
    }

    public final Rect getPreviewFramingRect() {
        synchronized (this) {
            if (this.camera == null) {
                return null;
            }

            // This uses the same centring as getFramingRect, but in preview-pixel coordinates so
            // that it matches the frame bytes rather than the screen. For example, a 640x480
            // preview gives Rect(160, 120, 480, 360).
            Camera.Size previewSize = this.camera.getParameters().getPreviewSize();

            int scanLineTop = (int) (previewSize.height * 0.5);
            int scanLineLeft = (int) (previewSize.width * 0.5);
            int leftOffset = (previewSize.width - scanLineLeft) / 2;
            int topOffset = (previewSize.height - scanLineTop) / 2;
            Rect frame = new Rect(leftOffset, topOffset, leftOffset
                    + scanLineLeft, topOffset + scanLineTop);

            return frame;
        }
    }

    public final PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height, Rect framingRect) {

        synchronized (this) {
            // The crop has to lie inside width by height, or PlanarYUVLuminanceSource throws
            // IllegalArgumentException. The final false means the image is not mirrored
            // horizontally.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data,
                    width, height, framingRect.left, framingRect.top,
                    framingRect.width() , framingRect.height(), false);

            return source;
        }
    }

    private Camera openCamera() {

        int DEFAULT_CAMERA_ID = 0;
        Camera openedCamera = null;
        try {

            this.cameraId = DEFAULT_CAMERA_ID;
            // If Camera.open() throws because the camera is busy or not permitted, the catch
            // swallows it and null is returned. If open() returns null, getParameters throws
            // NullPointerException, which is also caught, and null is returned.
            openedCamera = Camera.open();
            Camera.Parameters params = openedCamera.getParameters();
            // If setting the focus mode or parameters throws, openedCamera is already assigned, so
            // the camera is returned open but without continuous focus.
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            openedCamera.setParameters(params);
        } catch (Exception e) {

        }
        return openedCamera;
    }
}
