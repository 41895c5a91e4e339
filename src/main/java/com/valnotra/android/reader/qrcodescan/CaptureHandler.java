/*
 * Handler that closes the scan loop. Message 100 from PreviewCallback passes the decoded text to
 * the DecodeListener. Message 101 registers previewCallback again as a one-shot preview callback,
 * so the next camera frame gets decoded. Any other message code is ignored.
 */
package com.valnotra.android.reader.qrcodescan;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

public class CaptureHandler extends Handler {

    private CameraManager cameraManager;
    private Context context;

    private DecodeListener decodeListener;

    /**
     * This field is public so it can be assigned after construction. If it is still null when a
     * 101 arrives, setOneShotPreviewCallback(null) cancels preview callbacks and no further frames
     * are decoded.
     */
    public PreviewCallback previewCallback;

    public interface DecodeListener  {

        public void onDecoded(String decoded);
    }

    public CaptureHandler(CameraManager cameraManager, Context context,  DecodeListener decodeListener) {

        this.cameraManager = cameraManager;
        this.context = context;
        this.decodeListener = decodeListener;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            // данные распознаны
            case 100:

                String decodedData = msg.getData().getString("decoded_data");
                if(decodeListener != null) {
                    decodeListener.onDecoded(decodedData);
                }
                break;
            // данных нет, запрашиваем следующий кадр
            case 101:
                // Holds the same monitor that CameraManager's methods use, so this read of camera
                // is ordered with theirs.
                synchronized (this.cameraManager) {
                    Camera camera = this.cameraManager.camera;
                    if (camera != null) {
                        camera.setOneShotPreviewCallback(this.previewCallback);
                    }
                }
                break;
        }
    }
}
