/*
 * Takes one camera preview frame at a time, decodes a barcode from the centred crop on an
 * AsyncTask, and reports the result to the handler. Success sends message 100 with the text under
 * "decoded_data", and a failed decode sends 101 so CaptureHandler asks for another frame. When it
 * is registered as a one-shot callback, each decode finishes before the next frame is requested.
 * That matters because every task shares one MultiFormatReader, which is reset after each attempt.
 */
package com.valnotra.android.reader.qrcodescan;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class PreviewCallback implements Camera.PreviewCallback {

      private static final String TAG = "PreviewCallback";
    private final MultiFormatReader reader;
    private Handler handler;
    private CameraManager cameraManager;

    public PreviewCallback(Handler handler, CameraManager cameraManager) {

        // One reader is shared by every DecodeTask, so tasks that overlap would also share its
        // decoding state.
        this.reader = new MultiFormatReader();
        this.handler = handler;
        this.cameraManager = cameraManager;
    }

    @Override
    /**
     * получение очередного изображения с камеры, обработка полученных данных
     */
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            DecodeTask decodeTask = new DecodeTask(size.width, size.height);
            // An exception here is swallowed, for example when getParameters fails on a released
            // camera. No message is sent in that case, so CaptureHandler never requests another
            // frame.
            decodeTask.execute(new byte[][]{data});
        } catch (Exception e) {
            e.getMessage();
        }
    }

    final class DecodeTask extends AsyncTask {

        private int width, height;

        private DecodeTask(int width, int height) {

            this.width = width;
            this.height = height;
        }

        @Override
        /**
         * метод декодирует полученные данные
         */
        protected final Object doInBackground(Object[] objectData) {

            Result rawResult = null;

            byte[][] byteData = (byte[][]) objectData;
            // When the camera is not open, rawResult stays null and onPostExecute sends 101.
            if (cameraManager.isCameraOpen() == true) {

                PlanarYUVLuminanceSource source = null;
                BinaryBitmap bitmap = null;
                // получаем прямоугольную область захвата QR кода
                Rect rect = cameraManager.getPreviewFramingRect();
                // получаем данные об исходном изображении с камеры
                source = cameraManager.buildLuminanceSource(byteData[0], this.width, this.height, rect);
                // преобразуем общие данные о целевом изображении
                bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    // No hints are set, so MultiFormatReader tries every format it supports, and a
                    // result is not limited to QR codes.
                    rawResult = reader.decodeWithState(bitmap);
                } catch (ReaderException re) {
                } finally {
                    // The reset runs after both success and failure, so state from one frame does
                    // not carry into the next.
                    reader.reset();
                }
            }
            return rawResult;
        }


        @Override
        /**
         * метод посылает информацию по задаче декодирования в handler
         */
        protected final void onPostExecute(Object objectResult) {

            // onPostExecute runs on the UI thread, after doInBackground has returned.
            Result result = (Result)objectResult;

            if (result != null) {

                if (handler != null) {
                    Message message = Message.obtain(handler, 100);
                    Bundle bundle = new Bundle();
                    // ZXing's Result.toString returns the decoded text, which is what
                    // CaptureHandler reads back under the same key.
                    bundle.putString("decoded_data", result.toString());
                    message.setData(bundle);
                    message.sendToTarget();
                }
            } else {

                if (handler != null) {
                    Message message = Message.obtain(handler, 101);
                    message.sendToTarget();
                }
            }
        }
    }
}
