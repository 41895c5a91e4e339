/*
 * A vertical hue slider: it paints a full-saturation rainbow row by row, with hue 360 at the top
 * falling to about 0 at the bottom, and draws a white triangle in a left margin to mark the
 * current hue. The shared hsvColor array links the three entry points. setColor fills in
 * saturation and value and sometimes the hue, onDraw reads the hue to place the marker, and
 * onTouchEvent writes the hue from the finger's Y position before notifying the two optional
 * listeners.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerHueBar extends View {
    private Paint paint = new Paint();
    private Paint trianglePaint = new Paint();
    /**
     * Saturation and value stay at 1; onDraw changes only the hue slot while painting the
     * gradient.
     */
    private float[] paintHsvColor = {0f, 1f, 1f};
    /**
     * Current hue, saturation and value. They start at zero, so before any setColor call
     * onColorChanged reports black (value 0) whatever hue is touched.
     */
    private float[] hsvColor = {0f, 0f, 0f};

    private int triangleSizePx;
    private Path trianglePath;

    private OnHueChangedListener onHueChangedListener;
    private OnColorChangedListener onColorChangedListener;

    interface OnHueChangedListener {
        void onHueChanged(float hue);
    }

    interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public ColorPickerHueBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(0);

        // 8dp in pixels, used both as the width of the marker margin left of the gradient and as
        // the triangle's height.
        triangleSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        trianglePaint.setStyle(Paint.Style.FILL);
        trianglePaint.setAntiAlias(true);
        trianglePaint.setColor(Color.WHITE);
        trianglePath = new Path();
    }

    public void setColor(int color) {
        float[] tmp = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), tmp);
        hsvColor[1] = tmp[1];
        hsvColor[2] = tmp[2];

        // If the kept hue with the new saturation and value already reproduces the color, the hue
        // is left alone and nothing is redrawn. For white (S=0, V=1), any hue gives white, so the
        // marker stays where the user left it instead of jumping to the 0 that RGBToHSV returns.
        if (Color.HSVToColor(new float[]{hsvColor[0], tmp[1], tmp[2]}) == color) {
            return;
        }

        hsvColor[0] = tmp[0];
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        this.onColorChangedListener = onColorChangedListener;
    }

    public void setOnHueChangedListener(OnHueChangedListener onHueChangedListener) {
        this.onHueChangedListener = onHueChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Restart at 360 on every draw, then step down by 360/height per row. With a height of 180
        // each row is 2 degrees lower, so the bottom row is 2.
        paintHsvColor[0] = 360;
        int height = (int) (getHeight() + 0.5f);

        for (int i = 0; i < height; i++) {
            int color = Color.HSVToColor(paintHsvColor);
            paint.setColor(color);
            // Rows start at triangleSizePx so the gradient leaves the left margin free for the
            // marker.
            canvas.drawLine(triangleSizePx, i, width, i, paint);
            paintHsvColor[0] -= (360.0f / height);
        }

        // Inverse of the row mapping. With a height of 200 and hue 90 the marker sits at
        // 200*270/360 = 150.
        int trianglePosition = (int) (getHeight() * (360 - hsvColor[0]) / 360);

        trianglePath.reset();
        // Triangle with its base on x=0, spanning triangleSizePx vertically, and its tip pointing
        // right at the gradient's edge.
        trianglePath.moveTo(0, trianglePosition - triangleSizePx / 2.0f);
        trianglePath.lineTo(triangleSizePx, trianglePosition);
        trianglePath.lineTo(0, trianglePosition + (triangleSizePx / 2.0f));
        trianglePath.lineTo(0, trianglePosition - triangleSizePx / 2.0f);
        trianglePath.close();
        canvas.drawPath(trianglePath, trianglePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent t) {
        // Every touch action, whether down, move or up, maps Y to a hue. With a height of 200,
        // y=50 gives 360-90 = 270. Touches above or below the view fall outside 0..360 and are
        // clamped below.
        hsvColor[0] = 360 - t.getY() * 360 / getHeight();
        if (hsvColor[0] < 0) {
            hsvColor[0] = 0;
        }
        if (hsvColor[0] > 360) {
            hsvColor[0] = 360.0f;
        }

        invalidate();

        if (onHueChangedListener != null) {
            onHueChangedListener.onHueChanged(hsvColor[0]);
        }

        if (onColorChangedListener != null) {
            // The reported color combines the touched hue with the saturation and value last
            // stored by setColor.
            onColorChangedListener.onColorChanged(Color.HSVToColor(hsvColor));
        }

        // Returning true consumes the gesture so later move events keep arriving here.
        return true;
    }
}
