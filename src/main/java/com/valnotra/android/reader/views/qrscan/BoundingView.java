/*
 * Overlay view that shades the camera manager's framing rectangle, sized from the canvas width and
 * height, in translucent paint. Until setCameraManager supplies a manager, it draws only what View
 * itself draws.
 */
package com.valnotra.android.reader.views.qrscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valnotra.android.reader.qrcodescan.CameraManager;

public class BoundingView extends View {
    private CameraManager mCameraManager;

    public BoundingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.mCameraManager = cameraManager;
        // invalidate schedules onDraw, so the rectangle appears without waiting for some other
        // redraw.
        invalidate();
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        CameraManager cameraManager;
        super.onDraw(canvas);
        if ((cameraManager = this.mCameraManager) == null) {
            return;
        }
        Paint paint = new Paint(1);
        // An alpha of 110 out of 255 lets the preview underneath show through.
        paint.setARGB(110, 110, 110, 50);
        canvas.drawRect(cameraManager.getFramingRect(canvas.getWidth(), canvas.getHeight()), paint);
    }
}
