/*
 * Shows a camera preview that scans QR codes and turns the decoded text into a coupon code for
 * HomeActivity. Setup wires one CameraManager into the capture handler, preview callback, preview
 * view and bounding view. If a camera is already open, it asks for a single preview frame. A
 * decode, the close button or the back key each remove the preview and report a code to
 * HomeActivity; the code is empty when no valid code was found or the scan was closed.
 */
package com.valnotra.android.reader.fragments.core;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.ValnotraPrefs;
import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.qrcodescan.CameraManager;
import com.valnotra.android.reader.qrcodescan.CaptureHandler;
import com.valnotra.android.reader.qrcodescan.PreviewCallback;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.qrscan.BoundingView;
import com.valnotra.android.reader.views.qrscan.CameraPreviewView;

public class ScanQRCodeFragment extends Fragment implements CaptureHandler.DecodeListener {
    public final static String TAG = "ScanQRCodeFragment";

    protected RelativeLayout cameraPreviewContainer;
    protected BoundingView boundingView;

    ValnotraRestClient mRestClient;
    PreviewCallback mPreviewCallback;
    CameraPreviewView mCameraPreview;
    ValnotraPrefs mPrefs;


    protected GothamFontButton mCloseBtn;

    private CameraManager cameraManager;
    private CaptureHandler captureHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_qr_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraPreviewContainer = (RelativeLayout) view.findViewById(R.id.camera_preview_container);
        boundingView = (BoundingView) view.findViewById(R.id.bounding_view);
        mCloseBtn = (GothamFontButton) view.findViewById(R.id.qr_code_scan_close_btn);
        mCloseBtn.setOnClickListener(v -> onCloseBtn());
        afterInitialization();
    }

    /**
     * Runs from onViewCreated, so getView() below is non-null and the layout views have already
     * been looked up.
     */
    private void afterInitialization() {
        cameraManager = new CameraManager();
        captureHandler = new CaptureHandler(cameraManager, getActivity(), this);
        mPreviewCallback = new PreviewCallback(captureHandler, cameraManager);
        // The handler and the callback refer to each other, so the callback is attached to the
        // handler only after both exist.
        captureHandler.previewCallback = mPreviewCallback;
        mCameraPreview = new CameraPreviewView(getActivity(), cameraManager);
        // Index 0 makes the preview the container's first child, so it is drawn beneath the other
        // children.
        cameraPreviewContainer.addView(mCameraPreview, 0);
        boundingView.setCameraManager(cameraManager);
        // Ask the open camera, if any, for a single preview frame
        synchronized (cameraManager) {
            // When no camera is open yet, no frame is requested here.
            Camera camera = cameraManager.camera;
            if (camera != null) {
                camera.setOneShotPreviewCallback(mPreviewCallback);
            }
        }
        // The root view takes focus so that its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down acts, so one back press closes the scanner once; other keys are
                // left unhandled.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    onCloseBtn();
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onDecoded(String string) {
        // The decoded text is replaced by its coupon part, or by an empty string when no prefix
        // matches.
        string = getValidCouponCode(string);

        cameraPreviewContainer.removeView(mCameraPreview);
        ((HomeActivity) getActivity()).onDecoded(string);
        // An empty result still reaches HomeActivity before the no-valid-code toast.
        if (string.length() == 0) {
            Toast.makeText(getActivity(), getString(R.string.redeem_coupon_no_valid_code), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports an empty code, the same value a failed scan produces.
     */
    protected void onCloseBtn() {
        cameraPreviewContainer.removeView(mCameraPreview);
        ((HomeActivity) getActivity()).onDecoded("");
    }

    /**
     * Uses the first prefix, in array order, that the lower-cased input starts with, and keeps the
     * rest in its original case. With a matching four-character prefix, a nine-character input
     * yields its last five characters; with no match the result is an empty string.
     */
    private String getValidCouponCode(String code) {
        String couponCode = "";
        for (String prefix : Constants.COUPON_PREFIXES) {
            if (code.toLowerCase().startsWith(prefix)) {
                couponCode = code.substring(prefix.length());
                break;
            }
        }
        return couponCode;
    }
}
